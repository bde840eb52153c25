/*
 * Presents a form where the user enters a name and a password twice, then sends them through the
 * login view model to finish setting up the profile. initViews wires each tappable view to one
 * shared click listener. A save tap runs completeProfile, which checks the network, copies the
 * fields into name and password, validates them, shows the progress bar and calls userPasSet.
 * While the progress bar is shown, the listener ignores every click, so a second request can't
 * start. The result callback hides progress, shows a toast and finishes the activity whether or
 * not the call succeeded.
 */
package com.quarevex

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.selbenor.EditTextClickable
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.superClasses.BaseFragment
import com.fennodor.superClasses.SafeClickListener
import com.fennodor.views.MainButton
import com.soldaria.R
import com.melleRio.LoginViewModel
import org.json.JSONObject

class CompleteProfileInfoFragment : BaseFragment() {
    private var progressBar: ProgressBar? = null
    private var nameInput: EditText? = null
    private var passwordRepeatView: EditTextClickable? = null
    private var passwordView: EditTextClickable? = null
    private var errorText: TextView? = null
    /**
     * True only between onResume and onPause; completeProfile passes it to the network
     * availability check.
     */
    private var isResumed = false
    /**
     * Copied from the password field in completeProfile just before validatePassword reads it, so
     * validation sees the value typed at save time.
     */
    private var password: String = ""
    private var name: String = ""
    private var conditionText: TextView? = null
    /**
     * Track whether each password field shows plain text; the eye handlers flip these together
     * with the field's transformation method.
     */
    private var isPasswordVisible = false
    private var isPasswordRepeatVisible = false
    private var enterFennodorText: TextView? = null
    private var secondaryText: TextView? = null

    companion object {
        fun newInstance(): CompleteProfileInfoFragment {
            return CompleteProfileInfoFragment()
        }
    }

    /**
     * Set in configViewModel and scoped to this fragment through ViewModelProvider(this);
     * completeProfile reaches it with a safe call.
     */
    private var viewModel: LoginViewModel? = null


