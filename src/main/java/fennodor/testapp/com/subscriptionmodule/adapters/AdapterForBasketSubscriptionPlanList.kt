/*
 * Shows a single subscription plan in a one-row list, using either the basket layout or the
 * bought-plan layout as chosen by inBasket. The plan is held in subPlan and drawn in
 * onBindViewHolder. changeCurrency flips a shared flag and rebinds the row, so the price and its
 * label switch together between the formatted toman price and priceUSD.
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
import fennodor.testapp.com.subscriptionmodule.models.SubPlanModel

class AdapterForBasketSubscriptionPlanList(
        val context: Context,
        var subPlan: SubPlanModel?,
        val inBasket: Boolean = true
) : RecyclerView.Adapter<AdapterForBasketSubscriptionPlanList.MyViewHolder>() {

    /**
     * Read on each bind. It starts true, so the toman price is shown until changeCurrency(false)
     * is called.
     */
    private var showTomanPrice = true

    public fun changeCurrency(rial: Boolean) {
        this.showTomanPrice = rial

        // Forces the single row to rebind, so the price and its label pick up the new flag.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutRes =
                if (inBasket)
                    R.layout.layout_of_subscription_plan_basket
                else
                    R.layout.layout_of_plan_bought

        val view =
                LayoutInflater
                        .from(context)
                        .inflate(layoutRes, parent, false)

        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // When subPlan is null nothing is set, yet getItemCount still reports one row, so the
        // inflated layout's own text stays visible.
        subPlan?.let {

            holder.title.text = it.title
            holder.price.text = if (showTomanPrice) PersianClass.getPriceFormatWithoutToman(it.price) else it.priceUSD?.toString()
            holder.discountPrice.text = PersianClass.getPriceFormatWithoutToman(it.discountPrice)

            // The discount shows only when it is non-null, not "0" and not empty. For example, a
            // null or "0" discount hides the field.
            if (it.discountPrice ?: "0" != "0" && it.discountPrice.toString().isNotEmpty()) {
                holder.discountPrice.paintFlags = holder.discountPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.discountPrice.visibility = View.VISIBLE
            } else
                holder.discountPrice.visibility = View.GONE

            holder.priceLabel.text = context.getString(if(showTomanPrice) R.string.tomanLabel else R.string.dollarLabel)

        }

    }

    override fun getItemCount(): Int {
        return 1
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var title: TextView = itemView.findViewById(R.id.title)
        var price: TextView = itemView.findViewById(R.id.price)
        var discountPrice: TextView = itemView.findViewById(R.id.discountPrice)
        var planLimitation: TextView = itemView.findViewById(R.id.planLimitation)
        var priceLabel: TextView = itemView.findViewById(R.id.priceLabel)

    }


}
