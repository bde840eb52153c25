/*
 * Shows each filtersItem as a checkable row in a RecyclerView and keeps the ticked keys in
 * selectedList, which callers can read but not replace. The constructor fills selectedList from
 * the keys the caller passes in. Every bind then sets the checkbox from that list, and a click on
 * the row toggles the checkbox and the list entry together, so the two stay in step.
 */
package com.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.componentFlexViews.DividerComponent
import com.fennodor.helpers.FontHelper
import com.fennodor.models.filtersItem
import com.soldaria.R

class FilterAdapter(
    private val context: Context,
    private val filterData: List<filtersItem>, oldFilterData: ArrayList<String>
) : RecyclerView.Adapter<FilterAdapter.MyViewHolder>() {
    var selectedList: ArrayList<String> = ArrayList<String>()
        private set
    private val oldFilterData: ArrayList<String>

    fun isContain(): Boolean {
        for (key in oldFilterData) {
        }
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        //create a new view
        val v: View =
            LayoutInflater.from(context).inflate(R.layout.layout_of_search_filter, parent, false)
        return MyViewHolder(v)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var checkBox: CheckBox
        var filterRow: RelativeLayout
        var dividerFrame: DividerComponent

        init {
            title = itemView.findViewById(R.id.title)
            checkBox = itemView.findViewById(R.id.checkBox)
            filterRow = itemView.findViewById(R.id.filterRow)
            dividerFrame = itemView.findViewById(R.id.dividerFrame)
            // The font is set once, when the holder is created, not again on each bind.
            title.setTypeface(FontHelper.mainFont(context))
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item: filtersItem = filterData.get(position)
        // A reused holder keeps its earlier checked state, so every bind sets the checkbox from
        // selectedList.
        holder.checkBox.setChecked(selectedList.contains(item.key))

        holder.title.setText(item.title)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The toggle checks selectedList rather than the checkbox. This works because the
                // bind just set the checkbox from that list.
                if (selectedList.contains(item.key)) {
                    holder.checkBox.setChecked(false)
                    selectedList.remove(item.key)
                } else {
                    holder.checkBox.setChecked(true)
                    selectedList.add(item.key)
                }
            }
        })
        // The divider shows on every row except the last. With 3 items, positions 0 and 1 show it
        // and position 2 hides it.
        if (position < (getItemCount() - 1)) holder.dividerFrame.setVisibility(View.VISIBLE) else holder.dividerFrame.setVisibility(
            View.GONE
        )
    }

    override fun getItemCount(): Int {
        return filterData.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    init {
        this.oldFilterData = oldFilterData
        // Only keys found in both lists are kept, in filterData's order and without repeats. For
        // example, filterData keys [a, b, c] and old keys [c, a, x] give [a, c], and x is dropped.
        selectedList.addAll(filterData.map { it.key }.filter { oldFilterData.contains(it) }.distinct())
    }
}
