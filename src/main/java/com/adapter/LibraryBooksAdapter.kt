/*
 * Binds a list of HoldBook rows in a RecyclerView, showing each book's cover state, download
 * status and divider, and passes row and menu taps to a ProductListItemClickCallback. Download
 * state comes from the static DownloadService.book_id and isRunning. The setDownload* methods
 * write one shared downloadProgress and rebind only the remembered downloadingPosition. BookFilter
 * searches allBooks by name or author and swaps in a new dataList, while the sort methods reorder
 * dataList in place and refresh every row. allBooks starts as the same list object as dataList, so
 * edits made before any filtering change both.
 */
package com.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briteTec.uicomponent.CircularSeekBar
import com.enums.LibraryTypeBook
import com.fennodor.helpers.PersianClass
import com.soldaria.R
import com.dorririx.DownloadService
import com.dorririx.EndOfListLoadingHolder
import com.interfaces.ProductListItemClickCallback
import com.synoRa.LibrarySortMode
import fennodor.bookModule.helper.EbookDownloadCancel
import fennodor.bookModule.model.HoldBook
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig
import java.util.Locale

class LibraryBooksAdapter(
    context: Activity,
    books: ArrayList<HoldBook>,
    type: LibraryTypeBook
) : BooksLibraryBaseAdapter(books), Filterable {
    @JvmField
    val activity: Activity = context
    /**
     * Replaced only by BookFilter.publishResults; every other method edits it in place, so
     * positions passed to notify calls index into whichever list the filter last published.
     */
    var dataList: ArrayList<HoldBook> = books
        private set
    var type: LibraryTypeBook = type
    /**
     * Source for filtering; it holds the constructor list by reference, not a copy.
     */
    @JvmField
    val allBooks = dataList
    private var filter: BookFilter? = null
    var customListId: String = "-1"
    var itemClickCallbackProduct: ProductListItemClickCallback? = null
    var disableModeInPlus = false

    /**
     * Compares with the static id of the book DownloadService is working on; if both ids are null
     * they count as a match.
     */
    fun isBookDownloading(bookId: String?): Boolean {
        return DownloadService.book_id == bookId
    }

    /**
     * Adapter position of the row whose progress is shown, or -1 when none is known; set during
     * binding or by a tap on a book not yet downloaded.
     */
    private var downloadingPosition = -1

    @JvmField
    var downloadProgress = 0

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap and stores it on the
     * book; a null drawable is skipped, and an OutOfMemoryError leaves cachedCover as it was.
     */
    fun cacheBookCover(book: HoldBook, cover: Drawable?) {
        if (cover == null) return
        try {
            val bitmap = Bitmap.createBitmap(
                cover.intrinsicWidth,
                cover.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            cover.setBounds(0, 0, canvas.width, canvas.height)
            cover.draw(canvas)
            book.cachedCover = bitmap
        } catch (e1: OutOfMemoryError) {
            e1.printStackTrace()
        }
    }

    fun clearAllChild() {
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Uses the holder's adapter position rather than the i parameter, so the book lookup,
        // downloadingPosition and the last-row check all rest on that value.
        val position = holder.adapterPosition
        if (holder is BooksLibraryBaseViewHolder) {
            val book = dataList[position]
            // Example: with disableModeInPlus false, a book in the user's plan is shown disabled
            // only while SubscriptionConfig reports that the user is not subscribed.
            holder.coverView?.disableMode = (
                disableModeInPlus ||
                        (book.isInMyPlan && !SubscriptionConfig.userIsInSub(activity))
            )
            holder.initData(book)
            if (book.bookId == DownloadService.book_id) { // book is downloading
                downloadingPosition = holder.adapterPosition
            }
            holder.menu?.setOnClickListener(View.OnClickListener {
                // Menu taps are ignored for the book being downloaded; otherwise the current cover
                // thumbnail is cached on the book before the callback receives it.
                if (isBookDownloading(book.bookId)) return@OnClickListener
                val coverDraw = holder.coverView?.thumbnail?.drawable
                cacheBookCover(book, coverDraw)
                if (itemClickCallbackProduct != null)
                    itemClickCallbackProduct!!.onMenuClicked(book, holder.getAdapterPosition())
            })
            holder.itemView.setOnClickListener(View.OnClickListener { view ->
                if (isBookDownloading(book.bookId)) {
                    // A tap on the downloading row constructs EbookDownloadCancel with the
                    // activity and goes no further.
                    EbookDownloadCancel(activity)
                    return@OnClickListener
                }
                // While the service runs for another book, taps on every other row are dropped.
                if (DownloadService.isRunning)
                    return@OnClickListener
                // Remembering this position lets later setDownload* calls rebind this row.
                if (book.bookIsDownloaded() == false) {
                    downloadingPosition = holder.getAdapterPosition()
                }
                if (itemClickCallbackProduct != null) {
                    // Passes the holder's current position, as the menu does.
                    itemClickCallbackProduct!!.onRowClicked(book, holder.getAdapterPosition())
                }
            })

            // There are three display states. A downloaded book shows the done icon. The active
            // download shows the circular bar, the percent label from downloadProgress and a
            // cancel icon. Any other book hides the progress views and shows a download icon only
            // when isReadingFormat; otherwise resource 0 clears the image.
            if (book.bookIsDownloaded()) {
                holder.downloadImg?.setImageResource(R.drawable.ic_downloaded_player)
                holder.downloadBar?.setVisibility(View.GONE)
                holder.progressLabel?.setVisibility(View.GONE)
            } else if (isBookDownloading(book.bookId)) {
                holder.downloadBar?.setVisibility(View.VISIBLE)
                holder.progressLabel?.setVisibility(View.VISIBLE)
                if (holder.downloadBar != null) {
                    val bar = holder.downloadBar as CircularSeekBar
                    bar.setProgress(downloadProgress)
                }
                if (holder.progressLabel != null) {
                    val progressText = " ٪ " + PersianClass.farsiNumbers(downloadProgress)
                    holder.progressLabel?.setText(progressText)
                }
                holder.downloadImg?.setImageResource(R.drawable.circle_progress_cross)
            } else {
                holder.downloadBar?.setVisibility(View.GONE)
                holder.progressLabel?.setVisibility(View.GONE)
                if (book.isReadingFormat)
                    holder.downloadImg?.setImageResource(R.drawable.ic_download_player)
                else holder.downloadImg?.setImageResource(0)
            }

            // Every row but the last shows its divider; with 5 items, positions 0 to 3 show it and
            // position 4 hides it.
            if (position < getItemCount() - 1) {
                holder.dividerFrame.setVisibility(View.VISIBLE)
            } else {
                holder.dividerFrame.setVisibility(View.GONE)
            }

            // Only prime books in the allSubscriptionBooks list get the blue divider; every other
            // row is reset to dividerColor, so a recycled holder does not keep the blue.
            if (book.isPrime && type == LibraryTypeBook.allSubscriptionBooks) {
                holder.dividerFrame.setBackgroundColor(
                    ContextCompat.getColor(
                        activity, R.color.blue_v6
                    )
                )
            } else {
                holder.dividerFrame.setBackgroundColor(
                    ContextCompat.getColor(
                        activity, R.color.dividerColor
                    )
                )
            }
        } else if (holder is EndOfListLoadingHolder) {
            holder.progressBar.setIndeterminate(true)
        }
    }

    override fun getFilter(): Filter {
        if (filter == null)
            filter = BookFilter()
        return filter as BookFilter
    }

    /**
     * Removes only the first equal entry and refreshes the whole list; a book that is not present
     * changes nothing but still triggers the refresh.
     */
    fun removeItem(product: HoldBook) {
        dataList.remove(product)
        notifyDataSetChanged()
    }

    /**
     * Here is the key method to apply the animation
     */
    internal fun removeItem(position: Int) {
        dataList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Appends to the current list instead of replacing it.
     */
    fun setData(books: ArrayList<HoldBook>) {
        dataList.addAll(books)
        notifyDataSetChanged()
    }

    /**
     * This method, setDownloadProgress and setDownloadSuccessResult all write the single
     * downloadProgress and rebind only downloadingPosition; while that is -1 no view is refreshed.
     */
    fun setDownloadCancel() {
        downloadProgress = 0
        if (downloadingPosition != -1)
            this.notifyItemChanged(downloadingPosition)
    }

    fun setDownloadProgress(bookId: String, process: Int) {
        downloadProgress = process
        if (downloadingPosition != -1)
            this.notifyItemChanged(downloadingPosition)
    }

    fun setDownloadSuccessResult() {
        downloadProgress = 0
        if (downloadingPosition != -1)
            this.notifyItemChanged(downloadingPosition)
    }

    /**
     * Modes not listed leave the order and the views untouched.
     */
    fun sort(sortMode: LibrarySortMode) {
        when (sortMode) {
            LibrarySortMode.LastModify -> sortByLastModify()
            LibrarySortMode.Alphabetic -> sortByName()
            LibrarySortMode.Author -> sortByAuthor()
            LibrarySortMode.IsPrime -> sortByPrime()
            else -> {}
        }
    }

    fun sortByAuthor() {
        dataList.sortWith(AuthorComparator)
        notifyDataSetChanged()
    }

    fun sortByName() {
        dataList.sortWith(BookNameComparator)
        notifyDataSetChanged()
    }

    fun sortByPrime() {
        dataList.sortWith(PrimeComparator)
        notifyDataSetChanged()
    }

    fun sortByLastModify() {
        dataList.sortWith(LastModifyComparator)
        notifyDataSetChanged()
    }

    inner class BookFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // A null or empty constraint publishes allBooks itself, so dataList becomes the full
            // list object again.
            if (constraint != null && constraint.length > 0) {
                val tempList: ArrayList<HoldBook> = ArrayList()
                val size = allBooks.size
                // Both sides are uppercased with the default locale, making this a
                // case-insensitive substring search: "ann" matches a name containing "Ann".
                val constraintUp = constraint.toString().uppercase(Locale.getDefault())
                for (i in 0 until size) {
                    val temp = allBooks[i].bookName.uppercase(Locale.getDefault())
                    // the author is only checked when the name does not match
                    if (temp.contains(constraintUp) ||
                        allBooks[i].author.uppercase(Locale.getDefault()).contains(constraintUp)
                    ) {
                        tempList.add(allBooks[i])
                    }
                }
                results.count = tempList.size
                results.values = tempList
            } else {
                results.count = allBooks.size
                results.values = allBooks
            }
            return results
        }


        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // performFiltering puts an ArrayList in values in both branches, so the cast holds;
            // parentNotify then receives the new list.
            dataList = results.values as ArrayList<HoldBook>
            parentNotify(dataList)
        }
    }

    internal object AuthorComparator : Comparator<HoldBook> {
        override fun compare(book1: HoldBook?, book2: HoldBook?): Int {
            // A missing book or author compares as "". String.compareTo is case-sensitive by code
            // unit, so "B" sorts before "a".
            return (book1?.author ?: "").compareTo(book2?.author ?: "")
        }
    }

    internal object BookNameComparator : Comparator<HoldBook> {
        override fun compare(book1: HoldBook?, book2: HoldBook?): Int {
            return (book1?.bookName ?: "").compareTo(book2?.bookName ?: "")
        }
    }

    internal object PrimeComparator : Comparator<HoldBook> {
        override fun compare(book1: HoldBook?, book2: HoldBook?): Int {
            // A null second book compares equal to anything; otherwise prime books come first.
            // Example: book1 prime and book2 not gives Boolean.compare(false, true) = -1, so book1
            // sorts ahead.
            if (book2 == null) return 0
            val isBook1Prime = book1 != null && book1.isPrime
            val isBook2Prime = book2.isPrime
            return java.lang.Boolean.compare(isBook2Prime, isBook1Prime)
        }
    }

    // newest first
    internal object LastModifyComparator : Comparator<HoldBook?>{
        override fun compare(o1: HoldBook?, o2: HoldBook?): Int {
            // Example: o1 at 100 and o2 at 200 gives 200.compareTo(100) > 0, which puts o2 first.
            // A missing o2 or o2 time returns 0, and a missing o1 time counts as 0L.
            return if (o2 == null || o2.lastModify == null) 0
            else o2.lastModify!!.compareTo(o1?.lastModify ?: 0L)
        }
    }
}
