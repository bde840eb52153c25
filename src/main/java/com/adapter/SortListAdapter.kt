/*
 * Lists sort options as a text menu in which the selected key is drawn in a blue colour and the
 * others in the theme's tertiary text colour. The selection is fixed when the adapter is built. A
 * tap only reports the row's key through itemClickedInterface and does not change which row is
 * highlighted.
 */
package com.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.models.orderItem
import com.soldaria.R

class SortListAdapter(
    private val context: Context, private val sortItems: List<orderItem>,
    prevSortSelected: String
) :
    RecyclerView.Adapter<SortListAdapter.MyViewHolder>() {

    /**
     * An empty prevSortSelected picks the first key, as in SortAdapter, so sortItems must not be
     * empty in that case.
     */
    private var selected: String = if (prevSortSelected.isEmpty()) sortItems[0].key else prevSortSelected
    var itemClickedInterface: ItemClickedInterface? = null

    override fun getItemCount(): Int {
        return sortItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_of_action_sheet_list_menu, parent, false)

        return MyViewHolder(itemView)

    }

    /**
     * Returning the position gives every row its own view type, so a holder is only ever reused
     * for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override
    fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val orderItem = sortItems[position]
        holder.title.text = orderItem.title
        holder.title.typeface = FontHelper.mainFont(context)

        // The colour for unselected rows is resolved from the theme through AttributeHelper, which
        // casts the context, so the context passed in must be an Activity.
        if (selected == orderItem.key)
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.blue_v6))
        else
            holder.title.setTextColor(
                ContextCompat.getColor(
                    context,
                    AttributeHelper.get(context as Activity, android.R.attr.textColorTertiary)
                )
            )

        holder.itemView.setOnClickListener {
            if (itemClickedInterface != null) itemClickedInterface?.onItemClicked(orderItem.key)
        }
    }

    interface ItemClickedInterface {
        fun onItemClicked(key: String)
    }


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)

    }
}
