/*
 * Shows sort options as a radio list in which at most one key is checked at a time. The selected
 * key starts from the caller's previous choice or from the first option. A tap on a different row
 * updates it, passes the chosen orderItem to onItemClickedCallback, and then rebinds every row so
 * the radio buttons match.
 */
package com.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.componentFlexViews.DividerComponent
import com.fennodor.helpers.FontHelper
import com.fennodor.models.orderItem
import com.soldaria.R

class SortAdapter(
    val context: Context, private val sortItems: List<orderItem>,
    prevSortSelected: String
) :
    RecyclerView.Adapter<SortAdapter.MyViewHolder>() {

    /**
     * An empty prevSortSelected falls back to the first option's key, which requires sortItems to
     * be non-empty; the setter is private, so only row taps change the selection.
     */
    var selected: String = if (prevSortSelected.isEmpty()) sortItems[0].key else prevSortSelected
        private set
    var onItemClickedCallback: OnItemClickedCallback? = null


    override fun getItemCount(): Int {
        return sortItems.size
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_of_sort_list, parent, false)


        return MyViewHolder(itemView)

    }


    override
    fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val orderItem = sortItems[position]
        holder.radioButton.isChecked = selected == orderItem.key
        holder.title.text = orderItem.title

        holder.itemView.setOnClickListener {
            // Tapping the row that is already selected does nothing, so the callback fires only on
            // a real change; notifyDataSetChanged is needed because the previously checked row
            // lies in another holder.
            if (selected != orderItem.key) {
                selected = orderItem.key
                onItemClickedCallback?.onItemClicked(orderItem)
                notifyDataSetChanged()
            }
        }

        if (position < itemCount - 1)
            holder.dividerFrame.visibility = View.VISIBLE
        else
            holder.dividerFrame.visibility = View.GONE
    }


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var radioButton: RadioButton
        var filterRow: RelativeLayout
        var dividerFrame: DividerComponent

        init {
            title = itemView.findViewById(R.id.title)
            title.typeface = FontHelper.mainFont(context)
            radioButton = itemView.findViewById(R.id.radioButton)
            filterRow = itemView.findViewById(R.id.filterRow)
            dividerFrame = itemView.findViewById(R.id.dividerFrame)
        }
    }

    interface OnItemClickedCallback {
        fun onItemClicked(item: orderItem)
    }
}
