package com.torveNex

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.DashboardBookListAdapter
import fennodor.bookModule.dashboardBookList.DashboardBookListModel

/**
 * The library dashboard's row of the user's own book lists: a horizontal, right-to-left scrolling
 * list with one card per list (cover of its first book, title, count and a menu).
 */
class DashboardBookListComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val recyclerView = RecyclerView(context).apply {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
    }

    private var adapter: DashboardBookListAdapter? = null

    init {
        addView(recyclerView)
    }

    /**
     * Shows the given lists. The first call creates the adapter; later calls (every refresh of the
     * dashboard) replace its rows in place, so the scroll position survives a refresh. Taps on a
     * card and on its menu go to the listener.
     */
    fun setData(
        bookLists: ArrayList<DashboardBookListModel>,
        listener: DashboardBookListAdapter.OnItemClickListener?
    ) {
        val current = adapter
        if (current == null) {
            val created = DashboardBookListAdapter(context, bookLists)
            created.onItemClickListener = listener
            adapter = created
            recyclerView.adapter = created
        } else {
            current.onItemClickListener = listener
            current.setData(bookLists)
        }
    }
}
