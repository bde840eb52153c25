/*
 * A RecyclerView adapter that lists HoldBook episodes and can show one trailing loading row, which
 * is stored in bookList as a null entry. getItemViewType maps null to type 1 and real items to
 * type 0, and onCreateViewHolder uses that to choose between EndOfListLoadingHolder and
 * MyViewHolder. isSeries picks both the row layout and how the title is built. Callers grow the
 * list with setData, bracket paging with setLoading and removeLoadingItem, and reset it with
 * clearList. onBindViewHolder also highlights the row whose bookId equals lastTrack.
 */
package com.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.componentFlexViews.DividerComponent
import com.torveNex.CoverView
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.soldaria.R
import com.dorririx.EndOfListLoadingHolder
import com.model.CallToActionHandler

import fennodor.bookModule.model.HoldBook

class AdapterForChannelTracksList(private val context: Context?, private val isSeries: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Items in display order; a null entry is the loading row, not a missing book.
     */
    private var bookList = ArrayList<HoldBook?>()
    /**
     * bookId of the row to highlight; rebinding is needed before a change shows, because setting
     * this does not notify the adapter.
     */
    var lastTrack = ""
    /**
     * The nullable fields are only ever touched with ?., so a row still binds when its layout
     * lacks those views.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var coverView: CoverView = itemView.findViewById(R.id.coverView)
        var title: TextView = itemView.findViewById(R.id.title)
        var duration: TextView = itemView.findViewById(R.id.duration)
        var progress: TextView = itemView.findViewById(R.id.progress)
        var subTitle: TextView? = itemView.findViewById(R.id.subTitle)
        var sectionNumber: TextView? = itemView.findViewById(R.id.sectionNumber)
        var createDate: TextView? = itemView.findViewById(R.id.createDate)
        var ratBar: RatingBar? = itemView.findViewById(R.id.ratBar)
        var divider: DividerComponent = itemView.findViewById(R.id.divider)
        var foregroundFrame: RelativeLayout = itemView.findViewById(R.id.foregroundFrame)

        /**
         * Typefaces are set once per holder here rather than on every bind.
         */
        init {
            title.typeface = FontHelper.mainFont(context)
            subTitle?.typeface = FontHelper.mainFont(context)
            duration.typeface = FontHelper.mainFont(context)
            progress.typeface = FontHelper.mainFont(context)
            createDate?.typeface = FontHelper.mainFont(context)
            sectionNumber?.typeface = FontHelper.mainFont(context)
        }
    }

    /**
     * Ids equal positions, so an item's id changes whenever rows before it are inserted or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    /**
     * The values 1 and 0 must match the check in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (bookList[position] == null) 1 else 0
    }
    override fun onBindViewHolder(holderInput: RecyclerView.ViewHolder, position: Int) {

        if (holderInput is MyViewHolder){
            val book = bookList[position]
            // Series rows show the name and subtitle in separate views; other rows join them, e.g.
            // name "A" and subtitle "B" give "A - B", and an empty subtitle gives just "A".
            if (isSeries){
                holderInput.title.text = book?.bookName
                holderInput.subTitle?.text = book?.subtitle
            }else{
                if (book?.subtitle!!.isEmpty()) {
                    holderInput.title.text = book.bookName
                }else{
                    holderInput.title.text = book.bookName + " - " + book?.subtitle
                }
            }
            holderInput.createDate?.text = book?.publishDate
            holderInput.coverView.initPPActionMenu(CoverView.CoverViewModel(book?.cover, book?.contentType, book?.format, false))
            // This single value drives the percent label and both the 100 and 0 checks below.
            val bookProgress = book?.getLastPercentage(context)?.toInt()
            holderInput.progress.text = PersianClass.farsiNumbers("٪ $bookProgress")
            holderInput.duration.text = PersianClass.farsiNumbers(book?.duration)
            holderInput.ratBar?.rating = book?.rate?.toFloat()!!
            // A finished episode (100) gets the overlay frame; any other value hides it, which
            // also clears it on a recycled holder.
            if (bookProgress == 100) {
                holderInput.foregroundFrame.visibility = View.VISIBLE
            } else {
                holderInput.foregroundFrame.visibility = View.GONE
            }

            // A zero percentage hides the label instead of showing "٪ 0".
            if (bookProgress == 0) {
                holderInput.progress.visibility = View.GONE
            } else {
                holderInput.progress.visibility = View.VISIBLE
            }
            holderInput.sectionNumber?.text = PersianClass.farsiNumbers(bookList[position]?.number)
            // The click hands the book's handleModel to CallToActionHandler with this adapter's
            // context.
            holderInput.itemView.setOnClickListener {
                val model = book!!.handleModel
                CallToActionHandler(model!!).doClick(context!!)
            }
            // itemCount includes the loading row, so while loading is shown the last episode still
            // gets a divider.
            if (position < itemCount -1) {
                holderInput.divider.visibility = View.VISIBLE
            }else{
                holderInput.divider.visibility = View.INVISIBLE
            }
            // Both branches set a background because holders are recycled. A match also hides the
            // divider. Both branches cast context to Activity for the attribute lookup.
            if (lastTrack == book?.bookId) {
                holderInput.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        AttributeHelper.get(
                            context as Activity,
                            R.attr.backgroundComponentColor
                        )
                    )
                )
                holderInput.divider.visibility = View.INVISIBLE
            }else {
                holderInput.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        AttributeHelper.get(
                            context as Activity,
                            android.R.attr.windowBackground
                        )
                    )
                )
            }

        }else if (holderInput is EndOfListLoadingHolder) {
            // The loading row only needs an indeterminate spinner.
            holderInput.progressBar.isIndeterminate = true
        }
    }

    /**
     * Type 0 is an episode; any other type gets the loading layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) MyViewHolder(createItemView(parent))
        else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_loading_item, parent, false)
            EndOfListLoadingHolder(view)
        }
    }

    private fun createItemView(parent: ViewGroup): View {
        return if(isSeries)
            LayoutInflater.from(parent.context).inflate(R.layout.series_episode_list_item, parent, false)
        else
            LayoutInflater.from(parent.context).inflate(R.layout.podcast_episode_list_item, parent, false)
    }

    /**
     * The index is read before removal so the right position is notified; with no loading row the
     * index is -1 and nothing is notified. Only the first null is removed.
     */
    fun removeLoadingItem() {
        val index = bookList.indexOf(null)
        bookList.remove(null)
        if (index >= 0) notifyItemRemoved(index)
    }

    /**
     * Appends rather than replaces, after any loading null still in the list, then refreshes every
     * row.
     */
    fun setData(episodeList: ArrayList<HoldBook>) {
        bookList.addAll(episodeList)
        notifyDataSetChanged()
    }
    fun clearList() {
        bookList.clear()
        notifyDataSetChanged()
    }

    /**
     * Adds the null marker at the end and notifies only that new last position.
     */
    fun setLoading() {
        bookList.add(null)
        notifyItemInserted(bookList.size - 1)
    }

    override fun getItemCount(): Int {
        return bookList.size
    }
}
