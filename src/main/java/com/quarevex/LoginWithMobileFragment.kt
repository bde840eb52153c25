/*
 * Runs a two-page phone login: page 0 takes a country code and number, and page 1 takes a
 * five-digit one-time code. The number goes from the input through sendMobileNumber to the view
 * model. On success the fragment stores the number the server returns, flips to page 1 and
 * restarts a 120-second resend countdown. A completed code goes through submitActivationCode to
 * the view model, and on success to the host LoginActivity. The factory fields isLoginMode,
 * isOptional, mobileNumber and countryCode must be set before the view is built, because initViews
 * reads them. fragmentIsShowing and the loading bar's visibility gate callbacks, toasts and clicks
 * throughout.
 */
package com.quarevex

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.welnonex.LoginActivity
import com.briteTec.uicomponent.CircularSeekBar
import com.valleVik.Country
import com.valleVik.CountryCodeDialog
import com.valleVik.CountryCodePicker
import com.selbenor.EditTextClickable
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.StaticMethods
import com.fennodor.superClasses.BaseFragment
import com.fennodor.superClasses.SafeClickListener
import com.fennodor.views.MainButton
import com.soldaria.R
import com.melleRio.LoginViewModel
import `in`.aabhasjindal.otptextview.OTPListener
import `in`.aabhasjindal.otptextview.OtpTextView

class LoginWithMobileFragment : BaseFragment() {

