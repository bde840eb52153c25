/*
 * Shows the final page of a merge: the linked phone number and email, plus a control that finishes
 * the host activity. newInstance stores both values in fields. bindViews reads them when the view
 * is created and passes them to showMergedInfo, which fills string-resource templates; the phone
 * first goes through PersianClass.farsiNumbers. bindViews also hides the host's back and later
 * controls, so the host must be a LoginActivity.
 */
package com.quarevex

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.welnonex.LoginActivity
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.fennodor.superClasses.BaseFragment
import com.soldaria.R
import com.melleRio.LoginViewModel

class EmailLinkWithPhoneFragment : BaseFragment() {
    private var phoneView: TextView? = null
    private var emailView: TextView? = null
    private var mergeView: TextView? = null
    private var andView: TextView? = null
    /**
     * Empty until newInstance assigns them; the page shows whatever they hold when the view is
     * built.
     */
    private var mergeMobile: String = ""
    private var mergeEmail: String = ""
    override fun configViewModel() {
        val loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    override fun getFragmentLayout(): Int
        = R.layout.email_link_phone_third_page
    override fun getScreenNameForAnalytics(): String
        = this.javaClass.simpleName
    /**
     * Only finishMerge is handled; it closes the host activity instead of returning to an earlier
     * page.
     */
    val finishClickListener: View.OnClickListener = View.OnClickListener { view ->
        try {
            when (view.id) {
                R.id.finishMerge -> requireActivity().finish()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewBase(v: View, inflater: LayoutInflater) {
        bindViews(v)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindViews(v: View) {
        phoneView = v.findViewById<View>(R.id.phoneTxt) as TextView
        andView = v.findViewById<View>(R.id.and) as TextView
        mergeView = v.findViewById<View>(R.id.mergeTxt) as TextView
        emailView = v.findViewById<View>(R.id.emailTxt) as TextView
        val finishTxt = v.findViewById<TextView>(R.id.finishMerge)
        // The labels use the regular font and the two values the bold one.
        mergeView?.typeface = FontHelper.mainFont(activity)
        andView?.typeface = FontHelper.mainFont(activity)
        emailView?.typeface = FontHelper.getMainBoldFont(activity)
        phoneView?.typeface = FontHelper.getMainBoldFont(activity)
        finishTxt.setOnClickListener(finishClickListener)
        // Runs after the lookups because showMergedInfo skips a view that is still null. The two
        // lines after it cast the activity, so a different host type throws here.
        showMergedInfo(mergeMobile, mergeEmail)
        (activity as LoginActivity).back.visibility = View.INVISIBLE
        (activity as LoginActivity).later.visibility = View.INVISIBLE
    }

    /**
     * Each resource template is filled with one value through String.format; a null email is
     * printed as "null".
     */
    private fun showMergedInfo(mergePhone: String?, mergeEmail: String?) {
        if (phoneView != null) {
            phoneView!!.text = String.format(requireContext().resources.getString(R.string.phone), PersianClass.farsiNumbers(mergePhone))
        }
        if (emailView != null) {
            emailView!!.text = String.format(requireContext().resources.getString(R.string.email), mergeEmail)
        }
    }

    companion object {
        /**
         * Both values are assigned directly on the new instance before it is attached.
         */
        fun newInstance(mergedPhone: String, mergedEmail: String): EmailLinkWithPhoneFragment {
            val fragment = EmailLinkWithPhoneFragment()
            fragment.mergeEmail = mergedEmail
            fragment.mergeMobile = mergedPhone
            return fragment
        }
    }
}
