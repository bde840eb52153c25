/*
 * Binds each entry of the component's genericList to a row with a bold title, a formatted
 * subtitle, a square cover and a divider. onCreateViewHolder inflates the row using the parent's
 * context, and the holder finds its views and sets fonts once. onBindViewHolder then fills these
 * views for each position and adds a click that runs the entry's call-to-action.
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
import com.facebook.drawee.view.SimpleDraweeView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.FrescoLoader
import com.fennodor.helpers.PersianClass
import com.soldaria.R
import com.model.CallToActionHandler

class AdapterForChannelTracksListComponent(val context: Context?, val componentData: ComponentModel) : RecyclerView.Adapter<AdapterForChannelTracksListComponent.MyViewHolder>() {


    override fun getItemCount(): Int = componentData.dataModel.genericList.size


    override fun onBindViewHolder(holderInput: MyViewHolder, position: Int) {

        val item = componentData.dataModel.genericList[position]

        holderInput.title.text = item.title
        // The subtitle template is filled with iconTitle and then iconText, and the whole
        // formatted string is passed through farsiNumbers. Context must be non-null here, or the
        // !! throws.
        holderInput.subTitle.text = PersianClass.farsiNumbers(context!!.getString(R.string.podcastDetailFormatListComponent).format(item.iconTitle,item.iconText))

        val url = item.image
        // The same cover-size dimension is given for both width and height, so the cover is
        // requested square.
        FrescoLoader.load(url, holderInput.cover, context.resources.getDimension(R.dimen.itemChannelTracksListCoverSize).toInt(), context.resources.getDimension(R.dimen.itemChannelTracksListCoverSize).toInt())

        holderInput.itemView.setOnClickListener {
            // Tapping a row throws if the entry has no actionHandleModel.
            CallToActionHandler(item.actionHandleModel!!).doClick(context)
        }

        // Every row except the last shows a divider. With 3 items, positions 0 and 1 show it and
        // position 2 hides it.
        if(position < itemCount - 1)
            holderInput.divider.visibility = View.VISIBLE
        else
            holderInput.divider.visibility = View.GONE

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.channel_tracks_list_component_item, parent, false)
        return MyViewHolder(v)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the position it
     * was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var title: TextView = itemView.findViewById(R.id.title)
        var subTitle: TextView = itemView.findViewById(R.id.subTitle)
        var cover: SimpleDraweeView = itemView.findViewById(R.id.thumb)
        var divider: DividerComponent = itemView.findViewById(R.id.divider)

        init {
            title.typeface = FontHelper.getMainBoldFont(context)
            subTitle.typeface = FontHelper.mainFont(context)

        }
    }
}