    override fun configViewModel() {
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    fun hideKeyboard() {
        // Posting defers hiding the keyboard to a later pass of the main looper; it uses
        // passwordView's window token, so initViews must have run first.
        Handler().post {
            val imm = requireActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(passwordView!!.windowToken, 0)
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    fun initViews(view: View) {
        val saveBtn = view.findViewById<MainButton>(R.id.saveBtn)
        progressBar = view.findViewById(R.id.progressLoading)
        passwordView = view.findViewById(R.id.passValue)
        passwordRepeatView = view.findViewById(R.id.passValueRepeat)
        val passwordRepeatArea: RelativeLayout = view.findViewById(R.id.passValueRepeatArea)
        errorText = view.findViewById(R.id.errorText)
        enterFennodorText = view.findViewById(R.id.enterFennodor)
        nameInput = view.findViewById(R.id.name)
        conditionText = view.findViewById(R.id.fennodorCondition)
        conditionText?.setTypeface(FontHelper.mainFont(activity))
        enterFennodorText?.setTypeface(FontHelper.getMainBoldFont(activity))
        nameInput?.setTypeface(FontHelper.mainFont(activity))
        passwordView?.setTypeface(FontHelper.mainFont(activity))
        passwordRepeatView?.setTypeface(FontHelper.mainFont(activity))
        secondaryText?.setTypeface(FontHelper.mainFont(activity))
        errorText?.setTypeface(FontHelper.mainFont(activity))
        val eye: ImageView = view.findViewById(R.id.eye)
        val eyeRepeat: ImageView = view.findViewById(R.id.eyeRepeat)
        // All four views share clickListener, which tells them apart by view id.
        saveBtn.setOnClickListener(clickListener)
        eye.setOnClickListener(clickListener)
        eyeRepeat.setOnClickListener(clickListener)
        conditionText?.setOnClickListener(clickListener)
        // The error line starts hidden and takes no space.
        showError("")
    }

    private val clickListener: View.OnClickListener = SafeClickListener(
        onClick = { v: View ->
            if (progressBar != null && progressBar!!.isShown) return@SafeClickListener

            try {

                if (v.id == R.id.saveBtn) {
                    completeProfile()
                } else if (v.id == R.id.passValue || v.id == R.id.emailValue) {
                    showError("")
                } else if (v.id == R.id.eyeRepeat) {
                    // Example: the first tap on eyeRepeat finds false, sets true and reveals the
                    // repeat field; a second tap masks it again.
                    if (isPasswordRepeatVisible) {
                        passwordRepeatView!!.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                        isPasswordRepeatVisible = false
                    } else {
                        isPasswordRepeatVisible = true
                        passwordRepeatView!!.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                    }
                } else if (v.id == R.id.eye) {
                    if (isPasswordVisible) {
                        passwordView!!.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                        isPasswordVisible = false
                    } else {
                        isPasswordVisible = true
                        passwordView!!.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                    }

                } else if (v.id == R.id.fennodorCondition) {
                    StaticMethods.showWebView(requireContext(), "https://books.example/terms_of_use?view=inapp", "شرایط استفاده")
                }

            } catch (e: Exception) {
                // An exception from any handler is printed and not rethrown.
                e.printStackTrace()
            }
        })

    // Rejects passwords of one to three characters; anything else passes.
    fun validatePassword(): Boolean {
        if (1 <= password.length && 3 >= password.length) {
            showError(activity?.resources?.getString(R.string.error_invalid_password)!!)
            return false
        }
        return true
    }

    /**
     * Compares the two password fields as typed, reading the views directly rather than the
     * password property; a mismatch shows the repeated-password error and returns false.
     */
    fun checkPasswordsMatch(): Boolean {
        val password2: String = passwordRepeatView!!.text.toString()
        val password1: String = passwordView!!.text.toString()
        if (password1 != password2) {
            showError(activity?.resources?.getString(R.string.error_invalid_repeated_pass)!!)
            return false
        }
        return true
    }

    fun completeProfile() {
        // Stops before clearing the error or reading any field when the network check fails.
        if (!StaticMethods.isNetworkAvailable(activity, isResumed)) return
        showError("")
        name = nameInput?.text.toString()
        password = passwordView!!.text.toString()
        // Short-circuit: a too-short password reports only its own error and the match check is
        // skipped. For example, "ab" against "xy" shows the invalid-password message, not the
        // mismatch one.
        if (!(validatePassword() && checkPasswordsMatch())) return
        hideKeyboard()
        // From here until the callback runs, the visible progress bar makes clickListener ignore
        // all taps.
        showProgress(true)
        viewModel?.userPasSet(
            name, password
        ) { json: JSONObject?, flag: Boolean ->
            if (flag) {
                showProgress(false)
                showSuccessToast(R.string.successEditProfile)
                activity?.finish()
            } else {
                showProgress(false)
                showFailToast(R.string.generalFailMessage)
                activity?.finish()

            }
        }
    }


    /**
     * An empty message clears and hides errorText; any other text sets it and makes it visible.
     */
    fun showError(message: String) {
        if (message == "") {
            errorText?.text = ""
            errorText?.visibility = View.GONE
        } else {
            errorText?.text = message
            errorText?.visibility = View.VISIBLE
        }
    }

    /**
     * Relies on initViews having assigned progressBar.
     */
    fun showProgress(show: Boolean) {
        if (show) {
            progressBar!!.visibility = View.VISIBLE
        } else {
            progressBar!!.visibility = View.GONE
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_complete_profile
    }

    override fun getScreenNameForAnalytics(): String {
        return CompleteProfileInfoFragment::class.java.simpleName
    }

    /**
     * Binds and wires the views each time the base class hands over a newly created view.
     */
    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        initViews(view)
    }


    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }
}
