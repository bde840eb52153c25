/*
 * Shows a vertical list of titled rows, each with an icon and a divider, built from the generic
 * list inside a ComponentModel. RecyclerView calls onCreateViewHolder to inflate a row, and the
 * holder finds its views and sets the main font once. onBindViewHolder then fills that row for a
 * position and attaches a click handler that passes the entry's action model to
 * CallToActionHandler. The row count and every lookup read componentData.dataModel.genericList
 * directly, so list changes appear only after RecyclerView is notified.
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
import com.facebook.drawee.view.SimpleDraweeView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.FrescoLoader
import com.fennodor.models.ActionHandleModel
import com.soldaria.R
import com.model.CallToActionHandler

class AdapterForVerticalCardSimpleMore(val context: Context, val componentData: ComponentModel) :
        RecyclerView.Adapter<AdapterForVerticalCardSimpleMore.MyViewHolder>() {
    /**
     * Created once from the constructor context and reused for every row inflation.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return componentData.dataModel.genericList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Each list entry must be a GenericDataModel for this cast to succeed.
        val model = componentData.dataModel.genericList[position] as GenericDataModel
        holder.title.text = model.title

        // Width and height both come from the logoImgSize dimension, read in pixels and truncated
        // to Int.
        FrescoLoader.load(model.icon, holder.logoImage,
                context.resources.getDimension(R.dimen.logoImgSize).toInt(),
                context.resources.getDimension(R.dimen.logoImgSize).toInt())

        // Only the last row hides its divider. With 3 items, positions 0 and 1 show it and
        // position 2 hides it. Both branches set visibility, so a row rebound after the item count
        // changes drops its old state.
        if (position < itemCount - 1) {
            holder.dividerFrame.visibility = View.VISIBLE
        } else {
            holder.dividerFrame.visibility = View.GONE
        }

        // Each bind replaces the listener, and the new listener holds this bind's model. The
        // action model is read only when the row is tapped.
        holder.itemView.setOnClickListener {
            val actionHandleModel : ActionHandleModel? = model.actionHandleModel
            val callToActionHandler = CallToActionHandler(actionHandleModel!!)
            callToActionHandler.doClick(context)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = inflater.inflate(R.layout.component_v_card_simple_more, parent, false)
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

    /**
     * Being an inner class lets the init block reach the adapter's context for the font.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.text)
        var logoImage: SimpleDraweeView = itemView.findViewById(R.id.logoImage)
        var dividerFrame: DividerComponent = itemView.findViewById(R.id.dividerFrame)

        init {
            title.typeface = FontHelper.mainFont(context)
        }
    }
}
