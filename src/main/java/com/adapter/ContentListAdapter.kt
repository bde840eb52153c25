/*
 * Binds a list of book entries to RecyclerView rows, drawing null entries as a loading row. The
 * list passed in is held both as items and as the base class's dataList, so clearing or editing
 * items changes the row count the base reports. Each bind casts the entry to HoldBook, fills the
 * inner holder's text, fonts, rating and badge, and forwards taps and long presses to the base's
 * click callback.
 */
package com.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.componentFlexViews.DividerComponent
import com.melsaVik.holders.BaseBookListAdapterHolder
import com.melsaVik.models.GenericDataModel
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.soldaria.R
import com.dorririx.EndOfListLoadingHolder

import fennodor.bookModule.model.HoldBook

class ContentListAdapter(
    val context: Context,
    data: ArrayList<*>

) : ContentListBaseAdapter(data) {


    /**
     * Same object as the base dataList, which supplies the row count and view types.
     */
    var items = data

    /**
     * Only changes the model, with no notify call, so the row shows the new state the next time it
     * is bound.
     */
    fun itemFavUpdate(isFave: Boolean, position: Int) {
        (items[position] as HoldBook).favorite = isFave
    }

    override fun clearList() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * The argument is not read; every row is rebound from the current items.
     */
    override fun setData(data: ArrayList<*>) {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 0 is a book row, any other type is the loading row at the end of the list
        return if (viewType == 0) {
            val renderer = LayoutInflater.from(parent.context).inflate(
                R.layout.item_of_list_books_store,
                parent,
                false
            )
            MyViewHolder(renderer)
        } else {
            val v =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_loading_item, parent, false
                )
            EndOfListLoadingHolder(v)
        }
    }

    override fun onBindViewHolder(holderInput: RecyclerView.ViewHolder, position: Int) {
        if (holderInput is MyViewHolder) {
            // Null entries get an EndOfListLoadingHolder instead, so b is never null here; a
            // non-HoldBook entry throws ClassCastException.
            val b = items[position] as HoldBook
            val holder = holderInput
            holder.initProductList(
                GenericDataModel(
                    bookId = b.bookId,
                    title = b.bookName,
                    subTitle = b.author,
                    image = b.cover,
                    contentType = b.contentType,
                    format = b.format,
                    isFav = b.favorite,
                    isSub = b.isSubMode,
                    badge = b.badge
                )
            )
            if (holder.title != null) {
                holder.title!!.text = b.bookName
            }
            if (holder.subTitle != null) {
                holder.subTitle!!.text = b.author
            }

            holder.rateCount.text = PersianClass.farsiNumbers(b.rateCount.toString())
            holder.rateCount.typeface = FontHelper.mainFont(context)

            if (holder.secondSubtitle != null) {
                holder.secondSubtitle!!.typeface = FontHelper.mainFont(context)

            }

            holder.publisher.typeface = FontHelper.mainFont(context)

            if (holder.price != null) {
                holder.price!!.typeface = FontHelper.getMainBoldFont(context)
            }

            // Reading formats show the translator, sound formats the narrator, others nothing; a
            // narrator "N" gives " | N".
            var subtitle = if (b.isReadingFormat) {
                b.translator
            } else if (b.isSoundFormat) {
                b.narrator
            } else ""
            // The else branch sets VISIBLE again because a recycled holder may have been hidden by
            // an earlier bind.
            if (subtitle.isEmpty() && holder.secondSubtitle != null) {
                holder.secondSubtitle!!.visibility = View.GONE
            } else {
                if (holder.secondSubtitle != null) holder.secondSubtitle!!.text =
                    String.format(" | $subtitle")
                if (holder.secondSubtitle != null) holder.secondSubtitle!!.visibility = View.VISIBLE
            }

            holder.publisher.text = b.publisher



            if (holder.price != null) {
                holder.price!!.text =
                    if (b.free) context.getString(R.string.free) else PersianClass.getPriceFormat(
                        b.price
                    )
            }
            if (holder.serverBadge != null) {
                holder.serverBadge!!.text = PersianClass.farsiNumbers(b.badge.text)
            }
            // Hidden only for an empty, non-null text; a null text leaves the badge visible.
            if (b.badge.text != null && b.badge.text!!.isEmpty()) {
                if (holder.serverBadge != null) holder.serverBadge!!.visibility = View.GONE
            } else {
                if (holder.serverBadge != null) holder.serverBadge!!.visibility = View.VISIBLE
            }

            holder.ratingBar.rating = b.rate.toFloat()
            // The position captured here is what the callback receives, even if rows later move
            // without a rebind.
            holder.itemView.setOnClickListener { view ->
                listItemClickCallback?.onRowClicked(b, position)
            }
            holder.itemView.setOnLongClickListener {
                listItemClickCallback?.onMenuClicked(b, position)
                true
            }
            // With 5 entries, positions 0 to 3 show the divider and 4 keeps its space but draws
            // nothing; a trailing loading entry counts in itemCount, so the last book then keeps
            // its divider.
            if (position < itemCount - 1) {
                holder.divider.visibility = View.VISIBLE
            } else {
                holder.divider.visibility = View.INVISIBLE
            }
        } else if (holderInput is EndOfListLoadingHolder) {
            val loadingHolder = holderInput
            loadingHolder.progressBar.isIndeterminate = true
        }
    }


    /**
     * secondSubtitle is nullable because findViewById returns null when the layout lacks that id,
     * so each use checks it first.
     */
    inner class MyViewHolder(itemView: View) : BaseBookListAdapterHolder(context, itemView) {
        var ratingBar: RatingBar = itemView.findViewById(R.id.rateBar)
        var divider: DividerComponent = itemView.findViewById(R.id.divider)
        var rateCount: TextView = itemView.findViewById(R.id.rateCount)
        var secondSubtitle: TextView? = itemView.findViewById(R.id.secondSubtitle)
        var publisher: TextView = itemView.findViewById(R.id.publisher)

    }
}
