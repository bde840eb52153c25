/*
 * Shows the reader's style controls (font, colour theme, font size, line spacing and screen
 * brightness) and writes each change into a shared Configuration. After every stored change the
 * parent SettingPageSheet is told, through notifySettingChanged, so the reader can redraw.
 * newInstance supplies the RTL flag and the Configuration. onCreateView then binds the views with
 * ButterKnife before setupViews fills them, and the two adapters report the user's picks back
 * through the CallBack methods. Brightness is applied to the window live while dragging but is
 * stored only when the drag ends.
 */
package com.zalratec.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.fennodor.helpers.PersianClass
import com.fennodor.reader.R
import com.fennodor.reader.R2
import com.fennodor.views.SuperImageButton
import net.nightwhistler.pageturner.Configuration

class StyleSettingFragment : Fragment(), FontListAdapter.CallBack, ThemeColorListAdapter.CallBack,
    SeekBar.OnSeekBarChangeListener {


    @BindView(R2.id.fontListView)
    lateinit var fontListView: RecyclerView

    @BindView(R2.id.themeColorListView)
    lateinit var themeColorListView: RecyclerView

    @BindView(R2.id.fontSizeValue)
    lateinit var fontSizeValue: TextView

    @BindView(R2.id.lineSpaceValue)
    lateinit var lineSpaceValue: TextView


    @BindView(R2.id.decreaseFontSize)
    lateinit var decreaseFontSize: SuperImageButton

    @BindView(R2.id.increaseFontSize)
    lateinit var increaseFontSize: SuperImageButton


    @BindView(R2.id.decreaseLineSpace)
    lateinit var decreaseLineSpace: SuperImageButton

    @BindView(R2.id.increaseLineSpace)
    lateinit var increaseLineSpace: SuperImageButton

    @BindView(R2.id.brightnessView)
    lateinit var brightnessView: SeekBar


    private lateinit var fontListAdapter: FontListAdapter
    private lateinit var themeColorListAdapter: ThemeColorListAdapter

    private lateinit var configuration: Configuration

    /**
     * Chooses which font set FontResolver reads and writes, and is passed on to the font adapter.
     */
    private var isRTL = true

    companion object {
        /**
         * Sets the fields directly instead of through an arguments bundle, which is why
         * onCreateView has to cope with an uninitialised configuration.
         */
        fun newInstance(isRTL: Boolean, configuration: Configuration): StyleSettingFragment {
            val fragment = StyleSettingFragment()
            fragment.isRTL = isRTL
            fragment.configuration = configuration
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fields come from newInstance rather than arguments, so keeping the instance lets
        // configuration survive a configuration change; after a process restore it is read again
        // from the saved reader settings.
        retainInstance = true
        if (!::configuration.isInitialized) configuration = Configuration(requireContext())
        val view = inflater!!.inflate(R.layout.fragment_style_setting, container, false)
        ButterKnife.bind(this, view)
        setupViews()
        return view
    }


    /**
     * The fragment must be hosted as a child of SettingPageSheet; any other parent makes this cast
     * throw ClassCastException.
     */
    private fun notifySettingChanged() {
        (parentFragment as SettingPageSheet).settingInterface.onChangedSetting()
    }

    private fun setupViews() {
        // The layout is reversed, so the font list fills from the opposite end.
        fontListView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, true)

        // Four columns, also reversed.
        themeColorListView.layoutManager =
            GridLayoutManager(
                requireContext(),
                4,
                RecyclerView.VERTICAL,
                true
            )

        // The currently saved font is passed in so the adapter can start with it selected.
        fontListAdapter = FontListAdapter(
            requireContext(),
            isRTL,
            FontResolver.getFont(configuration, isRTL),
            this
        )
        themeColorListAdapter =
            ThemeColorListAdapter(requireContext(), configuration.getColourProfile(), this)

        themeColorListView.setHasFixedSize(true)
        fontListView.adapter = fontListAdapter
        themeColorListView.adapter = themeColorListAdapter


        // Values are shown with Persian digits.
        fontSizeValue.text = PersianClass.farsiNumbers(configuration.getTextSize())
        lineSpaceValue.text = PersianClass.farsiNumbers(configuration.getLineSpacing())
        brightnessView.progress = configuration.getBrightness()
        // The listener is attached after the progress is set, so restoring the stored value does
        // not trigger onProgressChanged.
        brightnessView.setOnSeekBarChangeListener(this)
        decreaseFontSize.setOnClickListener {
            val currentFontSize = configuration.getTextSize()
            // Steps by 2 only while the size is above 15, so a size of 17 becomes 15 and further
            // presses then do nothing.
            if (currentFontSize > 15) {
                val newValue = currentFontSize - 2
                configuration.setTextSize(newValue)
                fontSizeValue.text = PersianClass.farsiNumbers(newValue)
                notifySettingChanged()
            }
        }
        increaseFontSize.setOnClickListener {
            val currentFontSize = configuration.getTextSize()
            // The upper guard is checked before adding, so 43 becomes 45 and the next press is
            // ignored.
            if (currentFontSize < 45) {
                val newValue = currentFontSize + 2
                configuration.setTextSize(newValue)
                fontSizeValue.text = PersianClass.farsiNumbers(newValue)
                notifySettingChanged()
            }
        }
        decreaseLineSpace.setOnClickListener {
            val currentLineSpace = configuration.getLineSpacing()
            // Steps by 2 while the current spacing is above 1.
            if (currentLineSpace > 1) {
                val newValue = currentLineSpace - 2
                configuration.setLineSpace(newValue)
                lineSpaceValue.text = PersianClass.farsiNumbers(newValue)
                notifySettingChanged()
            }
        }
        increaseLineSpace.setOnClickListener {
            val currentLineSpace = configuration.getLineSpacing()
            // Steps by 2 while the current spacing is below 50, so 48 becomes 50 and then stops.
            if (currentLineSpace < 50) {
                val newValue = currentLineSpace + 2
                configuration.setLineSpace(newValue)
                lineSpaceValue.text = PersianClass.farsiNumbers(newValue)
                notifySettingChanged()
            }

        }
    }

    override fun onPause() {
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        // The slider is locked while brightness is automatic, and this is checked again on every
        // resume.
        brightnessView.isEnabled = !configuration.isBrightnessAuto()
    }

    private fun setScreenBrightness(value: Int) {
        activity?.let {
            // Progress is read as a percentage, so a progress of 50 gives 0.5 as the window
            // brightness.
            val d: Float = value.toFloat() / 100
            val lp: WindowManager.LayoutParams = it.window.attributes
            lp.screenBrightness = d
            // The attributes are assigned back because changing the copied params alone does not
            // update the window.
            it.window.attributes = lp
        }
    }

    override fun onClickedOnFont(key: Int) {
        // FontResolver stores the key under the RTL or LTR slot chosen by isRTL.
        FontResolver.saveFontFace(configuration, isRTL, key)
        notifySettingChanged()
    }

    override fun onClickedOnTheme(itemKey: Configuration.ColourProfile) {
        configuration.setColourProfile(itemKey)
        notifySettingChanged()
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Fires on every move, so the brightness follows the drag without saving anything.
        setScreenBrightness(seekBar.progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // The value is saved and the parent is notified only once, when the drag ends.
        configuration.setBrightness(seekBar.progress)
        notifySettingChanged()
    }

}
