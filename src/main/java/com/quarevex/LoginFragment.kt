/*
 * Builds the mobile-number login screen, with Google and email sign-in as other options. initViews
 * finds the views, hooks up the country picker and the number field, and sends every click to one
 * shared listener. Each edit of the number is checked against the chosen country, which sets the
 * text colour and enables or disables the submit button. submitMobile sends the country code and
 * number through LoginViewModel. The reply either moves LoginActivity on to
 * LoginWithMobileFragment or shows an error. fragmentIsShowing follows resume and pause to hold
 * back failure messages, and isLoginMode, set by newInstance and kept across recreation, decides
 * whether the header shows.
 */
package com.quarevex

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.welnonex.LoginActivity
import com.valleVik.CountryCodeDialog
import com.valleVik.CountryCodePicker
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.superClasses.BaseFragment
import com.fennodor.superClasses.SafeClickListener
import com.fennodor.theme.AppThemeHandler
import com.fennodor.views.MainButton
import com.soldaria.R
import com.melleRio.LoginViewModel

class LoginFragment : BaseFragment() {

    /**
     * Set only in configViewModel; submitMobile calls it with ?. so nothing is sent while it is
     * null.
     */
    private var viewModel: LoginViewModel? = null

    private var errorText: TextView? = null
    private var countryLabel: TextView? = null
    private var activateCodeButton: MainButton? = null
    private var emailSignInTitle: TextView? = null
    private var countryCodePicker: CountryCodePicker? = null
    private var mobileInput: EditText? = null
    private var progressBar: ProgressBar? = null
    private var titleImgContainer: RelativeLayout? = null
    /**
     * Holds the text that submitMobile sends; after a successful reply it is replaced by the
     * server's mobile_number field.
     */
    private var mobileInputValue: String? = null
    /**
     * True from onResume until onPause; submitMobile passes it to the network check and needs it
     * before showing the failure toast.
     */
    private var fragmentIsShowing: Boolean = true

    /**
     * Defaults to true; newInstance may change it, onCreate restores it, and initViews reads it to
     * show or hide the header.
     */
    private var isLoginMode = true

    /**
     * Re-entry guard for onTextChanged, set just before the field is rewritten and cleared by the
     * nested callback that the rewrite causes.
     */
    internal var et_change = false


    override fun configViewModel() {
        // Passing this fragment as the owner scopes the view model to the fragment, not to the
        // activity.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
    }


    fun hideKeyboard() {
        // Posted to the current thread's queue, so it runs after the pending work; requireView
        // then throws if the view is gone.
        Handler().post {
            val imm = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        }

    }


