/*
 * Shows a form for editing a user profile and writes the edits back into the `UserProfile` object
 * handed to `newInstance`, which the caller also holds. `onCreateViewBase` fills the views from
 * that object and then wires the listeners. The date picker and the gender radios write into the
 * profile as soon as they change, while the name and mobile are copied in only when Save is
 * pressed. Save passes the profile to `ProfileViewModel.sendUserInfo`. The view model's error and
 * success LiveData drive the toasts, and a successful save notifies `EditProfileCallback` and
 * leaves the screen.
 */
package com.quarevex

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welnonex.LoginActivity
import com.welnonex.MainActivity
import com.fennodor.AnalyticEventName
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.fennodor.superClasses.BaseFragment
import com.fennodor.views.FontEditText
import com.fennodor.views.FontTextView
import com.fennodor.views.MainButton
import com.soldaria.R
import com.model.UserProfile
import com.melleRio.ProfileViewModel
import ir.hamsaa.persiandatepicker.Listener
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.hamsaa.persiandatepicker.util.PersianCalendar

class EditProfileFragment : BaseFragment() {

    /**
     * Created in `configViewModel`, so every `?.` use stays a no-op until that has run.
     */
    private var viewModel: ProfileViewModel? = null

    /**
     * This is the caller's own instance, not a copy, so each assignment below changes the object
     * the caller sees.
     */
    var userProfile: UserProfile? = null
    var progressLoading: ProgressBar? = null
    var editProfileCallback: EditProfileCallback? = null

    companion object {
        /**
         * With no profile, every field starts blank and the profile writes in the listeners do
         * nothing.
         */
        fun newInstance(): EditProfileFragment {
            return EditProfileFragment()
        }

        fun newInstance(
                userProfile: UserProfile?, callback: EditProfileCallback
        ): EditProfileFragment {
            val fragment = EditProfileFragment()
            fragment.editProfileCallback = callback
            fragment.userProfile = userProfile
            return fragment
        }
    }

    /**
     * It observes with `viewLifecycleOwner`, so it needs the fragment's view to exist when it is
     * called.
     */
    override fun configViewModel() {
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        viewModel?.error?.observe(viewLifecycleOwner, Observer { errorMessage -> showFailToast(errorMessage) })
        viewModel?.success?.observe(viewLifecycleOwner, Observer {
            showSuccessToast(it)
        })
    }

    fun openLogin() {
        val activity = requireActivity()
        LoginActivity.showLogin(activity, true)
    }

    override fun getFragmentLayout(): Int {
        return R.layout.layout_of_edit_user_info
    }

    override fun getScreenNameForAnalytics(): String {
        return AnalyticEventName.EditProfile.name
    }

    fun hideLoading() {
        progressLoading?.visibility = View.GONE
    }

