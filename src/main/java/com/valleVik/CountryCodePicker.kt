package com.valleVik

import android.content.Context
import android.graphics.Typeface
import android.telephony.PhoneNumberUtils
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.soldaria.databinding.CountryCodePickerLayoutCodePickerBinding
import java.util.Locale

/**
 * Country code selector shown next to the mobile number field on the login pages. It shows the
 * selected country's flag and calling code; a tap asks the host (OnMyClickListener) to open the
 * country list, and the list hands the choice back through setSelectedCountry. Starts with Iran.
 */
class CountryCodePicker : RelativeLayout {

    /** Asked to show the country list when the picker is tapped. */
    interface OnMyClickListener {
        fun show()
    }

    /** Told about every newly selected country. */
    fun interface OnCountryChangeListener {
        fun onCountrySelected(country: Country?)
    }

    private lateinit var binding: CountryCodePickerLayoutCodePickerBinding
    private var selectedCountry: Country? = null
    private var phoneNumberTextView: TextView? = null
    private var onMyClickListener: OnMyClickListener? = null
    private var onCountryChangeListener: OnCountryChangeListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        binding = CountryCodePickerLayoutCodePickerBinding.inflate(LayoutInflater.from(context), this, true)
        val openList = View.OnClickListener { onMyClickListener?.show() }
        binding.clickConsumerRly.setOnClickListener(openList)
        binding.countryCodeHolderRly.setOnClickListener(openList)
        // "+98" must read left to right even on a right-to-left page
        binding.selectedCountryTv.textDirection = View.TEXT_DIRECTION_LTR
        showCountry(CountryUtils.getCountryByIso(CountryUtils.DEFAULT_COUNTRY_ISO))
    }

    /** Calling code of the selected country without '+', e.g. "98". */
    val selectedCountryCode: String
        get() = selectedCountry?.phoneCode ?: ""

    fun setTypeFace(typeface: Typeface?) {
        binding.selectedCountryTv.typeface = typeface
    }

    /**
     * The field the number is typed into; it is switched to phone input, and whether it has focus
     * decides if the country list opens with the keyboard (shouldOpenKeyboard).
     */
    fun registerPhoneNumberTextView(textView: TextView) {
        phoneNumberTextView = textView
        textView.inputType = InputType.TYPE_CLASS_PHONE
    }

    fun setOnMyClickListener(listener: OnMyClickListener?) {
        onMyClickListener = listener
    }

    fun setOnCountryChangeListener(listener: OnCountryChangeListener?) {
        onCountryChangeListener = listener
    }

    /**
     * The country list opens its keyboard only when the user was already typing the number, so
     * the keyboard does not jump up for a user who only taps around.
     */
    fun shouldOpenKeyboard(): Boolean {
        return phoneNumberTextView?.hasFocus() == true
    }

    fun setSelectedCountry(country: Country) {
        showCountry(country)
        onCountryChangeListener?.onCountrySelected(country)
    }

    /**
     * Whether the number (national form, Persian or Latin digits, spaces and dashes allowed) is a
     * valid phone number of the selected country. Null or blank input is never valid.
     */
    fun localIsValid(number: String?): Boolean {
        val country = selectedCountry ?: return false
        if (number.isNullOrBlank()) return false
        val digits = StringBuilder()
        for (ch in number) {
            when {
                ch in '0'..'9' -> digits.append(ch)
                ch in '\u06F0'..'\u06F9' -> digits.append('0' + (ch - '\u06F0'))
                ch in '\u0660'..'\u0669' -> digits.append('0' + (ch - '\u0660'))
                ch == '+' && digits.isEmpty() -> digits.append(ch)
                ch == ' ' || ch == '-' || ch == '(' || ch == ')' -> Unit
                else -> return false
            }
        }
        if (digits.length < 4) return false
        return PhoneNumberUtils.formatNumberToE164(digits.toString(), country.iso.uppercase(Locale.ENGLISH)) != null
    }

    private fun showCountry(country: Country?) {
        selectedCountry = country
        if (country == null) {
            binding.selectedCountryTv.text = ""
            binding.flagHolderLly.visibility = View.GONE
            binding.flagImv.visibility = View.GONE
            return
        }
        binding.selectedCountryTv.text = toPersianDigits("+" + country.phoneCode)
        val flag = CountryUtils.getFlagDrawableResId(country)
        if (flag != 0) {
            binding.flagImv.setImageResource(flag)
            binding.flagImv.visibility = View.VISIBLE
            binding.flagHolderLly.visibility = View.VISIBLE
        } else {
            binding.flagImv.visibility = View.GONE
            binding.flagHolderLly.visibility = View.GONE
        }
    }

    private fun toPersianDigits(text: String): String {
        val out = StringBuilder(text.length)
        for (ch in text) {
            out.append(if (ch in '0'..'9') '\u06F0' + (ch - '0') else ch)
        }
        return out.toString()
    }
}
