/*
 * Binds each entry of componentData.dataModel.genericList to a small text card in a RecyclerView.
 * Each card shows the entry's title and subtitle, loads its icon through Fresco and passes taps to
 * CallToActionHandler. The list is read live on every call, so getItemCount and onBindViewHolder
 * must see the same list, and any change to it needs an adapter notification to keep positions in
 * range.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.models.ComponentModel
import com.facebook.drawee.view.SimpleDraweeView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.FrescoLoader
import com.fennodor.helpers.StaticMethods
import com.soldaria.R
import com.model.CallToActionHandler

class AdapterForHorizontalTextCardMiniList(private val context: Context, private val componentData: ComponentModel) : RecyclerView.Adapter<AdapterForHorizontalTextCardMiniList.MyViewHolder>() {


    private val inflater: LayoutInflater


    /**
     * Being an inner class lets the holder reach the adapter's context, so the main font is
     * applied once per inflated view instead of on every bind.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var title: TextView
        var subTitle: TextView
        var image: SimpleDraweeView

        init {
            title = itemView.findViewById(R.id.title)
            title.typeface = FontHelper.mainFont(context)
            subTitle = itemView.findViewById(R.id.subTitle)
            subTitle.typeface = FontHelper.mainFont(context)
            image = itemView.findViewById(R.id.image)
        }

    }


    init {
        this.inflater = LayoutInflater.from(context)

    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = componentData.dataModel.genericList[position]

        holder.title.text = item.title
        holder.subTitle.text = item.subTitle
        // A null icon throws here, while an empty one skips loading and leaves the image view as
        // it was.
        if (item.icon!!.isNotEmpty())
            // Asks Fresco to decode the icon at full screen width and at the image view's layout
            // height.
            FrescoLoader.load(item.icon, holder.image, StaticMethods.getScreenWidth(context), holder.image.layoutParams.height)
        holder.itemView.setOnClickListener {
            CallToActionHandler(item.actionHandleModel!!).doClick(context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = inflater.inflate(R.layout.adapter_layout_hl_card_mini_text, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return componentData.dataModel.genericList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the position it
     * was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
