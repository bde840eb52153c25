/*
 * Shows the payment result page for a subscription plan. The plan and a currency flag arrive as
 * fragment arguments, the plan is listed through a basket plan adapter, and the return button asks
 * MainActivity to remove the subscription payment pages. newInstance serializes the plan to JSON
 * with Gson and onCreateViewBase reads it back, so both sides must use the same "plan" and
 * "isRial" keys.
 */
package com.quarevex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnonex.MainActivity
import com.fennodor.superClasses.BaseFragment
import com.fennodor.views.MainButton
import com.fennodor.views.SimpleDividerItemDecoration
import com.soldaria.R
import com.google.gson.Gson
import fennodor.testapp.com.subscriptionmodule.adapters.AdapterForBasketSubscriptionPlanList
import fennodor.testapp.com.subscriptionmodule.models.SubPlanModel

class SubSuccessPaymentFragment : BaseFragment() {

    private var returnButton: MainButton? = null
    private var plan: SubPlanModel? = null
    private var planAdapter: AdapterForBasketSubscriptionPlanList? = null
    /**
     * Overwritten in onCreateViewBase, where missing arguments give false rather than this
     * default.
     */
    private var isRial = true

    override fun getFragmentLayout(): Int = R.layout.fragment_sub_payment_result

    override fun getScreenNameForAnalytics(): String = ""

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        // A missing "plan" argument yields a null string, and Gson returns null for it, leaving
        // plan null.
        plan = Gson().fromJson(arguments?.getString("plan"), SubPlanModel::class.java)
        isRial = arguments?.getBoolean("isRial") ?: false

        (view.findViewById<View>(R.id.titleOfFragment) as TextView).text =
            resources.getString(R.string.plusBasketTitle)
        val plansRecycler = view.findViewById<RecyclerView>(R.id.plan).apply {
            layoutManager = LinearLayoutManager(this@SubSuccessPaymentFragment.context)
            // Nested scrolling is off, so the list moves with its parent instead of scrolling on
            // its own.
            isNestedScrollingEnabled = false
            addItemDecoration(SimpleDividerItemDecoration(requireContext()))
        }

        planAdapter = AdapterForBasketSubscriptionPlanList(requireActivity(), plan, false)
        // The back toolbar is hidden, which leaves the return button as the page's own way out.
        view.findViewById<View>(R.id.backToolbar).visibility = View.INVISIBLE

        returnButton = view.findViewById(R.id.returnButton)
        returnButton?.setSafeClickListener {
            (activity as MainActivity).removeSubPaymentPages()
        }

        plansRecycler.adapter = planAdapter
        // The currency is switched after the adapter is attached, using the flag read from the
        // arguments.
        planAdapter?.changeCurrency(isRial)
    }

    companion object {
        fun newInstance(subPlanModel: SubPlanModel, isRial: Boolean): SubSuccessPaymentFragment =
            SubSuccessPaymentFragment().apply {
                arguments = Bundle().apply {
                    putString("plan", Gson().toJson(subPlanModel))
                    putBoolean("isRial", isRial)
                }
            }
    }

    /**
     * No ViewModel is set up; all displayed data comes from the arguments.
     */
    override fun configViewModel() = Unit
}
