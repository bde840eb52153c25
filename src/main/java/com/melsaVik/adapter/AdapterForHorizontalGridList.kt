/*
 * Shows a component's generic list as grid cards, each with a title and an image. The image is
 * loaded through FrescoLoader using the width_hl_grid and height_h_grid_image dimensions. A tap
 * passes the entry's actionHandleModel to CallToActionHandler. The title font is applied once per
 * holder, and the count and items are read from componentData on every call.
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
import com.soldaria.R
import com.model.CallToActionHandler

class AdapterForHorizontalGridList(val context: Context, val componentData: ComponentModel) :
    RecyclerView.Adapter<AdapterForHorizontalGridList.MyViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)



    override fun getItemCount(): Int {

        return componentData.dataModel.genericList.count()
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Entries must be GenericDataModel instances, or the cast throws ClassCastException.
        val genericModelList = componentData.dataModel.genericList[position] as GenericDataModel
        holder.title.text = genericModelList.title
        // Both dimensions are pixel floats truncated to Int. Width and height come from separate
        // resources, so the requested image size need not be square.
        FrescoLoader.load(
            genericModelList.image,
            holder.image,
            context.resources.getDimension(R.dimen.width_hl_grid).toInt(),
            context.resources.getDimension(R.dimen.height_h_grid_image).toInt()
        )
        holder.itemView.setOnClickListener {
            // actionHandleModel must be non-null when the card is tapped, otherwise
            // NullPointerException is thrown.
            CallToActionHandler(genericModelList.actionHandleModel!!).doClick(context)

        }



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = layoutInflater.inflate(R.layout.adapter_layout_hl_grid, parent, false)
        return MyViewHolder(view)
    }

    /**
     * The id equals the position, so position 5 has id 5L.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The position is the view type, so holders are not reused across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var title: TextView
        var image: SimpleDraweeView

        init {
            title = itemView.findViewById(R.id.title)
            image = itemView.findViewById(R.id.cardImage)
            title.typeface = FontHelper.mainFont(context)
        }

    }


}
