/*
 * Drives paging for a RecyclerView by asking for more items when a user drag brings the list close
 * to its end. onScrollStateChanged records whether a drag is in progress, and onScrolled compares
 * the item counts. When the end is near, onScrolled sets loading and calls onLoadMore. No further
 * request can fire until the caller calls setLoaded after its data arrives.
 */
package com.dorririx

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.helpers.StaticMethods

class RecyclerEndlessListenerHelper(private val context: Context, private val layoutManager: RecyclerView.LayoutManager, private val onLoadMoreListener: OnLoadMoreInterface?) : RecyclerView.OnScrollListener() {

    private val visibleThreshold = 4

    private var loading: Boolean = false

    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var firstVisibleItem: Int = 0

    private var userScrolling: Boolean = false

    /**
     * Returns the largest value in the array. An empty array returns 0, and the first element
     * seeds the maximum so that negative positions also work.
     */
    fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    val isLoading: Boolean
        get() {
            return loading
        }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Only a drag sets the flag, so scrolls started by code alone never trigger loading; fling
        // and settle states leave it unchanged until the list goes idle.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            userScrolling = true
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            userScrolling = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // childCount is the number of attached item views, which can include partly visible ones.
        visibleItemCount = recyclerView.childCount
        totalItemCount = layoutManager.itemCount

        if (layoutManager is LinearLayoutManager) {
            (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            firstVisibleItem = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        } else if (layoutManager is GridLayoutManager) {
            (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            firstVisibleItem = (layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
        }

        // Fires when at most 4 items remain past the visible window. For example, with 20 items, 6
        // visible and first visible at 10, 20 - 6 = 14 <= 10 + 4, so it loads. Without a network
        // nothing is set, so the next scroll event checks again.
        if (!loading && userScrolling && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            if (StaticMethods.isNetworkAvailable(context, false)) {
                // Clearing the flag limits each drag to one request, even after setLoaded is
                // called mid-drag.
                userScrolling = false
                loading = true
                onLoadMoreListener?.onLoadMore()
            }
        }
    }

    fun setLoaded() {
        loading = false
    }

    interface OnLoadMoreInterface {
        fun onLoadMore()
    }
}
