/*
 * Lets the user type, submit and remove a discount code, passing those clicks to a
 * DiscountViewInterface callback and showing the reply. Each constructor inflates the same layout
 * and caches its child views in nullable fields. initView must be called to choose the applied or
 * editable state and to wire the listeners. Submit and remove clicks show the spinner, and the
 * owner then calls setMessage or clearMessage to hide it and show the result.
 */
package fennodor.payment.discountViews

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.StaticMethods
import com.fennodor.views.MainButton
import fennodor.testapp.com.iapcafemodule.R

class DiscountView : FrameLayout {

    var callback: DiscountViewInterface? = null

    private var submitButton: MainButton? = null
    private var mainFrame: View? = null
    private var successIcon: ImageView? = null
    private var cleanCodeIcon: ImageView? = null
    private var removeCodeIcon: ImageView? = null
    private var codeInput: EditText? = null
    private var loading: ProgressBar? = null
    private var messageView: TextView? = null

    /**
     * These getters build a fresh Drawable on every read instead of caching one.
     */
    private val errorBG: Drawable?
        get() = ContextCompat.getDrawable(context, R.drawable.discount_view_error_bg)
    private val normalBG: Drawable?
        get() = ContextCompat.getDrawable(context, R.drawable.discount_view_bg)

    /**
     * Inflates with attachToRoot false and then adds the root itself, making the layout root the
     * single child of this FrameLayout.
     */
    constructor(context: Context) : super(context) {
        val vi = LayoutInflater.from(context)
        val v = vi.inflate(R.layout.discount_layout, this, false)
        submitButton = v.findViewById(R.id.submitButton)
        mainFrame = v.findViewById(R.id.mainFrame)
        successIcon = v.findViewById(R.id.successIcon)
        cleanCodeIcon = v.findViewById(R.id.cleanCodeIcon)
        removeCodeIcon = v.findViewById(R.id.removeCodeIcon)
        codeInput = v.findViewById(R.id.codeText)
        loading = v.findViewById(R.id.loading)
        messageView = v.findViewById(R.id.messageView)
        addView(v)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val vi = LayoutInflater.from(context)
        val v = vi.inflate(R.layout.discount_layout, this, false)
        submitButton = v.findViewById(R.id.submitButton)
        mainFrame = v.findViewById(R.id.mainFrame)
        successIcon = v.findViewById(R.id.successIcon)
        cleanCodeIcon = v.findViewById(R.id.cleanCodeIcon)
        removeCodeIcon = v.findViewById(R.id.removeCodeIcon)
        codeInput = v.findViewById(R.id.codeText)
        loading = v.findViewById(R.id.loading)
        messageView = v.findViewById(R.id.messageView)
        addView(v)
    }

    /**
     * A null context throws at the !! before any inflation happens.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        val vi = LayoutInflater.from(this.context)
        val v = vi.inflate(R.layout.discount_layout, this, false)
        submitButton = v.findViewById(R.id.submitButton)
        mainFrame = v.findViewById(R.id.mainFrame)
        successIcon = v.findViewById(R.id.successIcon)
        cleanCodeIcon = v.findViewById(R.id.cleanCodeIcon)
        removeCodeIcon = v.findViewById(R.id.removeCodeIcon)
        codeInput = v.findViewById(R.id.codeText)
        loading = v.findViewById(R.id.loading)
        messageView = v.findViewById(R.id.messageView)
        addView(v)
    }

    fun clearMessage() {
        hideLoading()
        messageView?.text = ""
        messageView?.visibility = View.GONE
    }

    fun hideLoading() {
        loading?.visibility = View.GONE
    }

    /**
     * Applied state is read-only blue text with remove and success icons and no submit button;
     * editable state shows submit but leaves it disabled. Both reset the frame to the normal
     * background.
     */
    fun initView(hasDiscount: Boolean, discountCode: String) {
        hideLoading()
        codeInput?.setText(discountCode)
        if (hasDiscount) {
            removeCodeIcon?.visibility = View.VISIBLE
            cleanCodeIcon?.visibility = View.GONE
            successIcon?.visibility = View.VISIBLE

            submitButton?.visibility = View.GONE

            codeInput?.setTextColor(ContextCompat.getColor(context, R.color.blue_v6))
            codeInput?.isEnabled = false

            submitButton?.isEnabled = true
        } else {
            removeCodeIcon?.visibility = View.GONE
            cleanCodeIcon?.visibility = View.GONE
            successIcon?.visibility = View.GONE

            codeInput?.setTextColor(ContextCompat.getColor(context, AttributeHelper.get(context, android.R.attr.editTextColor)))
            submitButton?.visibility = View.VISIBLE

            codeInput?.isEnabled = true
            submitButton?.isEnabled = false
        }
        mainFrame?.background = normalBG

        // addTextChangedListener appends, so each initView call registers one more watcher, while
        // the click listeners below replace earlier ones. The watcher is added after setText, so a
        // prefilled code keeps submit disabled until the text is edited.
        codeInput?.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        // Submit is enabled and the clear icon shown exactly when the field holds
                        // at least one character; typing "A" turns both on and deleting it turns
                        // both off.
                        submitButton?.isEnabled = codeInput?.text?.length!! > 0

                        if (codeInput?.text?.length!! > 0) {
                            cleanCodeIcon?.visibility = View.VISIBLE
                        } else {
                            cleanCodeIcon?.visibility = View.GONE
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }
                }
        )

        cleanCodeIcon?.setOnClickListener {
            codeInput?.text?.clear()
        }

        // Only the spinner changes; the view stays in applied state until the owner calls initView
        // again.
        removeCodeIcon?.setOnClickListener {
            showLoading()
            callback?.onDiscountRemoveClicked()
        }

        submitButton?.setSafeClickListener {
            StaticMethods.hideKeyboard(context, codeInput)
            showLoading()
            // The code is sent exactly as typed, without trimming.
            callback?.onDiscountSubmitClicked(codeInput?.text.toString())
        }
    }

    /**
     * A null message only hides the spinner and keeps the previous message and background.
     * Otherwise the text goes through PersianClass.farsiNumbers into discountMessageFormat, shown
     * blue on the normal background for success or red on the error background for failure.
     */
    fun setMessage(message: String?, isSuccess: Boolean) {
        hideLoading()
        if (message != null) {
            messageView?.visibility = View.VISIBLE
            messageView?.text = String.format(context.getString(R.string.discountMessageFormat), PersianClass.farsiNumbers(message))
            if (isSuccess) {
                messageView?.setTextColor(ContextCompat.getColor(context, R.color.blue_v6))
                mainFrame?.background = normalBG
            } else {
                messageView?.setTextColor(ContextCompat.getColor(context, R.color.red_v6))
                mainFrame?.background = errorBG
            }
        }
    }

    /**
     * Clearing the message means the spinner replaces any earlier result while a request is
     * pending.
     */
    fun showLoading() {
        loading?.visibility = View.VISIBLE
        messageView?.text = ""
        messageView?.visibility = View.GONE
    }
}
