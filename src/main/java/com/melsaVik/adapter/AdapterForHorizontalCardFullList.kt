/*
 * Binds genericList entries to cards that show a title, a creator name and avatar, a count line
 * and a large cover image. Fonts are set once per holder when it is created, while text, images
 * and the click action are applied again on every bind. Clicks pass the entry's actionHandleModel
 * to CallToActionHandler, and that model must be non-null.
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
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.StaticMethods
import com.soldaria.R
import com.model.CallToActionHandler

class AdapterForHorizontalCardFullList(val context: Context, val componentData: ComponentModel) : RecyclerView.Adapter<AdapterForHorizontalCardFullList.MyViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = componentData.dataModel.genericList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val item = componentData.dataModel.genericList[position]

        holder.creatorName.text = item.iconTitle
        holder.title.text = item.title
        // Only footerText goes through farsiNumbers before it is placed into the cardFullCount
        // template. The template text is not passed through it, unlike the subtitle in the channel
        // tracks adapter.
        holder.bookCount.text = context.getString(R.string.cardFullCount).format(PersianClass.farsiNumbers(item.footerText))

        // The creator image is requested square, with cardImgProfileSize on both sides.
        FrescoLoader.load(item.icon, holder.creatorImage,
                context.resources.getDimension(R.dimen.cardImgProfileSize).toInt(),
                context.resources.getDimension(R.dimen.cardImgProfileSize).toInt())

        // The cover is requested at the full screen width from StaticMethods.getScreenWidth and at
        // the fixed hl_card_full_height.
        FrescoLoader.load(item.image, holder.cardImage,
                StaticMethods.getScreenWidth(context),
                context.resources.getDimension(R.dimen.hl_card_full_height).toInt())

        holder.itemView.setOnClickListener {
            CallToActionHandler(item.actionHandleModel!!).doClick(context)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v: View = inflater.inflate(R.layout.adapter_layout_hl_card_full, parent, false)
        return MyViewHolder(v)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position as the view type gives each position its own holder pool. getItemId
     * likewise returns the position, so position 4 gives 4L.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var bookCount: TextView = itemView.findViewById(R.id.bookCount)
        var creatorName: TextView = itemView.findViewById(R.id.creatorName)
        var cardImage: SimpleDraweeView = itemView.findViewById(R.id.cardImage)
        var creatorImage: SimpleDraweeView = itemView.findViewById(R.id.creatorImage)

        init {
            title.typeface = FontHelper.getMainBoldFont(context)
            bookCount.typeface = FontHelper.mainFont(context)
            creatorName.typeface = FontHelper.mainFont(context)
        }
    }
}
