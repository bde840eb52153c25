/*
 * Shows search results in a RecyclerView as single-line title rows, plus a loading row for any
 * other view type. Rows read GenericDataModel entries from items, the same list passed to
 * ContentListBaseAdapter, so clearList and the rows use one list. onCreateViewHolder picks the
 * layout by view type, onBindViewHolder fills whichever holder it gets, and tapping a title row
 * hands the model's action to CallToActionHandler.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ContentListBaseAdapter
import com.melsaVik.componentFlexViews.DividerComponent
import com.melsaVik.models.GenericDataModel
import com.fennodor.helpers.FontHelper
import com.soldaria.R
import com.dorririx.EndOfListLoadingHolder
import com.model.CallToActionHandler

class SearchListAdapter(val context:Context,private var items: ArrayList<*>):ContentListBaseAdapter(items) {

    /**
     * Sets the font once, when the holder is created, so rebinding a recycled holder does not
     * repeat it.
     */
    inner class MyViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        var title: TextView=itemView.findViewById<View>(R.id.title) as TextView
        var dividerFrame: DividerComponent=itemView.findViewById<View>(R.id.dividerFrame) as DividerComponent

        init {
            title.typeface = FontHelper.mainFont(context)
        }
    }

    override fun clearList() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun setData(data: ArrayList<*>) {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder:RecyclerView.ViewHolder
        // View type 0 gets a title row; every other value gets the end-of-list loading row.
        if(viewType == 0) {
            val inflater = LayoutInflater.from(parent.context)
            val v = inflater.inflate(R.layout.component_v_content_list, parent, false)
            viewHolder = MyViewHolder(v)
        }else{
            val inflater = LayoutInflater.from(parent.context)

            val v = inflater.inflate(R.layout.layout_loading_item, parent, false)
            viewHolder = EndOfListLoadingHolder(v)

        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is MyViewHolder){
            val currentModel = items[position] as GenericDataModel
            holder.title.text = currentModel.title
            // Hides the divider under the last row: with itemCount 5, positions 0 to 3 show it and
            // position 4 hides it.
            if(position < itemCount - 1)
                holder.dividerFrame.visibility = View.VISIBLE
            else
                holder.dividerFrame.visibility = View.GONE

            // Set again on each bind because holders are recycled, so the listener captures this
            // position's model; a null actionHandleModel throws only when the row is tapped.
            holder.itemView.setOnClickListener {
                CallToActionHandler(currentModel.actionHandleModel!!).doClick(context)
            }
        }
        else if(holder is EndOfListLoadingHolder){
            holder.progressBar.isIndeterminate = true
        }
    }


}
