/*
 * Holds the views of one library book row and fills them from a HoldBook. The init block looks up
 * each child view by id and sets the main font on the text views, so the inflated layout must
 * contain those ids. initData is then called for each book to set the format badge, cover, plus
 * badge, title and subtitle, and either a sample label or a reading percentage.
 */
package com.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.briteTec.uicomponent.CircularSeekBar
import com.torveNex.CoverView
import com.fennodor.FidiboxCheckerMode
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.soldaria.R

import fennodor.bookModule.helper.ContentCoverHelper
import fennodor.bookModule.model.HoldBook

public open class BooksLibraryBaseViewHolder(val context: Context, itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

    // Views
    public var percentage: TextView? = null
    public var sampleView:TextView? = null
    public var progressLabel:TextView? = null
    public var title: TextView? = null
    public var subTitle: TextView? = null
    public var price: TextView? = null
    public var downloadImg: ImageView? = null
    public var format: ImageView? = null
    public var subOffline: ImageView? = null
    public var menu: ImageView? = null
    public var plusFormatView:ImageView? = null
    public var coverView: CoverView? = null
    public var container: RelativeLayout? = null
    public var downloadBar: CircularSeekBar? = null
    public var topContainer: RelativeLayout? = null
    /**
     * The only view property declared non-nullable, so callers can use it without a null check.
     */
    public var dividerFrame:View

    init {
        //initViews
        topContainer = itemView.findViewById<View>(R.id.topContainer) as RelativeLayout
        // percentage is bound to the view with id pageCount.
        percentage = itemView.findViewById<View>(R.id.pageCount) as TextView
        sampleView=itemView.findViewById<View>(R.id.sampleView) as TextView
        progressLabel = itemView.findViewById<View>(R.id.progressLabel) as TextView
        coverView = itemView.findViewById<View>(R.id.coverView) as CoverView
        title = itemView.findViewById<View>(R.id.lbl_title) as TextView
        subTitle = itemView.findViewById<View>(R.id.lbl_subTitle) as TextView
        format = itemView.findViewById<View>(R.id.format) as ImageView
        price = itemView.findViewById<View>(R.id.price) as TextView
        downloadImg = itemView.findViewById<View>(R.id.downloadImg) as ImageView
        subOffline = itemView.findViewById<View>(R.id.sub_offline) as ImageView
        menu = itemView.findViewById<View>(R.id.menu) as ImageView
        container = itemView.findViewById<View>(R.id.container) as RelativeLayout
        downloadBar = itemView.findViewById(R.id.downloadProgressBar)
        dividerFrame=itemView.findViewById(R.id.dividerFrame)
        plusFormatView=itemView.findViewById(R.id.plusFormatView)

        //set font
        title?.typeface = FontHelper.mainFont(context)
        progressLabel?.typeface = FontHelper.mainFont(context)
        subTitle?.typeface = FontHelper.mainFont(context)
        price?.typeface = FontHelper.mainFont(context)
        percentage?.typeface = FontHelper.mainFont(context)
        sampleView?.typeface = FontHelper.mainFont(context)
    }

    /**
     * Expects a format and contentType that ContentCoverHelper maps to a badge resource; a null
     * result throws at the !! below.
     */
    fun initData(book: HoldBook) {

        //init Format Image
        format?.setImageResource(
            ContentCoverHelper.getFormatBadgeTypeForLibrary(
                book.format,
                book.contentType
            )!!
        )
        //init Cover Image
        coverView?.initLibrary(
            CoverView.CoverViewModel(
                book.cover,
                book.contentType,
                book.format,
                book.isSubMode
            )
        )

        //init Plus View
        if(book.isPlusMode&&!book.bought&&!book.free){
            // The plus badge shows only for a plus-mode book that is neither bought nor free; a
            // plus-mode book with bought true hides it.
            plusFormatView?.visibility=View.VISIBLE
        }else{
            plusFormatView?.visibility=View.GONE
        }

        //title
        title?.text = book.bookName
        title?.isFocusable = false

        //subTitle
        if (book.contentType == "tv_series") {
            // tv_series items show their subtitle; every other content type shows the author.
            subTitle?.text = book.subtitle
        } else {
            subTitle?.text = book.author
        }
        subTitle?.isFocusable = false

        //percentage
        if (book.isSample(context)) {
            // Sample books show the sample label in place of the percentage.
            sampleView?.visibility = View.VISIBLE
            percentage?.visibility = View.GONE
        } else {
            sampleView?.visibility = View.GONE
            percentage?.visibility = View.VISIBLE
            // If getLastPercentage returns a fraction, toInt truncates it toward zero, so 0.7
            // gives 0 and the label ends up invisible.
            val per: Int = book.getLastPercentage(context).toInt()
            percentage?.setText(PersianClass.farsiNumbers("\u066a $per"))
            if (per > 0) {
                percentage?.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the label's space in the row, so a book at 0
                // has the same layout as one with progress.
                percentage?.visibility = View.INVISIBLE
            }
        }

        if (book.isPlusMode) {
            FidiboxCheckerMode.getIsBoxMode(context)
        }
    }
}
