/*
 * Builds an app-styled button whose background and text colour come from one of nine styles,
 * chosen either by the styleType XML attribute or later by changeStyle. Both constructors store
 * the attributes and run initWidget, which resolves the style drawable into styleBackground before
 * any setEnabled call uses it. setEnabled then shows styleBackground when enabled and a fixed
 * disabled drawable otherwise, so every style change must update styleBackground first and then
 * re-run setEnabled. Clicks go through a SafeClickListener that forwards to clickListener, which
 * setSafeClickListener may replace at any time.
 */
package com.fennodor.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.altezo.webservicehelpers.R
import com.fennodor.helpers.FontHelper
import com.fennodor.superClasses.SafeClickListener

class MainButton : androidx.appcompat.widget.AppCompatButton {

    var clickListener: MyOnClickListener? = null
    var attributes: AttributeSet? = null
    var styleBackground: Drawable? = null

    /**
     * A null context throws NullPointerException through !! before the view exists.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        attributes = attrs
        initWidget()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        attributes = attrs
        initWidget()
    }

    /**
     * With a null buttonStyle the styleType attribute decides, defaulting to 1 (FILL); a given
     * buttonStyle wins and the integer read from XML is ignored. For example, styleType 3 selects
     * BORDER and takes borderStyleTextColor, falling back to flex_light_grey. An integer outside 1
     * to 9 matches no branch and leaves the text colour as it was.
     */
    private fun setTextColorFromAttr(buttonStyle: MainButtonStyle?) {
        val typedArray = context.obtainStyledAttributes(attributes, R.styleable.MainButton)
        val typeInt = typedArray.getInteger(R.styleable.MainButton_styleType, 1)
        // resolveType holds either an Int or the enum, so each branch tests both forms.
        val resolveType: Any? = if (buttonStyle == null) typeInt else buttonStyle
        if (resolveType == MainButtonStyle.FILL || resolveType == 1) {
            setTextColor(typedArray.getColor(R.styleable.MainButton_fillStyleTextColor,
                ContextCompat.getColor(context, R.color.flex_light_grey)))

        } else if (resolveType == MainButtonStyle.FILL_ACCENT || resolveType == 2) {
            setTextColor(ContextCompat.getColor(context,
                R.color.white))

        } else if (resolveType == MainButtonStyle.BORDER || resolveType == 3) {
            setTextColor(typedArray.getColor(R.styleable.MainButton_borderStyleTextColor,
                ContextCompat.getColor(context,
                    R.color.flex_light_grey)))

        } else if (resolveType == MainButtonStyle.TEXT_BUTTON || resolveType == 4) {
            setTextColor(ContextCompat.getColor(context,
                R.color.blue_v6))

        } else if (resolveType == MainButtonStyle.BORDER_ACCENT || resolveType == 5) {
            setTextColor(ContextCompat.getColor(context,
                R.color.blue_v6))

        } else if (resolveType == MainButtonStyle.BORDER_PLUS || resolveType == 6) {
            setTextColor(ContextCompat.getColor(context,
                R.color.plusColor))

        } else if (resolveType == MainButtonStyle.FILL_PLUS || resolveType == 7) {
            setTextColor(ContextCompat.getColor(context,
                R.color.white))

        } else if (resolveType == MainButtonStyle.FILL_GRAY || resolveType == 9) {
            setTextColor(ContextCompat.getColor(context,
                R.color.white))

        } else if (resolveType == MainButtonStyle.FILL_WHITE || resolveType == 8) {
            setTextColor(ContextCompat.getColor(context,
                R.color.gray_90))

        }
        // The TypedArray must be recycled once it has been read so it can be reused; it is not
        // touched after this.
        typedArray.recycle()

    }

