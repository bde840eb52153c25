/*
 * Shows a horizontal RecyclerView of image cards, one per entry in the component's genericList.
 * Each card image is loaded through FrescoLoader at a fixed wide-cover size. Tapping a card runs
 * the entry's call-to-action. For BOOK components, the tap first stores the book at the same index
 * of bookList in ConfigClass.bookCache, so bookList and genericList must line up index by index.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.models.ComponentModel
import com.melsaVik.models.ResourceType
import com.facebook.drawee.view.SimpleDraweeView
import com.fennodor.helpers.FrescoLoader
import com.soldaria.R
import com.dorririx.ConfigClass
import com.model.CallToActionHandler

class HorizontalVideoBigListAdapter(val context: Context, private val componentData: ComponentModel)
    : RecyclerView.Adapter<HorizontalVideoBigListAdapter.MyViewHolder>() {

    private var inflater: LayoutInflater = LayoutInflater.from(context)
    override fun getItemCount(): Int {
        return componentData.dataModel.genericList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = inflater.inflate(R.layout.adapter_layout_hl_video_big, parent, false)
        return MyViewHolder(itemView)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cardImage: SimpleDraweeView =
            itemView.findViewById(R.id.cardImage)
    }

    /**
     * Ids follow the position rather than the content, so an item's id changes whenever items
     * before it are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position as the view type gives every row its own type, so RecyclerView never
     * hands a holder bound at one position to another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: HorizontalVideoBigListAdapter.MyViewHolder, position: Int) {
        val genericData = componentData.dataModel.genericList[position]
        // getDimension yields pixels as a Float; toInt truncates it, for example 187.5 becomes
        // 187.
        FrescoLoader.load(genericData.image,
            holder.cardImage,
            context.resources.getDimension(R.dimen.width_wide_book_cover_component).toInt(),
            context.resources.getDimension(R.dimen.height_wide_book_cover_component).toInt())
        holder.itemView.setOnClickListener {
            if (componentData.resourceType.equals(ResourceType.BOOK.name)) {
                // bookList must have at least as many entries as genericList here, or the lookup
                // throws when the card is tapped.
                val book = componentData.dataModel.bookList[position]
                ConfigClass.bookCache.put(book.bookId, book)
            }
            // actionHandleModel must be non-null for every entry, because the !! throws on a null
            // model when the card is tapped.
            CallToActionHandler(genericData.actionHandleModel!!).doClick(context)
        }
    }
}
