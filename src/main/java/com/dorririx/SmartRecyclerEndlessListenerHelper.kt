/*
 * Pages a RecyclerView. A user drag that comes within 4 items of the end raises the page counter
 * and calls onLoadMore with the new page number. It then waits for setLoaded before it asks again.
 * setLastPage stops further requests, and resetStates returns to page 1 with both flags cleared,
 * for example when a new result set replaces the list.
 */
package com.dorririx

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.helpers.StaticMethods

class SmartRecyclerEndlessListenerHelper(private val context: Context, private val layoutManager: RecyclerView.LayoutManager, private val onLoadMoreListener: OnLoadMoreInterface?) : RecyclerView.OnScrollListener() {

    private val visibleThreshold = 4

    private var loading: Boolean = false
    private var lastPage: Boolean = false

    /**
     * Starts at 1 and is raised before each callback, so the first load after a reset asks for
     * page 2.
     */
    private var pageCounter: Int = 1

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

        // Only a drag sets the flag, so scrolls started by code alone never trigger loading.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            userScrolling = true
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            userScrolling = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        visibleItemCount = recyclerView.childCount
        totalItemCount = layoutManager.itemCount

        if (layoutManager is LinearLayoutManager) {
            (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            firstVisibleItem = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        } else if (layoutManager is GridLayoutManager) {
            (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            firstVisibleItem = (layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
        }

        // Fires when at most 4 items remain beyond the visible window. For example, with 30 items,
        // 8 visible and first visible at 18, 30 - 8 = 22 <= 22, so page 2 is requested after a
        // reset.
        if (!loading && userScrolling && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            if (StaticMethods.isNetworkAvailable(context, false)) {
                // On the last page userScrolling is not cleared, so each further scroll in the
                // same drag repeats these checks and does nothing.
                if (!lastPage) {
                    // Clearing the flag limits each drag to one request.
                    userScrolling = false
                    loading = true
                    pageCounter++

                    onLoadMoreListener?.onLoadMore(pageCounter)
                }
            }
        }
    }

    /**
     * Call this before reloading from the first page; otherwise lastPage keeps blocking requests.
     */
    fun resetStates() {
        lastPage = false
        loading = false
        pageCounter = 1
    }

    fun setLastPage() {
        lastPage = true
    }

    fun setLoaded() {
        loading = false
    }

    interface OnLoadMoreInterface {
        fun onLoadMore(page: Int)
    }
}
