/*
 * Shows a vertical list of text-only rows, one title per entry, with a divider between rows, taken
 * from the generic list inside a ComponentModel. onCreateViewHolder inflates a row, and its holder
 * sets the main font on the title. onBindViewHolder fills the title, sets the divider and wires a
 * tap to CallToActionHandler with the entry's action model.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.componentFlexViews.DividerComponent
import com.melsaVik.models.ComponentModel
import com.melsaVik.models.GenericDataModel
import com.fennodor.helpers.FontHelper
import com.fennodor.models.ActionHandleModel
import com.soldaria.R
import com.model.CallToActionHandler

class AdapterForVerticalContentList(val context: Context, val componentData: ComponentModel) :
        RecyclerView.Adapter<AdapterForVerticalContentList.MyViewHolder>() {
    /**
     * Created once from the constructor context and reused for every row.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return componentData.dataModel.genericList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Each list entry must be a GenericDataModel for this cast to succeed.
        val model = componentData.dataModel.genericList[position] as GenericDataModel
        holder.title.text = model.title

        // Only the last row hides its divider. With 2 items, position 0 shows it and position 1
        // hides it.
        if (position < itemCount - 1) {
            holder.dividerFrame.visibility = View.VISIBLE
        } else {
            holder.dividerFrame.visibility = View.GONE
        }
        // Each bind replaces the listener. The action model is read only when the row is tapped.
        holder.itemView.setOnClickListener {
            val actionHandleModel : ActionHandleModel? = model.actionHandleModel
            val callToActionHandler = CallToActionHandler(actionHandleModel!!)
            callToActionHandler.doClick(context)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = inflater.inflate(R.layout.component_v_content_list, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a pooled holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var dividerFrame: DividerComponent = itemView.findViewById(R.id.dividerFrame)

        init {
            title.typeface = FontHelper.mainFont(context)
        }
    }
}
