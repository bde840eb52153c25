/*
 * A reader settings page with two checkboxes that take their starting state from the shared
 * Configuration and write each change back to it. newInstance hands in the Configuration, and
 * onCreateView reads a fresh one from the saved settings if none was set. Turning auto brightness
 * on copies the current system brightness onto the activity window. Turning it off instead tells
 * the parent SettingPageSheet, whose settingInterface reacts, so this fragment has to live as a
 * child of that sheet.
 */
package com.zalratec.setting

import android.app.Activity
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import com.fennodor.reader.R
import net.nightwhistler.pageturner.Configuration

class OtherSettingFragment : Fragment() {
    @BindView(R.id.autoBrightnessSwitch)
    lateinit var autoBrightnessSwitch: CheckBox

    @BindView(R.id.pageTurnWithVolumeSwitch)
    lateinit var pageTurnWithVolumeSwitch: CheckBox

    private var isRTL: Boolean = true
    private lateinit var configuration: Configuration

    companion object {
        /**
         * Sets the fields straight onto the new instance, so it must be called before the fragment
         * is attached for configuration to be ready in onCreateView.
         */
        fun newInstance(isRTL: Boolean, configuration: Configuration):OtherSettingFragment {
            val fragment = OtherSettingFragment()
            fragment.isRTL = isRTL
            fragment.configuration = configuration
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Keeps this instance across configuration changes, because the fields set in newInstance
        // are not saved in arguments; after a process restore the configuration is read again from
        // the saved reader settings.
        retainInstance = true
        if (!::configuration.isInitialized) configuration = Configuration(requireContext())
        val v = inflater.inflate(R.layout.fragment_other_setting, container, false)
        ButterKnife.bind(this, v)
        autoBrightnessSwitch.setChecked(configuration.isBrightnessAuto);
        pageTurnWithVolumeSwitch.setChecked(configuration.isVolumeKeyNavEnabled);
        autoBrightnessSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // On enable, the window brightness is overridden right away; on disable, only the
                // host is notified through notifySettingChanged.
                if (autoBrightnessSwitch.isChecked()) {
                    configuration.setBrightnessAutoControl(true);
                    applySystemBrightness()
                } else {
                    configuration.setBrightnessAutoControl(false)
                    notifySettingChanged()
                }
            }
        })

        pageTurnWithVolumeSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Flips the stored flag on each change instead of writing isChecked; the box was
                // seeded from the same flag above, so the two move together.
                configuration.setVolumeKeyNavEnabled(!configuration.isVolumeKeyNavEnabled)
            }
        })
        return v
    }

    /**
     * Applies SCREEN_BRIGHTNESS as the window's own brightness; if the setting is missing, the
     * exception is only printed and the window keeps its brightness, and nothing happens while the
     * fragment has no activity.
     */
    fun applySystemBrightness() {
        try {
            val retVal = Settings.System.getInt(requireContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            val activity: Activity? = activity
            if (null != activity) {
                // Set Activity's Screen Brightness
                val lp: WindowManager.LayoutParams = activity.window.attributes
                // Below 1 the window goes to full brightness; otherwise the value is scaled from
                // the system 0-255 range, e.g. 51 becomes 0.2.
                lp.screenBrightness = if (retVal < 1) 1F else retVal / 255f
                activity.window.attributes = lp
            }
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Requires parentFragment to be a SettingPageSheet, otherwise the cast throws.
     */
    fun notifySettingChanged() {
        (this.parentFragment as SettingPageSheet).settingInterface.onChangedSetting()
    }
}
