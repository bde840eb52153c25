/*
 * Text button whose background and text color come from a ButtonStyle or, when none is given, the
 * integer buttonType XML attribute, where 1 to 4 line up with FILL, TEXT_BUTTON, FILL_GRAY and
 * BORDER. Both constructors store the attributes before setupButton, which needs them to resolve
 * the look. Clicks pass through one SafeClickListener to the listener installed by
 * setSafeClickListener, and disabling switches to the DISABLE look.
 */
package fennodor.testapp.com.subscriptionmodule.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.fennodor.helpers.FontHelper
import com.fennodor.superClasses.SafeClickListener
import com.fennodor.theme.AppThemeHandler
import fennodor.testapp.com.subscriptionmodule.R

class SmallSubButton : AppCompatTextView {

    enum class ButtonStyle {
        FILL, TEXT_BUTTON, FILL_GRAY, DISABLE, BORDER
    }

    interface MyOnClickListener {
        fun onClickMe(view: View)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        this.attributeSet = attrs
        setupButton()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    ) {
        this.attributeSet = attrs
        setupButton()
    }

    /**
     * Kept so both resolvers can re-read buttonType from XML each time the style is resolved
     * again.
     */
    private var attributeSet: AttributeSet? = null


    private var clickListener: MyOnClickListener? = null

    // Without an explicit style the buttonType XML attribute decides
    private fun setTextColorFromAttr(buttonStyle: ButtonStyle?) {
        val array =
            context.obtainStyledAttributes(attributeSet, R.styleable.SmallSubButton)
        // A missing buttonType counts as 1, the FILL look.
        val type =
            array.getInteger(R.styleable.SmallSubButton_buttonType, 1)
        val switcher = buttonStyle ?: type
        // switcher holds either a ButtonStyle or an Int, so each branch lists both forms; a value
        // with no branch, such as BORDER or 4, leaves the text color unchanged.
        when (switcher) {
            ButtonStyle.FILL, 1 -> {
                setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            ButtonStyle.TEXT_BUTTON, 2 -> {
                setTextColor(ContextCompat.getColor(context, R.color.plusColor))
            }
            ButtonStyle.DISABLE -> {
                setTextColor(ContextCompat.getColor(context, R.color.warm_grey))

            }
            ButtonStyle.FILL_GRAY, 3 -> {
                setTextColor(ContextCompat.getColor(context, R.color.plusColor))
            }
        }
        array.recycle()
    }

    /**
     * Returns the drawable for the style without applying it; for example buttonType 3 with a null
     * style gives the gray disabled background, while TEXT_BUTTON or 2 gives null, which removes
     * any background.
     */
    fun resolveBackground(buttonStyle: ButtonStyle?): Drawable? {
        val array =
            context.obtainStyledAttributes(attributeSet, R.styleable.SmallSubButton)
        var background: Drawable? = null
        val type =
            array.getInteger(
                R.styleable.SmallSubButton_buttonType,
                1
            )
        val switcher = buttonStyle ?: type
        when (switcher) {
            ButtonStyle.FILL, 1 -> {
                background = ContextCompat.getDrawable(
                    context, R.drawable.buy_sub_plan_in_sub_list_bg
                )
            }
            ButtonStyle.TEXT_BUTTON, 2 -> {
                background = null
            }
            ButtonStyle.DISABLE, ButtonStyle.FILL_GRAY, 3 -> {
                background =
                    ContextCompat.getDrawable(context, R.drawable.small_plus_button_diasble_bg)
            }
            ButtonStyle.BORDER, 4 -> {
                background =
                    ContextCompat.getDrawable(context, R.drawable.small_plus_button_border_bg)
            }
        }
        array.recycle()
        return background
    }

    fun setupButton() {
        gravity = Gravity.CENTER
        setIncludeFontPadding(false)
        typeface = FontHelper.mainFont(context)
        // Horizontal padding comes from a dimension resource, while top and bottom are a raw 8
        // pixels.
        setPadding(
            resources.getDimensionPixelOffset(R.dimen.padding_size12),
            8,
            resources.getDimensionPixelOffset(R.dimen.padding_size12),
            8
        )
        // The XML look is applied only while the button is enabled; a button already disabled here
        // is not styled by this block.
        if (isEnabled) {
            isEnabled = true
            background = resolveBackground(null)
            setTextColorFromAttr(null)
        }
        // Set once and reads clickListener at tap time, so setSafeClickListener may be called
        // later; until then taps do nothing.
        setOnClickListener(SafeClickListener {
            if (clickListener != null)
                clickListener!!.onClickMe(it)
        })
    }

    fun changeStyle(buttonStyle: ButtonStyle) {
        background = resolveBackground(buttonStyle)
        setTextColorFromAttr(buttonStyle)
    }

    /**
     * Enabling again does not restore the earlier look; changeStyle has to be called for that.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled)
            changeStyle(ButtonStyle.DISABLE)
    }

    /**
     * Also applies the theme ripple; a null event leaves clicks doing nothing.
     */
    fun setSafeClickListener(event: ((View) -> Unit)?) {
        AppThemeHandler.setRipple(context, this)
        clickListener = object : MyOnClickListener {
            override fun onClickMe(view: View) {
                if (event != null)
                    event.invoke(view)
            }

        }
    }
}
