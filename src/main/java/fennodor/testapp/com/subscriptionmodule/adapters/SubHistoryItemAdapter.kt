/*
 * Displays a list of SubPlanModel subscription plans in a RecyclerView, with one row layout picked
 * for the whole adapter from its SubHistoryTabs mode. setData swaps in the backing list and asks
 * for a full rebind. onCreateViewHolder inflates the mode's layout, and MyViewHolder looks up its
 * text views once per row. onBindViewHolder then fills those views from the model at that
 * position, passing digits and prices through PersianClass helpers. The discount fields appear
 * only for a real discount, and the warning appears only on the first row.
 */
package fennodor.testapp.com.subscriptionmodule.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.helpers.PersianClass
import fennodor.testapp.com.subscriptionmodule.R
import fennodor.testapp.com.subscriptionmodule.enums.SubHistoryTabs
import fennodor.testapp.com.subscriptionmodule.models.SubPlanModel

class SubHistoryItemAdapter(private val context: Context, private val mode: SubHistoryTabs) :
    RecyclerView.Adapter<SubHistoryItemAdapter.MyViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setData is called; this adapter replaces the
     * list whole and never edits it.
     */
    private var subscriptionPlans: ArrayList<SubPlanModel> = arrayListOf()

    private fun String.toFarsiDigits(): String {
        return PersianClass.farsiNumbers(this)
    }

    /**
     * The when has no else branch, so it covers every SubHistoryTabs value; viewType is ignored
     * and every row of one adapter uses the same layout.
     */
    private fun getLayoutId(): Int = when (mode) {
        SubHistoryTabs.Active -> R.layout.plus_history_child_list_active_item
        SubHistoryTabs.Reserved -> R.layout.plus_history_child_list_reserved_item
        SubHistoryTabs.Done -> R.layout.plus_history_child_list_dene_item
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    fun getItem(position: Int): SubPlanModel {
        return subscriptionPlans.get(position)
    }

    override fun getItemCount(): Int {
        return subscriptionPlans.size
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list reach the
     * screen only after another notify call.
     */
    fun setData(subscriptionPlanList: ArrayList<SubPlanModel>) {
        this.subscriptionPlans = subscriptionPlanList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = subscriptionPlans[position]
        holder.title.text = model.title
        holder.price.text = PersianClass.getPriceFormatWithoutToman(model.price)
        holder.discountPrice.text = PersianClass.getPriceFormatWithoutToman(model.discountPrice)
        holder.startDate.text = model.shamsiStartDate?.toFarsiDigits()
        holder.endDate.text = model.shamsiEndDate?.toFarsiDigits()
        // The percent is formatted through the offPercentFormat string resource first, and the
        // digits are converted afterwards.
        holder.offPercent.text = String.format(
            context.getString(R.string.offPercentFormat, model.offPercent)
        ).toFarsiDigits()

        // Null discountPrice becomes "0" and hides the fields; "" passes the first test but fails
        // isEmpty; "5000" shows both views and strikes through the discount text.
        if ((model.discountPrice ?: "0") != "0" && model.discountPrice?.isEmpty() != true) {
            holder.discountPrice.visibility = View.VISIBLE
            holder.offPercent.visibility = View.VISIBLE
            holder.discountPrice.paintFlags =
                holder.discountPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.discountPrice.visibility = View.GONE
            holder.offPercent.visibility = View.GONE
        }
        // Only the row at position 0 shows the warning; the safe call skips layouts that have no
        // warning view.
        if (position == 0)
            holder.warning?.visibility = View.VISIBLE
        else
            holder.warning?.visibility = View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(context).inflate(
                getLayoutId(), parent, false
            )
        return MyViewHolder(view)
    }

    /**
     * warning is nullable because findViewById returns null when the inflated layout lacks that
     * id.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var warning: TextView? = itemView.findViewById(R.id.warning)
        var startDate: TextView = itemView.findViewById(R.id.startDate)
        var endDate: TextView = itemView.findViewById(R.id.endDate)
        var offPercent: TextView = itemView.findViewById(R.id.offPercent)
        var price: TextView = itemView.findViewById(R.id.price)
        var discountPrice: TextView = itemView.findViewById(R.id.discountPrice)
    }
}
