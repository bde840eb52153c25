/*
 * Shows each entry of the component's generic list as a card with an image, a title and book,
 * audio and video counts, all text passed through PersianClass.farsiNumbers. onCreateViewHolder
 * inflates one card layout and MyViewHolder caches its child views and fonts, then
 * onBindViewHolder fills them for each position. Every card gets a height derived from the screen
 * width and runs the entry's action when tapped.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.models.ComponentModel
import com.melsaVik.models.GenericDataModel
import com.facebook.drawee.view.SimpleDraweeView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.FrescoLoader
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.StaticMethods
import com.soldaria.R
import com.model.CallToActionHandler

class VerticalPackageFullAdapter(val context: Context, val componentData: ComponentModel) :
    RecyclerView.Adapter<VerticalPackageFullAdapter.MyViewHolder>() {

    internal val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Looks up the child views and sets their fonts once when the holder is created, so binding
     * only has to set text and visibility.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var videoCount: TextView
        var audioCount: TextView
        var bookCount: TextView


        var videoFrame: LinearLayout
        var audioFrame: LinearLayout
        var bookFrame: LinearLayout

        var cardImage: SimpleDraweeView

        init {
            title = itemView.findViewById(R.id.title)
            title.typeface = FontHelper.getMainBoldFont(context)

            videoCount = itemView.findViewById(R.id.videoCount)
            audioCount = itemView.findViewById(R.id.audioCount)
            bookCount = itemView.findViewById(R.id.bookCount)

            bookCount.typeface = FontHelper.mainFont(context)
            audioCount.typeface = FontHelper.mainFont(context)
            videoCount.typeface = FontHelper.mainFont(context)


            videoFrame = itemView.findViewById(R.id.videoFrame)
            audioFrame = itemView.findViewById(R.id.audioFrame)
            bookFrame = itemView.findViewById(R.id.bookFrame)

            cardImage = itemView.findViewById(R.id.cardImage)

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = inflater.inflate(R.layout.adapter_layout_v_package_full, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Each position is its own view type, so RecyclerView never reuses a holder from one position
     * at another position.
     */
    override fun getItemViewType(position: Int) = position


    override fun getItemId(position: Int) = position.toLong()

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Assumes every list element is a GenericDataModel; any other type throws
        // ClassCastException here.
        val item = componentData.dataModel.genericList[position] as GenericDataModel
        FrescoLoader.load(item.image, holder.cardImage,  StaticMethods.getScreenWidth(context) , context.resources.getDimension(R.dimen.vl_package_height).toInt())
        holder.title.text = PersianClass.farsiNumbers(item.title)

        holder.bookCount.text = PersianClass.farsiNumbers(item.bookCount)
        holder.audioCount.text = PersianClass.farsiNumbers(item.audioCount)
        holder.videoCount.text = PersianClass.farsiNumbers(item.videoCount)


        // A null bookCount throws here through !!. An empty count hides its frame. Both branches
        // set the visibility so a rebound holder never keeps an earlier state.
        if (item.bookCount!!.isEmpty()) holder.bookFrame.visibility = View.GONE
        else holder.bookFrame.visibility = View.VISIBLE

        if (item.audioCount!!.isEmpty()) holder.audioFrame.visibility = View.GONE
        else holder.audioFrame.visibility = View.VISIBLE


        // The video frame is hidden for every entry, even though its count text is set above.
        holder.videoFrame.visibility = View.GONE


        val layoutParams = holder.itemView.layoutParams
        // Height is screen width divided by 0.91, so the card is taller than it is wide; a 1080 px
        // screen gives 1080 / 0.91 = 1186.8, truncated to 1186 px.
        layoutParams.height = (StaticMethods.getScreenWidth(context)/0.91).toInt()

        holder.itemView.setOnClickListener {
            // actionHandleModel is checked only when tapped, so a null value throws at click time,
            // not at bind time.
            CallToActionHandler(item.actionHandleModel!!).doClick(context)
        }

    }

    override fun getItemCount(): Int {
        return componentData.dataModel.genericList.size
    }
}
