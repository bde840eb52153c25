/*
 * Shows each genericList entry as a book cover. On click, it may cache a book and then runs the
 * entry's call-to-action. The adapter keeps one LayoutInflater, built from its own context, and
 * uses it for every row.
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

class AdapterForHorizontalBookWideList(val context: Context, val componentData: ComponentModel) : RecyclerView.Adapter<AdapterForHorizontalBookWideList.MyViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = componentData.dataModel.genericList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val item = componentData.dataModel.genericList[position]

        // Width and height come from two separate dimensions, unlike the square images in the
        // other adapters.
        FrescoLoader.load(item.image, holder.cardImage,
                context.resources.getDimension(R.dimen.width_wide_book_cover_component).toInt(),
                context.resources.getDimension(R.dimen.height_wide_book_cover_component).toInt())

        holder.itemView.setOnClickListener {

            // For BOOK components, bookList[position] is stored under its bookId before doClick
            // runs. This assumes bookList matches genericList index by index and has at least as
            // many entries, because genericList sets the item count.
            if (componentData.resourceType == ResourceType.BOOK.name)
                ConfigClass.bookCache.put(componentData.dataModel.bookList[position].bookId, componentData.dataModel.bookList[position])

            CallToActionHandler(item.actionHandleModel!!).doClick(context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v: View = inflater.inflate(R.layout.adapter_layout_hl_book_wide, parent, false)
        return MyViewHolder(v)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A view type per position means holders are never shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cardImage: SimpleDraweeView = itemView.findViewById(R.id.cardImage)
    }
}