    private var timeLabel: TextView? = null
    private var description: TextView? = null
    private var phoneNum: TextView? = null
    private var edit: TextView? = null
    private var sendAgain: TextView? = null
    private var errorText: TextView? = null
    private var firstErrorText: TextView? = null
    private var enterMobile: TextView? = null
    /**
     * Set by the countdown's onFinish while the fragment is paused; onResume consumes it and calls
     * enableResend, so the resend controls are updated once the screen is visible again.
     */
    private var counterIsFinishedInBack: Boolean = false
    private var codeValidationSeekBar: CircularSeekBar? = null
    /**
     * One listener serves the edit link, the resend button and the send button, and tells them
     * apart by view id. Clicks are ignored while loadingBar is visible, so a second request cannot
     * start while one is pending.
     */
    private val clickListener = SafeClickListener { view ->
            if (loadingBar != null && loadingBar!!.isShown) {
                return@SafeClickListener
            }
            try {
                // Raises the keyboard, then hands off to the host activity's back handling.
                if (view.id == R.id.edit) {
                    showKeyboard(mobileInput)
                    (activity as LoginActivity).onBackPressed()
                } else if (view.id == R.id.resendCode) {
                    // Stops the running countdown before resending; sendMobileNumber starts a new
                    // one only when the server accepts the number. A null mobileNumber throws here
                    // and lands in the catch below, which only prints it.
                    countDownTimer?.cancel()
                    sendMobileNumber(mobileNumber!!)
                } else if (view.id == R.id.getActivateCodeBtn) {
                    // Sends the field's current text, which the text watcher has already rewritten
                    // through PersianClass.farsiNumbers.
                    sendMobileNumber(mobileInput?.text.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

    }
    private var viewModel: LoginViewModel? = null
    var viewFlipper: ViewFlipper? = null
    private var mobileInput: EditTextClickable? = null
    private var countryCodePicker: CountryCodePicker? = null
    private var activateCodeButton: Button? = null
    /**
     * Re-entry flag for the mobile input's onTextChanged. The watcher calls setText, which fires
     * onTextChanged again; the flag makes that nested call return before it rewrites the text a
     * second time.
     */
    internal var et_change: Boolean = false
    var countDownTimer: CountDownTimer? = null
    internal var isLoginMode: Boolean = false
    internal var isOptional: Boolean = false
    private var otpView: OtpTextView? = null
    private var resendCodeButton: MainButton? = null
    private var fragmentIsShowing = true
    /**
     * Comes from the second factory or from the server's "mobile_number" field; resend and code
     * submission both read it.
     */
    private var mobileNumber: String? = null
    /**
     * Only read to build the phone label in initViews; later labels use the picker's selected code
     * instead.
     */
    private var countryCode: String? = null
    private var verificationCode: String? = null
    private var loadingBar: ProgressBar? = null
    private var progressBar: ProgressBar? = null
    private var titleLabel: TextView? = null
    /**
     * Tracks which flipper page is active; initViews and a successful number submission keep it in
     * step with displayedChild.
     */
    var loginViewMode = MobileLoginViewMode.phoneNumber

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_login_mobile
    }

    override fun configViewModel() {
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    override fun getScreenNameForAnalytics(): String {
        return LoginWithMobileFragment::class.java.simpleName
    }

    enum class MobileLoginViewMode {
        phoneNumber,
        activateCode,
        resend
    }

    /**
     * Posts the hide call to a Handler on the calling thread's looper, so it runs after the
     * current event; it uses the window token of the given view. A null view does nothing.
     */
    private fun hideKeyboard(view: View?) {
        if (view == null) {
            return
        }
        val handler = Handler()
        handler.post {
            val imm =
                requireActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager?
            imm!!.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Wires every view from the inflated layout, then picks the start page from isLoginMode and
     * starts the countdown, so the resend button begins disabled whichever page is shown.
     */
    private fun initViews(view: View) {

        enterMobile = view.findViewById(R.id.enterMobile)
        // isOptional shows the host activity's "later" control and switches the heading to the
        // confirm text; otherwise the control stays invisible but still takes up space.
        if (isOptional) {
            (activity as LoginActivity).later.visibility = View.VISIBLE
            enterMobile?.text = this.resources.getString(R.string.loginWithMobileConfirm)
        } else {
            (activity as LoginActivity).later.visibility = View.INVISIBLE
            enterMobile?.text = this.resources.getString(R.string.loginWithMobile)
        }
        otpView = view.findViewById(R.id.otp_view)
        otpView?.requestFocusOTP()
        otpView?.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {

            }

            // The OTP widget decides when the code is complete; validateCode still checks the
            // length before anything is sent.
            override fun onOTPComplete(otp: String) {
                // fired when user has entered the OTP fully.
                submitActivationCode(otp)
            }
        })
        loadingBar = view.findViewById(R.id.progressLoading2)
        progressBar = view.findViewById(R.id.progressLoading)
        val animation = AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left)
        sendAgain = view.findViewById(R.id.sendAgain)
        viewFlipper = view.findViewById(R.id.viewFlipper)
        errorText = view.findViewById(R.id.errorText)
        firstErrorText = view.findViewById(R.id.errorTextFist)
        titleLabel = view.findViewById(R.id.titleFirstPage)
        val relativeLayout = view.findViewById(R.id.timerFrame) as RelativeLayout
        timeLabel = view.findViewById(R.id.timeLabel)
        phoneNum = view.findViewById(R.id.phoneNum)
        description = view.findViewById(R.id.description)
        edit = view.findViewById(R.id.edit)
        resendCodeButton = view.findViewById(R.id.resendCode)
        codeValidationSeekBar = view.findViewById(R.id.seekCodeValidationTime)
        mobileInput = view.findViewById(R.id.mobileValue)
        countryCodePicker = view.findViewById(R.id.ccp)
        countryCodePicker?.setTypeFace(FontHelper.mainFont(activity))
        countryCodePicker?.registerPhoneNumberTextView(mobileInput!!)
        countryCodePicker?.setOnMyClickListener(object : CountryCodePicker.OnMyClickListener {
            override fun show() {
                CountryCodeDialog(countryCodePicker!!).show(
                    requireActivity().supportFragmentManager,
                    "countrypicker"
                )
            }
        })

        countryCodePicker?.setOnCountryChangeListener(object : CountryCodePicker.OnCountryChangeListener {
            override fun onCountrySelected(country: Country?) {
                // Checks the current text again for the newly picked country, with the same colour
                // and enable rule as onTextChanged, so a switched country can turn the send button
                // on or off without a keystroke.
                if (countryCodePicker?.localIsValid(mobileInput?.text?.toString())!!) {
                    mobileInput?.setTextColor(ContextCompat.getColor(requireContext(), AttributeHelper.get(requireActivity(), android.R.attr.textColorPrimary)))
                    activateCodeButton?.isEnabled = true
                } else {
                    mobileInput?.setTextColor(ContextCompat.getColor(requireContext(), AttributeHelper.get(requireActivity(), android.R.attr.textColorTertiary)))
                    activateCodeButton?.isEnabled = false
                }
            }
        })
        titleLabel?.typeface = FontHelper.getMainBoldFont(activity)
        enterMobile?.typeface = FontHelper.getMainBoldFont(activity)
        sendAgain!!.typeface = FontHelper.mainFont(activity)
        errorText!!.typeface = FontHelper.getMainBoldFont(activity)
        firstErrorText!!.typeface = FontHelper.getMainBoldFont(activity)
        edit?.typeface = FontHelper.mainFont(activity)
        description?.typeface = FontHelper.mainFont(activity)
        phoneNum?.typeface = FontHelper.mainFont(activity)
        timeLabel!!.typeface = FontHelper.mainFont(activity)
        resendCodeButton?.typeface = FontHelper.mainFont(activity)

        description!!.text = getString(R.string.sendCodeForLoginMobile)
        // This label holds the number passed to the second factory; sendMobileNumber replaces it
        // after the server accepts a number.
        phoneNum?.text = "+" + PersianClass.farsiNumbers("$countryCode-$mobileNumber")

        resendCodeButton?.setOnClickListener(clickListener)

        edit?.setOnClickListener(clickListener)

        activateCodeButton = view.findViewById(R.id.getActivateCodeBtn)
        mobileInput!!.typeface = FontHelper.mainFont(activity)
        mobileInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Validates first, then rewrites the text. Example: typing "9" validates "9", sets
            // et_change and calls setText. The nested callback validates the rewritten text,
            // clears et_change and returns, and the outer call then moves the cursor.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (countryCodePicker?.localIsValid(charSequence.toString())!!) {
                    mobileInput?.setTextColor(ContextCompat.getColor(context!!, AttributeHelper.get(activity!!, android.R.attr.textColorPrimary)))
                    activateCodeButton?.isEnabled = true
                } else {
                    mobileInput?.setTextColor(ContextCompat.getColor(context!!, AttributeHelper.get(activity!!, android.R.attr.textColorTertiary)))
                    activateCodeButton?.isEnabled = false
                }
                if (et_change) {
                    et_change = false
                    return

                }
                et_change = true
                mobileInput!!.setText(PersianClass.farsiNumbers(charSequence.toString()))
                // setText resets the selection, so the cursor is put back at the end of the text.
                mobileInput!!.setSelection(mobileInput!!.length())

            }
        })
        // Enter is consumed only on ACTION_UP, and it submits only when the send button is
        // enabled. ACTION_DOWN returns false, so the key-down is not consumed.
        mobileInput?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        if (activateCodeButton?.isEnabled == true) {
                            sendMobileNumber(mobileInput?.text.toString())
                        }
                        return true
                    }
                }
                return false
            }
        })
        activateCodeButton?.setOnClickListener(clickListener)
        // Login mode opens straight onto the code page, using the number supplied by the second
        // factory.
        if (isLoginMode) {
            viewFlipper?.displayedChild = 1
            loginViewMode = MobileLoginViewMode.activateCode
        } else {
            viewFlipper?.displayedChild = 0
            loginViewMode = MobileLoginViewMode.phoneNumber
        }
        viewFlipper?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> }
        startTimer()
    }

    /**
     * Exits silently when StaticMethods reports no network. The response counts as accepted only
     * if isSuccess is true and output.result is true, which hands the whole JSON to
     * LoginActivity.loginSuccess. output.result false shows the top-level "error" under the code
     * field. A failed call shows a toast, and only while the fragment is visible.
     */
    private fun submitActivationCode(otp: String) {
        if (!StaticMethods.isNetworkAvailable(activity, fragmentIsShowing)) {
            return
        }
        errorText?.visibility = View.GONE
        verificationCode = otp
        if (validateCode()) {
            setLoading(true)
            if (viewModel != null) {
                viewModel!!.sendActiveCodeToServer(mobileNumber!!, verificationCode!!) { result, isSuccess ->
                    try {
                        if (isSuccess) {
                            try {
                                if (result!!.getJSONObject("output").getBoolean("result")) {
                                    (activity as LoginActivity).loginSuccess(result)
                                } else {
                                    showError(result.getString("error"), false)
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }

                            // Runs after the inner try, so the loading bar is cleared even when
                            // the JSON parse throws.
                            setLoading(false)
                        } else {
                            setLoading(false)
                            if (fragmentIsShowing) {
                                if (result!!.has("error")) {
                                    showFailToast(result.getString("error"))
                                } else {
                                    showFailToast(R.string.generalFailMessage)
                                }

                            }
                        }
                    }catch (ex :Exception){
                        throw  ex
                    }
                }
            }
        }
    }

    /**
     * Example: "" shows the required-field error, "1234" shows invalidCode, and "12345" passes.
     * Only exactly five characters pass, and both errors appear on the code page.
     */
    private fun validateCode(): Boolean {
        return if (TextUtils.isEmpty(verificationCode)) {
            val errorMessage: String = getString(R.string.error_field_required)
            showError(errorMessage, false)
            false
        } else if (verificationCode!!.length != 5) {
            val errorMessage: String = getString(R.string.invalidCode)
            showError(errorMessage, false)
            false
        } else {
            true
        }
    }

    /**
     * Controls progressLoading, a bar separate from loadingBar; only sendMobileNumber toggles it,
     * alongside setLoading.
     */
    private fun setProgressVisible(show: Boolean) {
        if (show) {
            progressBar?.setVisibility(View.VISIBLE)
        } else {
            progressBar?.setVisibility(View.GONE)
        }
    }

    /**
     * Sends the picker's selected country code with the given number. On acceptance it switches to
     * the code page; on rejection the error goes under the number field.
     */
    private fun sendMobileNumber(mobile: String) {
        if (!StaticMethods.isNetworkAvailable(activity, fragmentIsShowing)) {
            return
        }
        hideKeyboard(mobileInput)
        firstErrorText?.visibility = View.GONE
        setProgressVisible(true)
        setLoading(true)
        if (viewModel != null) {
            viewModel!!.sendMobileToServer(countryCodePicker!!.selectedCountryCode, mobile) { result, isSuccess ->
                try {
                    if (isSuccess) {
                        try {
                            if (result!!.getJSONObject("output").getBoolean("result")) {
                                // Stores the server's form of the number, which later resends and
                                // code submission use instead of the typed text.
                                mobileNumber = result.getJSONObject("output").getString("mobile_number")
                                // Cancelling first keeps a single timer alive; an old timer would
                                // otherwise keep writing the label and seek bar.
                                countDownTimer?.cancel()
                                startTimer()
                                viewFlipper!!.displayedChild = 1
                                loginViewMode = MobileLoginViewMode.activateCode
                                if (phoneNum != null)
                                    // Rebuilds the label from the picker's code and the server's
                                    // number, so it matches what was actually registered.
                                    phoneNum!!.text = "+" + PersianClass.farsiNumbers(countryCodePicker!!.selectedCountryCode + "-" + result.getJSONObject("output").getString("mobile_number"))
                                description!!.text = getString(R.string.sendCodeForLoginMobile)
                            } else {
                                showError(result.getString("error"), true)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()

                        }

                        setProgressVisible(false)
                        setLoading(false)
                    } else {
                        setProgressVisible(false)
                        setLoading(false)
                        if (fragmentIsShowing) {
                            if (result!!.has("error")) {
                                showFailToast(result.getString("error"))
                            } else {
                                showFailToast(R.string.generalFailMessage)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    throw ex
                }

            }
        }
    }

    /**
     * isFirstPage picks the number-page error view over the code-page one; an empty string clears
     * and hides the chosen view instead of showing blank text.
     */
    private fun showError(error: String, isFirstPage: Boolean) {
        if (isFirstPage) {
            if (error == "") {
                firstErrorText!!.text = ""
                firstErrorText!!.visibility = View.GONE
            } else {
                firstErrorText!!.text = error
                firstErrorText!!.visibility = View.VISIBLE
            }
        } else {
            if (error == "") {
                errorText!!.text = ""
                errorText!!.visibility = View.GONE
            } else {
                errorText!!.text = error
                errorText!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Posted like hideKeyboard; SHOW_FORCED toggles the soft input on without checking which view
     * has focus.
     */
    private fun showKeyboard(view: View?) {
        if (view == null) {
            return
        }
        val handler = Handler()
        handler.post {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    /**
     * The loadingBar visibility set here is what clickListener checks, so showing it is what
     * blocks further clicks.
     */
    private fun setLoading(show: Boolean) {
        setActive2(!show)
        if (show) {
            if (loadingBar != null) {
                loadingBar!!.visibility = View.VISIBLE
            }
        } else {
            if (loadingBar != null) {
                loadingBar!!.visibility = View.GONE
            }
        }
    }

    private fun setActive2(active: Boolean) {

    }

    /**
     * Called when the countdown ends, either directly or on resume. It enables the accent-styled
     * resend button, turns the time label red and empties the seek bar.
     */
    private fun enableResend() {
        resendCodeButton?.changeStyle(MainButton.MainButtonStyle.FILL_ACCENT)
        resendCodeButton?.isEnabled = true
        timeLabel!!.setTextColor(resources.getColor(R.color.red_v6))
        sendAgain?.text = resources.getString(R.string.didNotGetCode)
        codeValidationSeekBar?.setProgress(0)
    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        initViews(view)
    }


    /**
     * Cancels the countdown so its tick and finish callbacks stop touching views after they are
     * destroyed.
     */
    override fun onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        super.onDestroyView()
    }

    /**
     * Clearing fragmentIsShowing mutes timer ticks and failure toasts, and makes onFinish defer
     * enableResend to onResume.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard(mobileInput)
        fragmentIsShowing = false
    }

    override fun onResume() {
        super.onResume()
        fragmentIsShowing = true
        if (counterIsFinishedInBack) {
            enableResend()
            counterIsFinishedInBack = false
        }
    }

    /**
     * Resets the resend controls to their waiting state, then counts down 120 seconds in 1-second
     * ticks against a seek bar whose max is 120.
     */
    private fun startTimer() {
        if (timeLabel != null)
            timeLabel!!.setTextColor(
                ContextCompat.getColor(requireContext(), AttributeHelper.get(requireActivity(), android.R.attr.textColorSecondary))
            )
        resendCodeButton?.changeStyle(MainButton.MainButtonStyle.FILL)
        resendCodeButton?.isEnabled = false
        sendAgain?.text = resources.getString(R.string.sendAgain)
        codeValidationSeekBar?.setMax(120)
        // 1000 * 120 is 120000 ms. The first tick arrives near 120000 and shows "02:00".
        countDownTimer = object : CountDownTimer(1000 * 120, 1000) {
            // Counts ticks rather than elapsed time, and ticks skipped while paused do not advance
            // it, so after a pause the bar lags the label.
            var progress : Int = 1

            override fun onTick(millisUntilFinished: Long) {
                if (!fragmentIsShowing) {
                    return
                }
                val time: String
                // Example: 75000 ms gives 75 s, so min 1 and sec 15, formatted as "01:15".
                val seconds = (millisUntilFinished / 1000).toInt()
                val sec = seconds % 60
                val min = seconds / 60
                val secS = String.format("%02d", sec)
                val minS = String.format("%02d", min)
                time = String.format("%s:%s", minS, secS)
                timeLabel!!.text = String.format(
                    getString(R.string.timeLabel), PersianClass.farsiNumbers(
                        time
                    )
                )
                codeValidationSeekBar?.setProgress(progress)
                progress++
            }

            override fun onFinish() {
                if (!fragmentIsShowing) {
                    counterIsFinishedInBack = true
                    // Writes "00:00" without the timeLabel format string, and enableResend waits
                    // for onResume.
                    timeLabel!!.text = "00:00"
                    return
                }
                enableResend()
            }
        }.start()
    }

    companion object {
        /**
         * Builds the number-entry flow. mobileNumber and countryCode stay null until the server
         * accepts a number.
         */
        fun newInstance(isLoginMode: Boolean,isOptional:Boolean): LoginWithMobileFragment {
            val fragment = LoginWithMobileFragment()
            fragment.isLoginMode = isLoginMode
            fragment.isOptional =isOptional
            return fragment
        }

        /**
         * Preloads the number and country code, so with isLoginMode true the fragment can open
         * directly on the code page and resend to that number.
         */
        fun newInstance(isLoginMode: Boolean,phoneNum : String,code : String): LoginWithMobileFragment {
            val fragment = LoginWithMobileFragment()
            fragment.isLoginMode = isLoginMode
            fragment.mobileNumber = phoneNum
            fragment.countryCode = code
            return fragment
        }
    }
}
