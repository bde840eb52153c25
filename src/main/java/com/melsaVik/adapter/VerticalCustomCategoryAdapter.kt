/*
 * Lists custom category entries in which header rows and ordinary rows share one layout but are
 * styled differently. Header rows get a blue, larger, bold title and no divider. Ordinary rows get
 * the theme's tertiary text colour, a smaller regular font and a divider only when another
 * ordinary row follows. setData swaps the backing list and asks RecyclerView to rebind every
 * position. A tap runs the row's action when it has one.
 */
package com.melsaVik.adapter

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.componentFlexViews.DividerComponent
import com.melsaVik.models.CustomCategoryComponentModel
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.soldaria.R
import com.model.CallToActionHandler

class VerticalCustomCategoryAdapter(
    private val context: Context,
    private var filterList: ArrayList<CustomCategoryComponentModel.ItemModel>
) : RecyclerView.Adapter<VerticalCustomCategoryAdapter.MyViewHolder>() {

    override fun getItemCount(): Int {
        return filterList.size
    }

    /**
     * Keeps the passed list reference as is, so later edits to that list appear at the next bind.
     * notifyDataSetChanged then rebinds every position.
     */
    fun setData(filterList: ArrayList<CustomCategoryComponentModel.ItemModel>) {
        this.filterList = filterList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val item = filterList[position]
        holder.title.text = item.title

        // isHeader must be non-null. Colour, size, font and divider are set in both branches
        // because after setData the same position can switch between header and ordinary row, and
        // a holder keeps whatever its last bind set.
        if (item.isHeader!!) {
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.blue_v6))
            holder.dividerFrame.visibility = View.GONE
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.titleText16))
            holder.title.typeface = FontHelper.getMainBoldFont(context)
        } else {
            // context must be an Activity here, since it is cast so AttributeHelper can read the
            // theme's tertiary text colour.
            holder.title.setTextColor(
                ContextCompat.getColor(
                    context,
                    AttributeHelper.get(context as Activity, android.R.attr.textColorTertiary)
                )
            )
            holder.dividerFrame.visibility = View.VISIBLE
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.titleText14))
            holder.title.typeface = FontHelper.mainFont(context)
            // The divider is hidden on the last row and on a row directly before a header.
            // INVISIBLE still keeps its space, unlike GONE on headers. For example, in [header, a,
            // b, header, c], only a shows a divider.
            if (position < itemCount - 1) {
                if (filterList[position + 1].isHeader!!)
                    holder.dividerFrame.visibility = View.INVISIBLE
                else
                    holder.dividerFrame.visibility = View.VISIBLE
            } else
                holder.dividerFrame.visibility = View.INVISIBLE

        }

        // item is captured when the row is bound, and a tap on a row with a null action does
        // nothing.
        holder.itemView.setOnClickListener {
            if (item.action != null) {
                CallToActionHandler(item.action!!).doClick(context)
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_adapter_component_custom_category, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Only the view lookups happen here; all styling is left to onBindViewHolder because it
     * depends on whether the row is a header.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var dividerFrame: DividerComponent

        init {
            title = itemView.findViewById(R.id.title)
            dividerFrame = itemView.findViewById(R.id.dividerFrame)
        }

    }


}