    /**
     * Uses the same style resolution as setTextColorFromAttr. Fill, border, text and border-accent
     * styles take their drawable from XML attributes, which may be absent and give null; the other
     * styles use fixed drawables. An unmatched integer falls back to mainFillButtonBackground.
     */
    fun resolveStyleDrawable(buttonStyle: MainButtonStyle?): Drawable? {
        val typedArray = context.obtainStyledAttributes(attributes, R.styleable.MainButton)
        val typeInt = typedArray.getInteger(R.styleable.MainButton_styleType, 1)
        val resolveType: Any? = if (buttonStyle == null) typeInt else buttonStyle


        val selectedDrawable = if (resolveType == MainButtonStyle.FILL || resolveType == 1) {
            typedArray.getDrawable(R.styleable.MainButton_mainFillButtonBackground)

        } else if (resolveType == MainButtonStyle.FILL_ACCENT || resolveType == 2) {
            ContextCompat.getDrawable(context,
                R.drawable.accent_main_button_fill)

        } else if (resolveType == MainButtonStyle.BORDER || resolveType == 3) {
            typedArray.getDrawable(R.styleable.MainButton_mainBorderButtonBackground)

        } else if (resolveType == MainButtonStyle.TEXT_BUTTON || resolveType == 4) {
            typedArray.getDrawable(R.styleable.MainButton_mainTextButtonBackground)

        } else if (resolveType == MainButtonStyle.BORDER_ACCENT || resolveType == 5) {
            typedArray.getDrawable(R.styleable.MainButton_mainBorderAccentButtonBackground)

        } else if (resolveType == MainButtonStyle.BORDER_PLUS || resolveType == 6) {
            ContextCompat.getDrawable(context,
                R.drawable.plus_main_border_button)

        } else if (resolveType == MainButtonStyle.FILL_PLUS || resolveType == 7) {
            ContextCompat.getDrawable(context,
                R.drawable.plus_main_button_fill)

        } else if (resolveType == MainButtonStyle.FILL_WHITE || resolveType == 8) {
            ContextCompat.getDrawable(context,
                R.drawable.white_main_button_fill)

        } else if (resolveType == MainButtonStyle.FILL_GRAY || resolveType == 9) {
            // FILL_GRAY shares its drawable with the disabled state set in setEnabled.
            ContextCompat.getDrawable(context,
                R.drawable.light_main_button_fill_disable)

        } else {
            typedArray.getDrawable(R.styleable.MainButton_mainFillButtonBackground)
        }
        typedArray.recycle()
        return selectedDrawable
    }

    fun initWidget() {
        gravity = Gravity.CENTER
        includeFontPadding = false
        typeface = FontHelper.mainFont(context)
        if (isEnabled == true) {
            isEnabled = (true)
        }

        // The background must be resolved before setEnabled, which reads styleBackground.
        styleBackground = resolveStyleDrawable(null)
        setEnabled(isEnabled)

        setTextColorFromAttr(null)

        // The listener reads clickListener on each click, so a handler set later through
        // setSafeClickListener takes effect without re-registering.
        setOnClickListener(SafeClickListener { v ->
        clickListener?.onClickMe(v)
        })
    }

    fun changeStyle(buttonStyle: MainButtonStyle) {
        styleBackground = resolveStyleDrawable(buttonStyle)
        // Re-applies the new drawable while keeping a disabled button on its disabled background.
        setEnabled(isEnabled)

        setTextColorFromAttr(buttonStyle)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            setBackground(styleBackground)
        } else {
            setBackground(ContextCompat.getDrawable(context, R.drawable.light_main_button_fill_disable))
        }
    }

    interface MyOnClickListener {
        fun onClickMe(v: View)
    }

    /**
     * A null event installs a listener that does nothing when clicked.
     */
    fun setSafeClickListener(event: (View.() -> Unit)?) {
        clickListener = object : MyOnClickListener {
            override fun onClickMe(v: View) {
                if (event != null) {
                    v.event()
                }
            }
        }
    }

    /**
     * Each constant pairs with a styleType integer in declaration order, from FILL as 1 through
     * FILL_GRAY as 9.
     */
    enum class MainButtonStyle {
        FILL,
        FILL_ACCENT,
        BORDER,
        TEXT_BUTTON,
        BORDER_ACCENT,
        BORDER_PLUS,
        FILL_PLUS,
        FILL_WHITE,
        FILL_GRAY,

    }
}
