/*
 * Runs an email-and-password login screen: initViews binds the layout's views, fonts and
 * listeners, and clicks reach login() through one shared listener that ignores taps while the
 * progress bar is visible. login() checks the typed email and then the password, showing one
 * message in errorText at the first failure. When both pass it hides the keyboard, shows progress
 * and calls the view model, whose callback clears progress and either hands the JSON to
 * LoginActivity or reports an error. The fragmentIsShowing flag, kept by onPause and onResume,
 * stops failure toasts and messages while the screen is paused.
 */
package com.quarevex

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.welnonex.LoginActivity
import com.selbenor.EditTextClickable
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.superClasses.BaseFragment
import com.fennodor.superClasses.SafeClickListener
import com.fennodor.views.MainButton
import com.soldaria.R
import com.melleRio.LoginViewModel

class LoginWithEmailFragment : BaseFragment() {
    private var emailInput: EditText? = null

    private var passwordInput: EditTextClickable? = null
    private var repeatPasswordInput: EditTextClickable? = null

    private var progressBar: ProgressBar? = null

    private var errorText: TextView? = null
    private var emailLabel: TextView? = null
    private var passwordLabel: TextView? = null
    private var enterAppText: TextView? = null

    private var registerModeText: TextView? = null

    /**
     * Null until configViewModel runs; login() calls it through a safe call, so no request is sent
     * while it is null.
     */
    private var loginViewModel: LoginViewModel? = null

    /**
     * Record whether each password field shows plain text; the eye and eyeRepeat clicks flip each
     * flag together with its field's transformation method.
     */
    var isShowPass = false
    var isShowRepeatPass = false

    /**
     * Copied from the fields at the start of login(), and read by validateEmail and
     * validatePassword in place of the views.
     */
    private var email = ""
    private var password = ""

    /**
     * True while resumed; onPause clears it so a late failure shows no toast or message on a
     * hidden screen, and it is also passed to the network check.
     */
    var fragmentIsShowing = true

    override fun configViewModel() {
        loginViewModel = ViewModelProvider(this).get(
            LoginViewModel::class.java
        )
    }

