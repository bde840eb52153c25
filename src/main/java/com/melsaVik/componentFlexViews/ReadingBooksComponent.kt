/*
 * Shows the books being read as a header plus a horizontal list, which is read again from the
 * local books database each time initView runs. Tapping the header opens a library fragment of all
 * reading books and sends an analytics event, and the adapter receives the click callback passed
 * in. reload and removeItem both rebuild the whole view, and listHasChild tells callers whether
 * anything is currently shown.
 */
package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.ReadingBooksAdapter
import com.torveNex.GradientComponentBackground
import com.enums.LibraryTypeBook
import com.facebook.drawee.view.SimpleDraweeView
import com.fennodor.AnalyticEventName
import com.fennodor.CoreAnalyticsHandler
import com.fennodor.helpers.FontHelper
import com.quarevex.GeneralLibraryFragment
import com.soldaria.R
import com.dorririx.FragmentCentralManger
import com.interfaces.ProductListItemClickCallback
import fennodor.bookModule.helper.LocalBooksHelper
import fennodor.bookModule.model.HoldBook

@SuppressLint("ViewConstructor")
class ReadingBooksComponent(context: Context, val itemClickCallback: ProductListItemClickCallback?) :
    LinearLayout(context) {
    /**
     * Replaced by a new adapter on every initView and null until initView first runs.
     */
    var adapter: ReadingBooksAdapter? = null

    init {
        orientation = VERTICAL
        // The cast requires the context to be an Activity, or construction throws
        // ClassCastException.
        background = GradientComponentBackground.get((context as Activity))
        setPadding(
            0,
            resources.getDimensionPixelSize(R.dimen.componentFramePadding),
            0,
            resources.getDimensionPixelSize(R.dimen.recentBookComponentFramePadding)
        )
    }

    private fun getReadingBooksFromDB(): List<HoldBook> {
        return LocalBooksHelper(context).getAllReadingBooks(
            "",
            8
        )
    }

    /**
     * Re-reads the database and rebuilds the header and list from scratch.
     */
    fun reload() {
        initView()
    }

    @SuppressLint("InflateParams")
    fun initView() {

        val compHeader = LayoutInflater
            .from(context).inflate(R.layout.component_header, null, false)
        val title = compHeader.findViewById<View>(R.id.title) as TextView
        val subTitle = compHeader.findViewById<TextView>(R.id.subTitle)
        subTitle.visibility = View.GONE
        val icon = compHeader.findViewById<SimpleDraweeView>(R.id.icon)
        icon.visibility = View.GONE
        title.typeface = FontHelper.getMainBoldFont(context)
        title.text = context.resources.getString(R.string.readingCompTitle)

        // Tapping the header swaps in the all-reading-books library fragment and then logs the
        // MoreRecentHome event.
        compHeader.setOnClickListener {
            FragmentCentralManger(context).replaceFragment(
                GeneralLibraryFragment.newInstance(LibraryTypeBook.AllReadingBooks)
            )
            CoreAnalyticsHandler.sendEventToAnalytics(
                context,
                AnalyticEventName.MoreRecentHome.name
            )
        }

        val recyclerList = LayoutInflater
            .from(context).inflate(R.layout.layout_of_h_recycle_view, null) as RecyclerView

        val readingBooksFromDB = getReadingBooksFromDB()
        // toMutableList hands the adapter a new mutable list rather than the query result itself.
        adapter = ReadingBooksAdapter(context, readingBooksFromDB.toMutableList())

        recyclerList.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        recyclerList.adapter = adapter
        adapter?.productListItemClickCallback = itemClickCallback
        recyclerList.isNestedScrollingEnabled = false
        // Only two or more books show the component. With zero or one book, all children are
        // removed and the padding is zeroed, so listHasChild returns false.
        if (readingBooksFromDB.size > 1) {
            // Clearing first stops repeated initView calls from stacking extra headers and lists.
            removeAllViews()
            addView(compHeader)
            addView(recyclerList)
        } else {
            removeAllViews()
            setPadding(0, 0, 0, 0)
        }
    }

    fun listHasChild(): Boolean {
        return childCount > 0
    }

    /**
     * Removes the item from the current adapter, then reload replaces that adapter with a new one
     * built from the database.
     */
    fun removeItem(position: Int) {
        adapter?.removeItem(position)
        reload()
    }

}
