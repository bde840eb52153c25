/*
 * Displays each entry of componentData.dataModel.genericList as a row with a title, a subtitle and
 * a divider. The holder sets fonts once, when it is created. onBindViewHolder then fills in the
 * text and colors the subtitle by whether the entry has an action. It also attaches a click
 * handler that passes that action to CallToActionHandler, and hides the divider on the last row.
 */
package com.melsaVik.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.componentFlexViews.DividerComponent
import com.melsaVik.models.ComponentModel
import com.melsaVik.models.GenericDataModel
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.soldaria.R
import com.model.CallToActionHandler

class AdapterForVerticalTextRows(val context: Context, val componentData: ComponentModel) : RecyclerView.Adapter<AdapterForVerticalTextRows.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var subTitle: TextView = itemView.findViewById(R.id.subTitle)
        var dividerFrame: DividerComponent = itemView.findViewById(R.id.dividerFrame)

        init {
            title.typeface = FontHelper.mainFont(context)
            subTitle.typeface = FontHelper.getMainBoldFont(context)
        }
    }

    override fun getItemCount(): Int {
        return this.componentData.dataModel.genericList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Entries are cast to GenericDataModel, so an element of any other type throws
        // ClassCastException here.
        val item = this.componentData.dataModel.genericList[position] as GenericDataModel
        holder.title.text = item.title
        holder.subTitle.text = PersianClass.farsiNumbers(item.subTitle)
        // An action with a non-empty type marks the subtitle in blue. A non-null action whose type
        // is null throws at type!!.
        if (item.actionHandleModel!=null && item.actionHandleModel!!.type!!.isNotEmpty())
        {
            holder.subTitle.setTextColor(ContextCompat.getColor(context, R.color.blue_v6))
        }else{
            // The context must be an Activity, or this cast throws.
            holder.subTitle.setTextColor(ContextCompat.getColor(context,AttributeHelper.get((context as Activity),android.R.attr.textColorPrimary)))
        }

        holder.itemView.setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(view: View?) {val actionHandleModel = item.actionHandleModel
                // Rows without an action still get a listener, but a click on them does nothing.
                if (actionHandleModel!=null)
                {
                    CallToActionHandler(actionHandleModel).doClick(context)
                }
            }

        })

        // INVISIBLE keeps the divider's space in the layout. With 3 rows, positions 0 and 1 show
        // the divider and position 2 does not.
        if (position<itemCount-1)
            holder.dividerFrame.visibility = View.VISIBLE
        else
            holder.dividerFrame.visibility = View.INVISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.adapter_layout_vl_text_rows, parent, false)
        )
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every row its own view type, so a recycled holder is reused
     * only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
