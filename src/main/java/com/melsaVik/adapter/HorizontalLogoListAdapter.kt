/*
 * RecyclerView adapter for a horizontal row of logos. Each item shows a title in the main font and
 * an image loaded at a square logo size. Item count, binding and clicks all read the component's
 * generic list by position. A tap hands the item's action model to CallToActionHandler.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.models.ComponentModel
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PicassoHelper
import com.soldaria.R
import com.model.CallToActionHandler

class HorizontalLogoListAdapter(private val context: Context, private val componentData: ComponentModel) : RecyclerView.Adapter<HorizontalLogoListAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_logo_item, parent, false)
        return MyViewHolder(view)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var logoImage: ImageView = itemView.findViewById(R.id.logoImage)
    }

    override fun getItemCount(): Int {
        return componentData.dataModel.genericList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets its own view type, so RecyclerView only reuses a holder at the
        // position it was created for. With 5 logos, there are 5 view types.
        return position
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, matching the view-type scheme above.
        return position.toLong()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        var item=componentData.dataModel.genericList[position]
        holder.title.text=item.title
        holder.title.typeface= FontHelper.mainFont(context)
        // The width dimension is passed for both sides, so logos are requested square.
        PicassoHelper.loadImageWithDimenSize(item.image, holder.logoImage, R.dimen.width_logo_h_list_component, R.dimen.width_logo_h_list_component)
        holder.itemView.setOnClickListener {
            // actionHandleModel must be non-null for every logo item, because !! throws when a
            // tapped item has none.
            CallToActionHandler(item.actionHandleModel!!).doClick(context)
        }

    }
}
