/*
 * Hosts a vertical RecyclerView of subscription plans inside a FrameLayout and forwards plan taps
 * to onPlanClicked. The init block inflates the layout, wires the list and its adapter, then
 * attaches it, so setData works on any constructed instance.
 */
package fennodor.testapp.com.subscriptionmodule.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.views.VerticalSpaceItemDecoration
import fennodor.testapp.com.subscriptionmodule.R
import fennodor.testapp.com.subscriptionmodule.adapters.AdapterForSubscriptionPlanList
import fennodor.testapp.com.subscriptionmodule.models.SubPlanModel

class PlansView(context: Context) : FrameLayout(context) {
    init {
        // Inflated unattached so the list is fully configured before addView makes it a child.
        val v = LayoutInflater.from(context).inflate(R.layout.plans_view_layout, this, false)
        setupRecyclerView(v)
        addView(v)
    }

    private lateinit var adapter: AdapterForSubscriptionPlanList
    var onPlanClicked: ((SubPlanModel) -> Unit)? = null

    private fun setupRecyclerView(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycleList)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        // onPlanClicked is read at tap time, so it may be assigned after construction; while it is
        // null, taps do nothing.
        adapter = AdapterForSubscriptionPlanList(context) {
            onPlanClicked?.invoke(it)
        }
        recyclerView.addItemDecoration(
            VerticalSpaceItemDecoration(
                context.resources.getDimensionPixelOffset(
                    R.dimen.padding_size30
                )
            )
        )
        recyclerView.adapter = adapter
    }

    fun setData(dataList: ArrayList<SubPlanModel>) {
        adapter.setData(dataList)
    }
}
