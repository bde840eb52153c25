/*
 * Shows the subscription purchase page. It asks PlusPurchaseViewModel for the plan list, and once
 * the list arrives successfully it places a PlansView header into the flex component wrapper and
 * loads the plan purchase page template beneath it. Choosing a plan replaces this fragment with
 * SubscriptionBasketFragment for that plan. The optional ActionHandleModel goes both to the server
 * fetch and, through its input, to the flex page. The wrapper is marked active when the view is
 * created and inactive when the view is destroyed.
 */
package com.quarevex

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentPagesTemplateMapper
import com.melsaVik.componentFlexViews.componentFlexCore.FlexComponentWrapperView
import com.enums.FlexLoadingMode
import com.fennodor.AnalyticEventName
import com.fennodor.interfaces.VMStatus
import com.fennodor.models.ActionHandleModel
import com.fennodor.superClasses.BaseFragment
import com.soldaria.R
import com.google.android.material.appbar.AppBarLayout
import com.dorririx.FragmentCentralManger
import com.melleRio.PlusPurchaseViewModel
import fennodor.testapp.com.subscriptionmodule.models.SubPlanModel
import fennodor.testapp.com.subscriptionmodule.views.PlansView

class SubPurchaseFragment : BaseFragment() {

    /**
     * Set only through newInstance(action); it stays null when the no-argument factory is used.
     */
    private var action: ActionHandleModel? = null
    private var flexWrapperView: FlexComponentWrapperView? = null
    private var viewModel: PlusPurchaseViewModel? = null

    override fun getFragmentLayout(): Int = R.layout.fragment_plus_purchase

    override fun getScreenNameForAnalytics(): String =
        AnalyticEventName.PlusPurchasePageOpen.name

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        bindViews(view)
        // Views are bound first, since setFlexActive does nothing while flexWrapperView is null.
        setFlexActive(true)
        loadPlans()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun configViewModel() {
        viewModel = ViewModelProvider(this)[PlusPurchaseViewModel::class.java]
        viewModel?.planList?.observe(
            viewLifecycleOwner
        ) { resource ->
            val dataList = resource.data
            // Any non-success status or a missing list shows the generic failure toast instead of
            // the plans.
            if (resource.status == VMStatus.SUCCESS && dataList != null) {
                showPlans(dataList)
            } else {
                showFailToast(R.string.generalFailMessage)
            }
        }
    }

    private fun setFlexActive(active: Boolean) {
        flexWrapperView?.parentIsActive = active
    }

    private fun loadPlans() {
        // Sends the action held in the field; with a null viewModel the request is skipped.
        viewModel?.fetchListFromServer(action)
    }

    private fun bindViews(view: View) {
        val appBar = view.findViewById<AppBarLayout>(R.id.mainAppBar)

        flexWrapperView = view.findViewById(R.id.flexWrapperView)

        //swipe
        swipeRefreshView = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshView)
        //title
        (view.findViewById<View>(R.id.titleOfFragment) as TextView).text =
            getString(R.string.plus_purchase_page_label)

    }

    private fun loadPlanPage() {
        // Loads the plan purchase template with the action's input and centered loading. It runs
        // only from showPlans, so the page appears only after the plans load successfully.
        flexWrapperView?.dataSetup(
            ComponentPagesTemplateMapper.SUB_PLAN_PURCHASE_KEY_PAGE,
            action?.input,
            null,
            null, FlexLoadingMode.Center
        )
    }

    private fun showPlans(dataList: ArrayList<SubPlanModel>) {
        // If the wrapper is missing no header is added, but loadPlanPage below still runs and
        // handles the null itself.
        flexWrapperView?.let { flex ->
            val plansView = PlansView(requireContext()).apply {
                setData(dataList)
                // Picking a plan opens the basket for that plan in place of this page.
                onPlanClicked = { plan ->
                    FragmentCentralManger(requireContext()).replaceFragment(
                        SubscriptionBasketFragment.newInstance(plan)
                    )
                }
            }
            // The plans list is added as a header above the flex page content.
            flex.addViewHeader(plansView)
        }
        loadPlanPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Marks the wrapper inactive once the view is gone, matching the activation in
        // onCreateViewBase.
        setFlexActive(false)
    }

    companion object {
        fun newInstance(): SubPurchaseFragment {
            return SubPurchaseFragment()
        }

        fun newInstance(action: ActionHandleModel?): SubPurchaseFragment {
            // The action is stored in a field, not in the fragment arguments.
            return SubPurchaseFragment().apply { this.action = action }
        }
    }
}