    fun showLoading() {
        progressLoading?.visibility = View.VISIBLE
    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        val nameValue: FontEditText = view.findViewById(R.id.nameValue)
        val titleOfFragment: TextView = view.findViewById(R.id.titleOfFragment)
        val birthdayValue: FontTextView = view.findViewById(R.id.birthdayValue)
        val radioGroup: RadioGroup = view.findViewById(R.id.gender)
        val cancelBtn: TextView = view.findViewById<FontTextView>(R.id.cancelBtn)
        val saveBtn: MainButton = view.findViewById(R.id.saveBtn)
        val layoutEmailFrame: RelativeLayout = view.findViewById(R.id.emailFrame)
        val textCountry: RelativeLayout = view.findViewById(R.id.emailError)
        val card: TextView = view.findViewById<FontTextView>(R.id.invalidEmail)
        val country: TextView = view.findViewById<FontTextView>(R.id.editEmail)
        val active_country: FontTextView = view.findViewById(R.id.emailValue)
        progressLoading = view.findViewById(R.id.progressLoading)

        val layoutMobileFrame: RelativeLayout = view.findViewById(R.id.phoneFrame)
        val textMobile: RelativeLayout = view.findViewById(R.id.phoneError)
        val active_mobile: FontTextView = view.findViewById(R.id.mobileValue)
        val validateMobileNo: TextView = view.findViewById<FontTextView>(R.id.validateMobileNo)

        // `context!!` throws if the fragment is not attached at this point.
        titleOfFragment.text = context!!.resources.getString(R.string.editUserInfo)

        // The literal string "null" is treated as missing and shown as an empty field.
        nameValue.setText(if (userProfile?.name != "null") userProfile?.fullName else "")
        active_country.setText(if (userProfile?.email != "null") userProfile?.email else "")
        birthdayValue.text = PersianClass.farsiNumbers(if (userProfile?.birthday != "null") userProfile?.birthday else "")
        validateMobileNo.setPaintFlags(validateMobileNo.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        country.setPaintFlags(country.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)


        // The number is shown left-aligned only when mobile is not "null", not null and not empty.
        // Any of those three cases leaves the field blank and right-aligned.
        if (userProfile?.mobile != "null") {
            if (userProfile?.mobile != null) {
                if (userProfile?.mobile != "") {
                    active_mobile.text = PersianClass.farsiNumbers(userProfile?.mobile)
                    active_mobile.gravity = Gravity.LEFT
                } else {
                    active_mobile.gravity = Gravity.RIGHT
                    active_mobile.text = ""
                }
            } else {
                active_mobile.gravity = Gravity.RIGHT
                active_mobile.text = ""
            }
        } else {
            active_mobile.gravity = Gravity.RIGHT
            active_mobile.text = ""
        }

        // Confirmed numbers turn blue and hide the warning. An unconfirmed non-empty number turns
        // red and shows it. An unconfirmed null or empty number leaves the layout defaults alone.
        if (userProfile?.isMobileConfirmed == true) {
            active_mobile.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_v6))
            textMobile.visibility = View.GONE
        } else {
            if (userProfile?.mobile?.isNotEmpty() == true) {
                active_mobile.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_v6))
                textMobile.visibility = View.VISIBLE
            }
        }

        if (userProfile?.isEmailConfirmed == true) {
            active_country.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_v6))
            textCountry.visibility = View.GONE
        } else {
            // This checks the displayed text rather than `email`, so an email stored as "null"
            // shows no pending warning.
            if (active_country.text.toString().isNotEmpty()) {
                textCountry.visibility = View.VISIBLE
                card.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_v6))
                card.text = requireContext().resources.getString(R.string.pendingEmail)
            }
        }

        // It is a var so that `onDateSelected` can replace it, and a reopened picker then starts
        // on the last chosen date.
        var birthdayPersianCalendar = PersianCalendar()
        val d = birthdayValue.text
        // Missing year, month or day parts parse as 0. A non-numeric part throws, and the catch
        // keeps the calendar at its default.
        if (d.isNotEmpty()) {
            try {
                birthdayPersianCalendar.setPersianDate(
                        Integer.parseInt(userProfile?.birthYear ?: "0"),
                        Integer.parseInt(userProfile?.birthMonth ?: "0"),
                        Integer.parseInt(userProfile?.birthDay ?: "0")
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        birthdayValue.setOnClickListener {
            // Built anew on every tap, with 1300 as the lowest selectable year.
            val picker = PersianDatePickerDialog(context)
                    .setPositiveButtonString("ثبت")
                    .setNegativeButton("").setTodayButton("")
                    .setTodayButtonVisible(true)
                    .setInitDate(birthdayPersianCalendar)
                    .setMaxYear(-1)
                    .setMinYear(1300)
                    .setActionTextColor(Color.GRAY)
                    .setTypeFace(FontHelper.mainFont(context))
                    .setListener(object : Listener {
                        override fun onDateSelected(persianCalendar: PersianCalendar) {
                            // Month and day are zero-padded to two digits. For example, year 1370,
                            // month 3, day 7 gives "1370/03/07".
                            val data =
                                    (persianCalendar.persianYear).toString() + "/" + (if (persianCalendar.persianMonth.toString().length == 1) "0" else "") + (persianCalendar.persianMonth).toString() + "/" + (if (persianCalendar.persianDay.toString().length == 1) "0" else "") + (persianCalendar.persianDay).toString()
                            birthdayValue.text = PersianClass.farsiNumbers(data)
                            // The profile keeps the ASCII-digit form, while the view shows the
                            // digits converted by `farsiNumbers`.
                            userProfile?.birthday = data
                            birthdayPersianCalendar = persianCalendar
                        }

                        override fun onDismissed() {}
                    })
            picker.show()
        }

        // Puts the cursor after the pre-filled name.
        nameValue.setSelection(nameValue.length())
        val radioMale: RadioButton = view.findViewById(R.id.maleBtn)
        val radioFemale: RadioButton = view.findViewById(R.id.femaleBtn)
        // A transparent button drawable hides the radio circles, so only the button backgrounds
        // and text show.
        radioMale.setButtonDrawable(android.R.color.transparent)
        radioFemale.setButtonDrawable(android.R.color.transparent)
        radioMale.typeface = FontHelper.mainFont(context)
        radioFemale.typeface = FontHelper.mainFont(context)

        // An unconfirmed email opens the login screen in email-link mode
        layoutEmailFrame.setOnClickListener {
            userProfile?.email?.let {
                // Only an explicit false acts here. A null confirmation flag, or a null email,
                // ignores the tap.
                if (userProfile?.isEmailConfirmed == false) {
                    val intent = Intent(context, LoginActivity::class.java)
                    intent.putExtra("emailLinkMode", true)
                    if (it.isNotEmpty()) {
                        intent.putExtra("myEmail", it)
                    }
                    if (activity != null) {
                        // Started from the activity rather than the fragment, so the result is
                        // delivered to the activity's `onActivityResult`.
                        activity?.startActivityForResult(intent, 27777)
                    }
                }
            }
        }

        layoutMobileFrame.setOnClickListener {
            // As with email, a null confirmation flag does nothing.
            if (userProfile?.isMobileConfirmed == false) {
                openLogin()
            }
        }




        // This is registered before the initial check below, so setting `isChecked` fires it. A
        // profile whose gender is null or anything other than "male" is rewritten as "female" when
        // the view opens.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.maleBtn) {
                userProfile?.gender = "male"
            } else {
                userProfile?.gender = "female"
            }
        }

        // The elvis binds tighter than `==`, so this is simply `gender == "male"`.
        if (userProfile?.gender ?: null == "male") {
            radioMale.isChecked = true
        } else {
            radioFemale.isChecked = true
        }

        // Leaves without calling `sendUserInfo`. Birthday and gender changes are already on the
        // shared profile object.
        cancelBtn.setOnClickListener { this.activity?.onBackPressed() }

        saveBtn.setSafeClickListener {
            // Birthday is not copied here because the picker listener has already stored it.
            userProfile?.fullName = nameValue.text.toString()
            // Persian or Arabic digits from the display are turned back into ASCII before sending.
            userProfile?.mobile = toAsciiDigits(active_mobile.text.toString())
            userProfile?.gender =
                    if (radioGroup.checkedRadioButtonId == R.id.maleBtn) "male" else "female"
            // The callback hides the loader whatever the outcome. Only a true result notifies
            // `editProfileCallback` and goes back, and that step assumes the host is
            // `MainActivity`, otherwise the cast throws.
            viewModel?.sendUserInfo(userProfile) {
                hideLoading()
                if (it) {
                    userProfile?.let { it1 ->
                        editProfileCallback?.editProfileIsDone(it1)
                    }
                    (context as MainActivity).onBackPressed()
                }

            }
            showLoading()
        }
    }

    private fun toAsciiDigits(s: String): String = s.map { c ->
        when (c) {
            in '\u06F0'..'\u06F9' -> '0' + (c - '\u06F0')
            in '\u0660'..'\u0669' -> '0' + (c - '\u0660')
            else -> c
        }
    }.joinToString("")

    /**
     * Called only after a save that reported success, with the edited profile.
     */
    interface EditProfileCallback {
        fun editProfileIsDone(userInfo: UserProfile)
    }
}
