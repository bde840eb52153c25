/*
 * Shows a component's generic list as circular logo items. Each bind sets the title and its font,
 * loads the entry's image through FrescoLoader, and wires a tap to CallToActionHandler. Count and
 * items come straight from componentData.dataModel.genericList, so changes there need a notify
 * call before they show.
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

class AdapterForHorizontalCircle(val context: Context, val componentData: ComponentModel) : RecyclerView.Adapter<AdapterForHorizontalCircle.MyViewHolder>() {


    override fun getItemCount(): Int {
        return componentData.dataModel.genericList.count()
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Entries must be GenericDataModel instances, or the cast throws ClassCastException.
        val genericModelList = componentData.dataModel.genericList[position] as GenericDataModel
        holder.title.text = genericModelList.title
        holder.title.typeface = FontHelper.mainFont(context)
        // Width and height both use logoImgSize, truncated from pixels to Int, so 56.7 becomes 56
        // and the requested size is square.
        FrescoLoader.load(
            genericModelList.image,
            holder.logoImage,
            context.resources.getDimension(R.dimen.logoImgSize).toInt(),
            context.resources.getDimension(R.dimen.logoImgSize).toInt()
        )
        holder.itemView.setOnClickListener {
            // actionHandleModel must be non-null when the item is tapped, otherwise the click
            // throws NullPointerException.
            CallToActionHandler(genericModelList.actionHandleModel!!).doClick(context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // A fresh inflater is obtained each time a holder is created.
        val inflater = LayoutInflater.from(context)
        val view = inflater!!.inflate(R.layout.adapter_circle_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * With the position as view type, holders are never shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var title: TextView
        var logoImage: SimpleDraweeView

        init {
            title = itemView.findViewById(R.id.title)
            logoImage = itemView.findViewById(R.id.logoImage)

        }

    }

}
