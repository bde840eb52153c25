/*
 * Binds genericList entries to vertical book rows showing a title, subtitle, expandable
 * description, rating, format badge and cover, with a divider between rows. A tap runs the entry's
 * call to action. For book resources, the HoldBook at the same position in bookList is first
 * cached in ConfigClass.bookCache under its bookId. Because of that lookup, bookList must line up
 * with genericList index by index.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar

import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.holders.BaseBookListAdapterHolder
import com.melsaVik.models.ComponentModel
import com.melsaVik.models.ResourceType
import com.fennodor.helpers.FontHelper
import com.soldaria.R
import com.dorririx.ConfigClass
import com.dorririx.ExpandableTextViewNew
import com.model.CallToActionHandler

import fennodor.bookModule.helper.ContentCoverHelper
import fennodor.bookModule.model.HoldBook

class AdapterForVerticalBookDesc(private val context: Context, private val componentData: ComponentModel) : RecyclerView.Adapter<AdapterForVerticalBookDesc.MyViewHolder>() {


    private val inflater: LayoutInflater


    /**
     * Extends BaseBookListAdapterHolder, which supplies title, subTitle, coverView and initData;
     * this class adds the description, badge, divider and rating views.
     */
    inner class MyViewHolder(itemView: View) : BaseBookListAdapterHolder(context, itemView) {

        var bookDesc: ExpandableTextViewNew
        var formatView: ImageView
        var divider: View
        var rateBar: RatingBar

        init {
            bookDesc = itemView.findViewById<ExpandableTextViewNew>(R.id.bookDesc)
            bookDesc.typeface = FontHelper.mainFont(context)
            formatView = itemView.findViewById<ImageView>(R.id.formatView)
            divider = itemView.findViewById<View>(R.id.dividerFrame)
            rateBar = itemView.findViewById<RatingBar>(R.id.rateBar)
        }

    }


    init {
        this.inflater = LayoutInflater.from(context)

    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = componentData.dataModel.genericList[position]

        holder.initData(item)

        holder.title?.text = item.title
        holder.subTitle?.text = item.subTitle
        holder.bookDesc.text = item.text
        // A missing rate shows as zero stars.
        holder.rateBar.rating = item.rate?.toFloat() ?: 0F

        holder.itemView.setOnClickListener {
            // The book is cached before doClick, so it is already stored when the action runs; an
            // entry in bookList that is not a HoldBook throws on the cast.
            if (componentData.resourceType == ResourceType.BOOK.name) {
                val book = componentData.dataModel.bookList[position] as HoldBook
                ConfigClass.bookCache.put(book.bookId, book)
            }
            CallToActionHandler(item.actionHandleModel!!).doClick(context)
        }
        // A null format or content type is passed as an empty string. When the helper returns
        // null, no badge is set and the view keeps its previous image.
        ContentCoverHelper.getFormatBadgeTypeForLibrary(item.format
                ?: "", item.contentType ?: "")?.let {
            holder.formatView.setImageResource(it as Int)
        }
        // The cover view gets a new HoldBook that carries only the format, content type and image,
        // not the full book.
        holder.coverView.initCustomListLibrary(HoldBook().apply {
            format = item.format
            contentType = item.contentType
            cover = item.image
        })
        // The divider shows on every row except the last: with three items, positions 0 and 1 show
        // it and position 2 hides it.
        if (position < itemCount - 1)
            holder.divider.visibility = View.VISIBLE
        else
            holder.divider.visibility = View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = inflater.inflate(R.layout.adapter_layout_v_book_desc, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return componentData.dataModel.genericList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes each row its own view type, so a holder is reused only for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