    /**
     * Must run before showError or showProgress, since both dereference their views with !!; it is
     * called from onCreateViewBase and ends with the error label hidden.
     */
    fun initViews(layoutDialog: View) {


        titleImgContainer = layoutDialog.findViewById(R.id.titleImgContainer)


        val linkAccountDes = SpannableString(resources.getString(R.string.linkAccountDes))
        linkAccountDes.setSpan(ForegroundColorSpan(-65536), 0, 3, 33)


        errorText = layoutDialog.findViewById(R.id.errorText)
        countryLabel = layoutDialog.findViewById(R.id.countryLabel)

        val fennodorCondition = layoutDialog.findViewById<TextView>(R.id.fennodorCondition)

        val enterFennodor = layoutDialog.findViewById<TextView>(R.id.enterFennodor)

        val signInButton = layoutDialog.findViewById<RelativeLayout>(R.id.google_sign_in_button)
        val emailSignInButton = layoutDialog.findViewById<RelativeLayout>(R.id.emailSignIn)
        val signInText = layoutDialog.findViewById<TextView>(R.id.google_sign_in_text)


        activateCodeButton = layoutDialog.findViewById(R.id.getActivateCodeBtn)
        emailSignInTitle = layoutDialog.findViewById(R.id.emailSignInTitle)
        mobileInput = layoutDialog.findViewById(R.id.mobileValue)

        countryCodePicker = layoutDialog.findViewById(R.id.ccp)
        countryCodePicker?.setTypeFace(FontHelper.mainFont(activity))
        if (countryCodePicker != null) {
            // mobileInput must already be found here, because the !! throws if the layout lacks
            // that view.
            countryCodePicker!!.registerPhoneNumberTextView(mobileInput!!)
        }
        countryCodePicker?.setOnMyClickListener(object : CountryCodePicker.OnMyClickListener {
            override fun show() {
                // The dialog gets the picker itself, so a country picked in the dialog is set on
                // that same picker.
                val dialog: DialogFragment = CountryCodeDialog(countryCodePicker!!)
                dialog.show(requireActivity().supportFragmentManager, "countrypicker")
            }
        })


        // Checks the text already typed against the new country, so the button state and colour
        // stay right when the country changes after typing.
        countryCodePicker?.setOnCountryChangeListener {
            val isValid = countryCodePicker?.localIsValid(mobileInput?.text?.toString())
            if (isValid!!) {
                mobileInput?.setTextColor(ContextCompat.getColor(requireContext(), AttributeHelper.get(requireActivity(), android.R.attr.textColorPrimary)))
                activateCodeButton?.isEnabled = true
            } else {
                mobileInput?.setTextColor(ContextCompat.getColor(requireContext(), AttributeHelper.get(requireActivity(), android.R.attr.textColorTertiary)))
                activateCodeButton?.isEnabled = false
            }
        }


        mobileInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Any edit clears a shown error before the text changes.
                showError("")
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // isValid is null when there is no picker, and the !! below then throws.
                val isValid = countryCodePicker?.localIsValid(s.toString())
                if (isValid!!) {
                    mobileInput?.setTextColor(ContextCompat.getColor(context!!, AttributeHelper.get(activity!!, android.R.attr.textColorPrimary)))
                    activateCodeButton?.isEnabled = true
                } else {
                    mobileInput?.setTextColor(ContextCompat.getColor(context!!, AttributeHelper.get(activity!!, android.R.attr.textColorTertiary)))
                    activateCodeButton?.isEnabled = false
                }
                // setText below re-enters this callback; skip that nested call
                if (et_change) {
                    et_change = false
                    return
                }
                // Example: typing a digit runs this pass, sets the flag and rewrites the text
                // through farsiNumbers; the rewrite calls onTextChanged again, and that pass
                // checks the converted text, clears the flag and returns, so each keystroke causes
                // only one rewrite.
                et_change = true
                mobileInput!!.setText(PersianClass.farsiNumbers(s.toString()))
                // setText moves the cursor, so it is put back at the end for further typing.
                mobileInput!!.setSelection(mobileInput!!.text.length)
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        mobileInput?.setOnKeyListener(object : View.OnKeyListener {

            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Enter is used only on key-up, where it submits if the button is enabled and
                // returns true; key-down and other keys return false and keep their default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        if (activateCodeButton != null && activateCodeButton!!.isEnabled) {
                            submitMobile()
                        }
                        return true
                    }
                }
                return false
            }
        })

        mobileInput!!.typeface = FontHelper.mainFont(activity)

        (layoutDialog.findViewById<View>(R.id.orTitle) as TextView).setTypeface(FontHelper.mainFont(activity))

        signInText.typeface = FontHelper.mainFont(activity)
        emailSignInTitle!!.setTypeface(FontHelper.mainFont(activity))
        fennodorCondition.setTypeface(FontHelper.mainFont(activity))
        errorText!!.setTypeface(FontHelper.mainFont(activity))
        countryLabel!!.setTypeface(FontHelper.mainFont(activity))
        enterFennodor.typeface = FontHelper.getMainBoldFont(activity)


        // These four views share one listener, which picks its action by view id.
        signInButton.setOnClickListener(clickListener)
        emailSignInButton.setOnClickListener(clickListener)
        activateCodeButton?.setOnClickListener(clickListener)
        fennodorCondition.setOnClickListener(clickListener)


        progressBar = layoutDialog.findViewById(R.id.progressLoading)


        AppThemeHandler.setRipple(activity, signInButton)
        AppThemeHandler.setRipple(activity, emailSignInButton)
        AppThemeHandler.setRipple(activity, fennodorCondition)

        // Login mode shows both the title container and LoginActivity's back view; any other mode
        // hides both.
        if (isLoginMode) {
            //show header
            titleImgContainer!!.visibility = View.VISIBLE
            (activity as LoginActivity).back.visibility = View.VISIBLE
        } else {
            //hide header
            titleImgContainer!!.visibility = View.GONE
            (activity as LoginActivity).back.visibility = View.GONE
        }

        showError("")

    }


    fun submitMobile() {
        showError("")
        // With no network it returns before the progress bar shows, so no request is started.
        if (!StaticMethods.isNetworkAvailable(activity, fragmentIsShowing))
            return
        hideKeyboard()

        mobileInput!!.error = null
        //reset errors

        mobileInputValue = mobileInput!!.text.toString()

        showProgress(true)

        // res false means the request failed, which gives a generic toast only if the fragment is
        // showing; res true means a reply to read.
        viewModel?.sendMobileToServer(countryCodePicker!!.selectedCountryCode, mobileInputValue!!) { json, res ->
            if (res) {
                try {
                    // The == true check sends a null json to the else branch; any exception while
                    // reading the JSON is caught and printed.
                    if (json?.getJSONObject("output")?.getBoolean("result") == true) {
                        mobileInputValue = json.getJSONObject("output")?.getString("mobile_number")
                        (activity as LoginActivity).setFragment(LoginWithMobileFragment.newInstance(true, mobileInput!!.text.toString(), countryCodePicker!!.selectedCountryCode))
                    } else {
                        showError(json!!.getString("error"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Runs after the try/catch, so the progress bar hides even when reading the reply
                // failed.
                showProgress(false)
            } else {

                showProgress(false)
                if (fragmentIsShowing)
                    showFailToast(R.string.generalFailMessage)
            }
        }


    }

    val clickListener = SafeClickListener { it ->
        if (progressBar != null && progressBar!!.isShown)
            return@SafeClickListener

        // Passes true here, not fragmentIsShowing.
        if (!StaticMethods.isNetworkAvailable(activity, true))
            return@SafeClickListener

        try {
            when (it.id) {
                R.id.google_sign_in_button -> {
                    (activity as LoginActivity).signIn()
                }

                R.id.emailSignIn -> {
                    (activity as LoginActivity).setFragment(LoginWithEmailFragment.newInstance())
                }

                R.id.getActivateCodeBtn -> {
                    submitMobile()
                }
                R.id.fennodorCondition -> {
                    StaticMethods.showWebView(activity, "https://bookstore.example/terms_of_use?view=inapp", "شرایط استفاده")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun showError(errorMessage: String) {
        // Only the empty string hides the label; any other text is shown.
        if (errorMessage == "") {
            errorText!!.text = ""
            errorText!!.visibility = View.GONE
        } else {
            errorText!!.text = errorMessage
            errorText!!.visibility = View.VISIBLE

        }
    }

    fun showProgress(show: Boolean) {
        if (show)
            progressBar!!.visibility = View.VISIBLE
        else
            progressBar!!.visibility = View.GONE
    }

    override fun getScreenNameForAnalytics(): String {
        return LoginFragment::class.java.simpleName
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_login


    }

    override fun onCreateViewBase(v: View, inflater: LayoutInflater) {

        // A logged-in user makes the activity finish, but initViews still runs on this view.
        if (UserInfoManager.userIsLogin(context))
            activity?.finish()

        initViews(v)
    }


    override fun onPause() {
        super.onPause()
        fragmentIsShowing = false
    }

    override fun onResume() {
        super.onResume()
        fragmentIsShowing = true
    }


    /**
     * The mode that newInstance set is kept, so a fragment that the system recreates shows the same
     * page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { isLoginMode = it.getBoolean("isLoginMode", true) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one onCreate reads back.
        outState.putBoolean("isLoginMode", isLoginMode)
    }

    companion object {


        /**
         * The mode is set as a field, not as arguments; false builds the page without the title
         * header or the activity's back view.
         */
        fun newInstance(isLoginMode: Boolean): LoginFragment {
            val fragment = LoginFragment()
            fragment.isLoginMode = isLoginMode
            return fragment
        }


    }


}
