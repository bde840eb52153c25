/*
 * Links an email address to the signed-in account, either from the typed field or from a Google ID
 * token fetched by the host LoginActivity, by posting to "user/login/email/attach". Every tap goes
 * through one listener, and that listener does nothing while the progress bar is visible.
 * attachEmail checks the network, validates only the typed path, hides the keyboard, shows loading
 * and sends either an "email" or an "id_token" parameter. Both response callbacks clear loading.
 * Only while the screen is resumed do they show a toast, and on success they finish the activity.
 * onResume and onPause keep fragmentIsShowing current for those callbacks.
 */
package com.quarevex

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.welnonex.LoginActivity
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.superClasses.BaseFragment
import com.fennodor.superClasses.SafeClickListener
import com.fennodor.theme.AppThemeHandler
import com.fennodor.views.MainButton
import com.soldaria.R
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener
import org.json.JSONException
import org.json.JSONObject

class EmailLinkFragment : BaseFragment() {
    private var emailView: EditText? = null
    /**
     * Snapshot of the field's text, taken on each attachEmail call; validateEmail reads this copy,
     * not the view.
     */
    private var emailInput: String? = null
    private var progressBar: ProgressBar? = null
    /**
     * Set by newInstance before the view exists; bindViews copies it into the email field.
     */
    internal var myEmail = ""
    /**
     * True from onResume until onPause; when false the API callbacks hide loading but skip toasts
     * and finishing.
     */
    private var fragmentIsShowing = true
    override fun configViewModel() {}
    override fun getFragmentLayout(): Int
        = R.layout.fragment_email_link
    override fun getScreenNameForAnalytics(): String
        = this.javaClass.simpleName
    private val clickListener: SafeClickListener = SafeClickListener { v ->
        if (progressBar != null && progressBar!!.isShown) return@SafeClickListener
        try {
            when (v.id) {
                // An empty token tells attachEmail to use the typed address.
                R.id.activeEmailBtn -> attachEmail("")
                // The cast requires a LoginActivity host; any exception, including a failed cast,
                // is caught below and only printed.
                R.id.googleActiveFrame -> (activity as LoginActivity).fetchDataFromGoogle(object : LoginActivity.CallbackGoogleData {
                    override fun callBackData(idToken: String?) {
                        attachEmail(idToken)
                    }
                })
                R.id.cancel -> activity?.onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun attachEmail(idToken: String?) {
        // Returns before touching the view or showing loading when the network check fails.
        if (!StaticMethods.isNetworkAvailable(activity, fragmentIsShowing)) return
        // Clears an error left by an earlier failed validation so it does not remain after a
        // retry.
        emailView!!.error = null
        emailInput = emailView!!.text.toString()
        // An empty token means the typed email is attached, so it has to be valid
        if (idToken == "" && !validateEmail()) return
        hideKeyboard()
        // Shown before posting; the click guard depends on it staying visible until a callback
        // hides it.
        setLoading(true)
        val apiEntity = APIEntity()
        if (idToken!!.isEmpty())
            apiEntity.addParam("email", emailInput)
        else
            apiEntity.addParam("id_token", idToken)
        val attachEmail = APIClient(activity, "user/login/email/attach", false)
        attachEmail.listenerNew = object : APIInterfaceListener {
            override fun onError(apiResponse: JSONObject) {
                // Loading is always cleared; replies arriving after onPause are otherwise dropped,
                // so no toast is shown while the screen is not showing.
                setLoading(false)
                if (!fragmentIsShowing) return
                if (StaticMethods.isNetworkAvailable(activity, true)) {
                    try {
                        showFailToast(apiResponse.getString("error"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onSuccessJSONObject(apiResponse: JSONObject) {
                setLoading(false)
                if (!fragmentIsShowing) return
                if (StaticMethods.isNetworkAvailable(activity, true)) {
                    try {
                        // When output.result is false, the "error" text is shown. A missing key
                        // lands in the catch; loading was already cleared above.
                        if (apiResponse.getJSONObject("output").getBoolean("result")) {
                            showSuccessToast(apiResponse.getString("message"))
                            // On success the whole host activity closes, not just this fragment.
                            activity!!.finish()
                        } else showFailToast(apiResponse.getString("error"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        attachEmail.postData(apiEntity, false, false)
    }

    /**
     * Only emptiness and an '@' are checked. "" gets the required-field error, "abc" gets the
     * invalid-email error, and "a@" passes. Errors are shown on the field itself.
     */
    private fun validateEmail(): Boolean {
        if (TextUtils.isEmpty(emailInput)) {
            emailView!!.error = getString(R.string.error_field_required)
            return false
        }
        if (!emailInput!!.contains("@")) {
            emailView!!.error = getString(R.string.error_invalid_email)
            return false
        }
        return true
    }

    fun hideKeyboard() {
        // Posted to the current thread's looper, so the keyboard is hidden on a later pass and the
        // window token is read then.
        Handler().post {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(emailView!!.windowToken, 0)
        }
    }

    private fun bindViews(v: View) {
        emailView = v.findViewById<View>(R.id.emailValue) as EditText
        // Prefills the value from newInstance; the selection call below puts the cursor after it.
        emailView!!.setText(myEmail)
        val email = v.findViewById<View>(R.id.activeEmailBtn) as MainButton
        val emailGoogle = v.findViewById<View>(R.id.googleActiveFrame) as RelativeLayout
        val googleTxt = v.findViewById<View>(R.id.googleActive) as TextView
        val orTxt = v.findViewById<View>(R.id.orTitle) as TextView
        val cancel: MainButton = v.findViewById(R.id.cancel)
        val titleEmailTxt = v.findViewById<View>(R.id.enterFennodor) as TextView
        progressBar = v.findViewById<View>(R.id.progressLoading) as ProgressBar
        googleTxt.typeface = FontHelper.mainFont(activity)
        orTxt.typeface = FontHelper.mainFont(activity)
        titleEmailTxt.typeface = FontHelper.mainFont(activity)
        emailView!!.typeface = FontHelper.mainFont(activity)
        emailView!!.setSelection(emailView!!.text.length)
        // All three controls share one listener, which dispatches by view id.
        email.setOnClickListener(clickListener)
        emailGoogle.setOnClickListener(clickListener)
        cancel.setOnClickListener(clickListener)
        AppThemeHandler.setRipple(activity, emailGoogle)
    }

    fun setLoading(isLoading: Boolean) {
        // GONE makes isShown false, which lets the click guard accept taps again.
        progressBar!!.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onCreateViewBase(v: View, inflater: LayoutInflater) {
        bindViews(v)
    }

    override fun onPause() {
        super.onPause()
        fragmentIsShowing = false
    }

    override fun onResume() {
        super.onResume()
        fragmentIsShowing = true
    }

    companion object {
        /**
         * The email is stored in a plain field, which bindViews reads when the view is created.
         */
        fun newInstance(myEmail: String): EmailLinkFragment {
            val fragment = EmailLinkFragment()
            fragment.myEmail = myEmail
            return fragment
        }
    }
}
