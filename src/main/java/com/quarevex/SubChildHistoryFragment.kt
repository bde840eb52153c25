/*
 * Shows one tab of subscription plan history: the plans go into a RecyclerView, and a FrameLayout
 * above it gets either an empty-state panel or a remaining-days card. newInstance packs the plan
 * list as JSON and the tab as its enum name into the fragment arguments. onCreateView reads them
 * back, binds the views, fills the adapter and then picks what goes into the FrameLayout. Both
 * helpers add to staticViews, so bindViews must run first.
 */
package com.quarevex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnonex.MainActivity
import com.fennodor.views.MainButton
import com.fennodor.views.SimpleDividerItemDecoration
import com.soldaria.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig
import fennodor.testapp.com.subscriptionmodule.adapters.SubHistoryItemAdapter
import fennodor.testapp.com.subscriptionmodule.enums.SubHistoryTabs
import fennodor.testapp.com.subscriptionmodule.models.SubDayRemainingModel
import fennodor.testapp.com.subscriptionmodule.models.SubPlanModel
import fennodor.testapp.com.subscriptionmodule.views.PlanDayRemainingView

class SubChildHistoryFragment : Fragment() {

    /**
     * Holds the empty-state panel or the current-plan card; both are added on top of whatever the
     * layout already holds there.
     */
    private lateinit var staticViews: FrameLayout
    private lateinit var recyclerList: RecyclerView
    /**
     * Replaced in onCreateView by the list parsed from the "planList" argument.
     */
    private var planList: ArrayList<SubPlanModel> = arrayListOf()
    /**
     * Active until onCreateView reads the tab from the arguments; it picks the adapter mode, the
     * empty-state text and whether the current-plan card can appear.
     */
    private var currentTab: SubHistoryTabs = SubHistoryTabs.Active

    private fun bindViews(v: View) {
        staticViews = v.findViewById(R.id.staticViews)
        recyclerList = v.findViewById(R.id.recycleList)
    }

    /**
     * Adds the card only on the Active tab with a non-empty list, and only when getCurrentPlan
     * returns a plan. An empty list has already shown the empty state, so this card and that panel
     * never both appear.
     */
    private fun addCurrentPlanView() {
        if (currentTab == SubHistoryTabs.Active && planList.isNotEmpty()) {
            SubscriptionConfig.getCurrentPlan(requireContext())?.let { currentPlan ->
                val currentView = PlanDayRemainingView(requireContext())
                currentView.initView(
                    SubDayRemainingModel(
                        currentPlan.remainingDays,
                        SubscriptionConfig.userIsInSub(requireContext()),
                        false,
                        currentPlan.reservedDay
                    )
                )
                staticViews.addView(currentView)
            }
        }
    }

    private fun showEmptyState() {
        // Inflated with attachToRoot false, so it is not attached until the addView call at the
        // end.
        val emptyLayout =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.plus_history_list_empty_layout, staticViews, false)
        // Each case fills the same format string with its own tab title.
        val icon = emptyLayout.findViewById<ImageView>(R.id.emptyImage)
        val label = emptyLayout.findViewById<TextView>(R.id.emptyLabel)
        val actionButton = emptyLayout.findViewById<MainButton>(R.id.emptyActionButton)
        when (currentTab) {
            SubHistoryTabs.Active -> {
                icon.setImageResource(R.drawable.fidiplus_empty_active)
                label.text =
                    String.format(
                        getString(R.string.plusHistoryEmptyList),
                        getString(R.string.plusActiveTabTitle)
                    )
                // Only the Active tab shows a purchase action. The host is cast to MainActivity,
                // so the cast throws if another activity hosts this fragment.
                actionButton.visibility = View.VISIBLE
                actionButton.setOnClickListener {
                    (activity as MainActivity).showSubPurchasePage()
                }
            }
            SubHistoryTabs.Done -> {
                icon.setImageResource(R.drawable.fidiplus_empty_finish)
                label.text =
                    String.format(
                        getString(R.string.plusHistoryEmptyList),
                        getString(R.string.plusDoneTabTitle)
                    )
            }
            SubHistoryTabs.Reserved -> {
                icon.setImageResource(R.drawable.fidiplus_empty_reserve)
                label.text =
                    String.format(
                        getString(R.string.plusHistoryEmptyList),
                        getString(R.string.plusReservedTabTitle)
                    )
            }
        }
        staticViews.addView(emptyLayout)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_plus_history_child, container, false)
        // Must run before showEmptyState and addCurrentPlanView, which use the lateinit
        // staticViews.
        bindViews(view)
        planList =
            Gson().fromJson(
                arguments?.getString("planList"),
                object : TypeToken<ArrayList<SubPlanModel>>() {}.type
            )
        currentTab =
            SubHistoryTabs.valueOf(arguments?.getString("currentTab") ?: SubHistoryTabs.Active.name)
        recyclerList.layoutManager = LinearLayoutManager(requireContext())
        recyclerList.addItemDecoration(
            SimpleDividerItemDecoration(
                requireContext(),
            )
        )
        val adapter = SubHistoryItemAdapter(requireContext(), currentTab)
        adapter.setData(planList)
        recyclerList.adapter = adapter
        // An empty list shows the empty state. For example, an empty Done tab gets the finish icon
        // and no button.
        if (planList.isEmpty())
            showEmptyState()
        addCurrentPlanView()
        return view
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {

        fun newInstance(
            planList: ArrayList<SubPlanModel>?,
            currentTab: SubHistoryTabs
        ): SubChildHistoryFragment {
            return SubChildHistoryFragment().apply {
                // A null list is stored as "[]", so an empty result reaches onCreateView as an
                // empty list and shows the empty state.
                Bundle().apply {
                    putString(
                        "planList",
                        Gson().toJson(planList ?: arrayListOf<SubPlanModel>())
                    )
                    putString("currentTab", currentTab.name)
                }.also { arguments = it }
            }
        }
    }
}
