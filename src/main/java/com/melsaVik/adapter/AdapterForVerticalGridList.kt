/*
 * Shows grid cells of an image with a title, one per entry in the generic list inside a
 * ComponentModel. Unlike the other list adapters, it has no divider. onCreateViewHolder inflates a
 * cell, and its holder sets the main font on the title. onBindViewHolder fills the title and image
 * and wires a tap to CallToActionHandler.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.models.ComponentModel
import com.melsaVik.models.GenericDataModel
import com.facebook.drawee.view.SimpleDraweeView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.FrescoLoader
import com.fennodor.models.ActionHandleModel
import com.soldaria.R
import com.model.CallToActionHandler

class AdapterForVerticalGridList(private val context: Context, private val componentData: ComponentModel) :
        RecyclerView.Adapter<AdapterForVerticalGridList.MyViewHolder>() {
    /**
     * Created once from the private context and reused for every cell.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return componentData.dataModel.genericList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Each list entry must be a GenericDataModel for this cast to succeed.
        val model = componentData.dataModel.genericList[position] as GenericDataModel

        holder.title.text = model.title
        // The image size mixes a width_hl_grid width with a height_h_grid_image height, each read
        // in pixels and truncated to Int.
        FrescoLoader.load(model.image, holder.image,
                context.resources.getDimension(R.dimen.width_hl_grid).toInt(),
                context.resources.getDimension(R.dimen.height_h_grid_image).toInt())

        // Each bind replaces the listener. The action model is read only when the cell is tapped.
        holder.itemView.setOnClickListener {

            val actionHandleModel : ActionHandleModel? = model.actionHandleModel
            val callToActionHandler = CallToActionHandler(actionHandleModel!!)
            callToActionHandler.doClick(context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = inflater.inflate(R.layout.adapter_layout_vl_grid, parent, false)
        return MyViewHolder(v)
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so pooled holders are reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        /**
         * The image field is bound to the cardImage view id in the inflated layout.
         */
        var image: SimpleDraweeView = itemView.findViewById(R.id.cardImage)
        init {
            title.typeface = FontHelper.mainFont(context)
        }
    }

}