    /**
     * Order matters: old errors are cleared first, then the email is checked before the password,
     * so at most one validation message shows and the request starts only when both pass.
     */
    fun login() {
        // Returns before touching any view when no network is available.
        if (!StaticMethods.isNetworkAvailable(activity, fragmentIsShowing)) return
        emailInput!!.error = null
        passwordInput!!.error = null
        showError("")
        email = emailInput!!.text.toString()
        password = passwordInput!!.text.toString()
        val validEmail = validateEmail()
        if (validEmail) {
            val validPassword = validatePassword()
            if (validPassword) {
                hideKeyboard()
                showProgress(true)
                // The callback hides progress in both branches; a success with null JSON does
                // nothing further.
                loginViewModel?.attemptLogin(
                    email,
                    password
                ) { json, success ->
                    if (success) {
                        showProgress(false)
                        if (json != null) {
                            (activity as LoginActivity?)?.loginSuccess(json)
                        }
                    } else {
                        showProgress(false)
                        if (fragmentIsShowing) {
                            showFailToast(R.string.generalFailMessage)
                            showError(requireActivity().resources.getString(R.string.emailError))
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes any text containing "@": "abc" fails and shows the required message, while "a@b"
     * passes.
     */
    fun validateEmail(): Boolean {
        return if (!email.contains("@") || TextUtils.isEmpty(email)) {
            showError(activity?.resources!!.getString(R.string.error_mail_pass_required))
            false
        } else {
            true
        }
    }

    /**
     * Posting to a Handler defers the hide until the current message finishes; the password
     * field's window token picks the window whose keyboard is closed.
     */
    fun hideKeyboard() {
        Handler().post {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(passwordInput!!.windowToken, 0)
        }
    }

    /**
     * While the progress bar is visible every click is dropped, so login() cannot start a second
     * request; an exception thrown in a branch is printed and swallowed.
     */
    private val clickListener = SafeClickListener click@{ view: View ->
        if (progressBar != null && progressBar!!.isShown) return@click
        try {
            when {
                view.id == R.id.loginBtn -> {
                    login()
                }
                // Swaps to the mobile login fragment with both flags false; the cast expects the
                // host activity to be LoginActivity.
                view.id == R.id.registerMode -> {
                    (activity as LoginActivity).setFragment(
                        LoginWithMobileFragment.newInstance(
                            false,
                            false
                        )
                    )
                }
                view.id == R.id.passValue || view.id == R.id.emailValue -> {
                    showError("")
                }
                // Toggles the repeat field between masked and plain text;
                // HideReturnsTransformationMethod shows the characters.
                view.id == R.id.eyeRepeat -> {
                    if (isShowRepeatPass) {
                        repeatPasswordInput!!.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                        isShowRepeatPass = false
                    } else {
                        isShowRepeatPass = true
                        repeatPasswordInput!!.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                    }
                }
                // Same toggle for the main password field, driven by isShowPass.
                view.id == R.id.eye -> {
                    if (isShowPass) {
                        passwordInput!!.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                        isShowPass = false
                    } else {
                        isShowPass = true
                        passwordInput!!.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_login_email
    }

    override fun getScreenNameForAnalytics(): String {
        return LoginWithEmailFragment::class.java.simpleName
    }

    /**
     * Has to run before login(), showProgress or hideKeyboard, which dereference the views it
     * assigns with !!.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initViews(view: View) {
        val loginButton = view.findViewById<MainButton>(R.id.loginBtn)
        progressBar = view.findViewById(R.id.progressLoading)
        passwordInput = view.findViewById(R.id.passValue)
        repeatPasswordInput = view.findViewById(R.id.passValueRepeat)
        val repeatPasswordLayout = view.findViewById<RelativeLayout>(R.id.passValueRepeatArea)
        emailInput = view.findViewById(R.id.emailValue)
        emailLabel = view.findViewById(R.id.emailLabel)
        passwordLabel = view.findViewById(R.id.PassLabel)
        registerModeText = view.findViewById(R.id.registerMode)
        val forgetPass = view.findViewById<TextView>(R.id.forgetPass)
        errorText = view.findViewById(R.id.errorText)
        enterAppText = view.findViewById(R.id.enterFennodor)
        val loginViewLinear = view.findViewById<LinearLayout>(R.id.loginView)
        enterAppText?.typeface =
            FontHelper.getMainBoldFont(activity)
        emailInput?.typeface =
            FontHelper.mainFont(activity)
        emailLabel?.typeface =
            FontHelper.mainFont(activity)
        passwordLabel?.typeface =
            FontHelper.mainFont(activity)
        passwordInput?.typeface =
            FontHelper.mainFont(activity)
        repeatPasswordInput?.typeface =
            FontHelper.mainFont(activity)
        forgetPass.typeface =
            FontHelper.mainFont(activity)
        registerModeText?.typeface =
            FontHelper.mainFont(activity)
        errorText?.typeface =
            FontHelper.mainFont(activity)
        // Any edit clears the error message, and the floating label hides while the field is
        // empty; INVISIBLE keeps its space so the layout does not shift.
        passwordInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                showError("")
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (charSequence.isEmpty()) {
                    passwordLabel?.visibility = View.INVISIBLE
                } else {
                    passwordLabel?.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Same label and error handling for the email field.
        emailInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                showError("")
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (charSequence.isEmpty()) {
                    emailLabel?.visibility = View.INVISIBLE
                } else {
                    emailLabel?.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        forgetPass.setOnClickListener { StaticMethods.showWebSite(activity, "https://bookstore.example/forgot_pass") }
        val eye = view.findViewById<ImageView>(R.id.eye)
        val eyeRepeat = view.findViewById<ImageView>(R.id.eyeRepeat)
        // One listener serves the login button, the mode link and both eye icons, branching on the
        // view id.
        loginButton.setOnClickListener(clickListener)
        registerModeText!!.setOnClickListener(clickListener)
        eye.setOnClickListener(clickListener)
        eyeRepeat.setOnClickListener(clickListener)
        // The screen starts with the error line hidden.
        showError("")
    }

    /**
     * Checks only for emptiness, so any non-empty password passes.
     */
    fun validatePassword(): Boolean {
        if (TextUtils.isEmpty(password)) {
            showError(activity?.resources!!.getString(R.string.error_mail_pass_required))
            return false
        }
        return true
    }

    /**
     * An empty string hides errorText with GONE so it takes no space; any other text is set and
     * shown.
     */
    fun showError(Error: String) {
        if (Error == "") {
            errorText?.text = ""
            errorText?.visibility = View.GONE
        } else {
            errorText?.text = Error
            errorText?.visibility = View.VISIBLE
        }
    }

    /**
     * Needs initViews to have set progressBar; its visibility also gates clickListener.
     */
    fun showProgress(show: Boolean) {
        if (show) progressBar!!.visibility = View.VISIBLE else progressBar!!.visibility =
            View.GONE
    }

    /**
     * Asks for the keyboard to open and the window to resize around it, then binds the views.
     */
    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        requireActivity().window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        initViews(view)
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
        fun newInstance(): LoginWithEmailFragment {
            return LoginWithEmailFragment()
        }
    }
}
