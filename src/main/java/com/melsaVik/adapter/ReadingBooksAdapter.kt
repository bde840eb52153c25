/*
 * Lists the user's in-progress books, showing a cover, a format badge and the read percentage.
 * Taps are forwarded to an optional ProductListItemClickCallback. The list is nullable and
 * mutable: a null list shows no rows, and removeItem deletes one entry and notifies the removal.
 * Books in the user's plan are drawn disabled when SubscriptionConfig reports no active
 * subscription. Tapping such a book opens the plan-finished dialog instead of calling the
 * callback.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torveNex.CoverView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.quarevex.LibraryBaseFragment
import com.soldaria.R
import com.interfaces.ProductListItemClickCallback
import fennodor.bookModule.helper.ContentCoverHelper
import fennodor.bookModule.model.HoldBook
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig

class ReadingBooksAdapter(val context: Context, private var books: MutableList<HoldBook>?) :
    RecyclerView.Adapter<ReadingBooksAdapter.MyViewHolder>() {

    /**
     * While this is null, taps on a row are ignored, except the plan-finished dialog for disabled
     * books.
     */
    var productListItemClickCallback: ProductListItemClickCallback? = null
    override fun getItemCount(): Int {
        // A null list counts as empty, so onBindViewHolder is never reached with a null list.
        return books?.size ?: 0
    }


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var pageCount: TextView
        var container: RelativeLayout
        var cover: CoverView
        var overFlow: ImageView

        init {
            pageCount = itemView.findViewById<View>(R.id.pageCount) as TextView
            container = itemView.findViewById<View>(R.id.container) as RelativeLayout
            cover = itemView.findViewById<View>(R.id.cover) as CoverView
            overFlow = itemView.findViewById<View>(R.id.overFlow) as ImageView

        }
    }

    /**
     * position must lie inside the list, or removeAt throws. Only the removal is notified, so rows
     * bound before it keep their old positions until they are rebound.
     */
    fun removeItem(position: Int) {
        val book = books?.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }


    override fun onBindViewHolder(holder: ReadingBooksAdapter.MyViewHolder, position: Int) {
        val book = books!![position]
        // toInt truncates the percentage, so 42.9 shows as 42 and anything below 1 shows as 0.
        val percent = book.getLastPercentage(context).toInt()
        holder.pageCount.text = PersianClass.farsiNumbers("٪ " + percent.toString())
        // A zero percentage blanks the label, so unopened books show no number at all, for example
        // 0 gives "" while 42 gives the formatted "٪ 42".
        if (percent == 0) holder.pageCount.text = ""
        holder.pageCount.typeface = FontHelper.mainFont(context)
        // Drawn disabled under the same condition that makes the row tap open the plan-finished
        // dialog.
        holder.cover.disableMode = book.isInMyPlan && !SubscriptionConfig.userIsInSub(context)
        holder.cover.initRecentList(
            CoverView.CoverViewModel(
                book.cover,
                book.contentType,
                book.format, book.isSubMode
            )
        )
        // The badge sits in the end drawable slot. The !! requires the helper to return a drawable
        // id for every format and content-type pair.
        holder.pageCount.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            ContentCoverHelper.getFormatBadgeTypeForLibrary(
                book.format,
                book.contentType
            )!!, 0
        )


        // The container reports onMenuClicked and the whole row reports onRowClicked, both with
        // the position captured at bind time.
        holder.container.setOnClickListener {
            productListItemClickCallback?.onMenuClicked(book, position)
        }

        holder.itemView.setOnClickListener {
            // Books in the plan without an active subscription stop here, and the callback is not
            // called.
            if (book.isInMyPlan && !SubscriptionConfig.userIsInSub(context)) {
                LibraryBaseFragment.showPlusFinishedDialog(context, book)
                return@setOnClickListener
            }
            productListItemClickCallback?.onRowClicked(book, position)
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingBooksAdapter.MyViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.adapter_layout_reading_book, parent, false)
        return MyViewHolder(itemView)
    }

}
