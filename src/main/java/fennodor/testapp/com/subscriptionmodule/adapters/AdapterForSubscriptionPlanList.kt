/*
 * Lists purchasable subscription plans, one card per SubPlanModel, and reports a chosen plan
 * through onPlanClicked. setData swaps in a new list and refreshes every row. onBindViewHolder
 * then fills each card from its plan, hiding the discount and description when they are absent and
 * tinting the title card with the plan's color.
 */
package fennodor.testapp.com.subscriptionmodule.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.helpers.PersianClass
import fennodor.testapp.com.subscriptionmodule.R
import fennodor.testapp.com.subscriptionmodule.models.SubPlanModel
import fennodor.testapp.com.subscriptionmodule.views.SmallSubButton

class AdapterForSubscriptionPlanList(
        val context: Context,
        val onPlanClicked: (SubPlanModel) -> Unit
) :
        RecyclerView.Adapter<AdapterForSubscriptionPlanList.MyViewHolder>() {

    /**
     * Starts empty, so no rows show until setData is called. getItem indexes this list and throws
     * for any position outside it.
     */
    var subscriptionPlanList: ArrayList<SubPlanModel> = arrayListOf()

    fun getItem(position: Int): SubPlanModel{
        return subscriptionPlanList[position]
    }

    override fun getItemCount(): Int {
        return subscriptionPlanList.size
    }

    fun setData(subscriptionPlanList: ArrayList<SubPlanModel>) {
        this.subscriptionPlanList = subscriptionPlanList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
                LayoutInflater
                        .from(context)
                        .inflate(R.layout.layout_of_subscription_plan, parent, false)

        return MyViewHolder(view)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        with(subscriptionPlanList[position]) {

            // Keeps the plan in a named value, so the click lambdas below pass this row's plan
            // instead of resolving this inside holder.apply, where it is the holder.
            val p = this

            holder.apply {

                title.text = this@with.title
                price.text = PersianClass.getPriceFormatWithoutToman((this@with.price))
                description.text = PersianClass.farsiNumbers((this@with.description))
                discountPrice.text = PersianClass.getPriceFormatWithoutToman(this@with.discountPrice)

                // The discount shows only when it is non-null, not "0" and non-empty.
                if (this@with.discountPrice ?: "0" != "0"  && this@with.discountPrice.toString().isNotEmpty()) {
                    discountPrice.paintFlags = discountPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    discountPrice.visibility = View.VISIBLE
                } else
                    discountPrice.visibility = View.GONE

                // Plans without a color fall back to a fixed hex color. A color string that
                // Color.parseColor cannot read makes it throw IllegalArgumentException.
                titleCard.setCardBackgroundColor(Color.parseColor(this@with.color ?: "#EF5661"))

                // Only a non-null empty description hides it. A null description still takes the
                // visible branch, because null == true is false. The divider goes INVISIBLE rather
                // than GONE, so it keeps its space in the layout.
                if (this@with.description?.isEmpty() == true) {
                    description.visibility = View.GONE
                    divider.visibility = View.INVISIBLE
                } else {
                    description.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE
                }

                // The button and the whole row both report the same plan, so either tap reaches
                // onPlanClicked.
                buyBtn.setSafeClickListener {
                    onPlanClicked(p)
                }

                itemView.setOnClickListener {
                    onPlanClicked(p)
                }

            }

        }

    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var title: TextView = itemView.findViewById(R.id.title)
        var price: TextView = itemView.findViewById(R.id.price)
        var discountPrice: TextView = itemView.findViewById(R.id.discountPrice)
        var buyBtn: SmallSubButton = itemView.findViewById(R.id.buyBtn)
        var description: TextView = itemView.findViewById(R.id.description)
        var divider: View = itemView.findViewById(R.id.divider)
        var titleCard: CardView = itemView.findViewById(R.id.titleCard)

    }

}
