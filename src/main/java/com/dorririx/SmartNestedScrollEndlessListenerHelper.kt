/*
 * Pages content inside a NestedScrollView by calling onLoadMore with the next page number when a
 * downward scroll nears the bottom. Loading and lastPage both block new requests: the caller
 * clears loading with setLoaded and stops paging with setLastPage. resetStates returns to page 1.
 * scrollCheckInit requests a page when the content does not yet fill the scroller.
 */
package com.dorririx

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.fennodor.helpers.StaticMethods

class SmartNestedScrollEndlessListenerHelper(private val context: Context, private val scroller: NestedScrollView, private val containerView: LinearLayout, private val onLoadMoreListener: OnLoadMoreInterface?) : NestedScrollView.OnScrollChangeListener {

    private var loading: Boolean = false
    private var lastPage: Boolean = false
    private var page: Int = 1

    // Distance in pixels from the bottom at which the next page is requested
    private val scrollThreshold: Double

    init {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)

        // ydpi is pixels per vertical inch, so this is about eight inches of screen; at 400 ydpi
        // it is 3200 pixels.
        scrollThreshold = (displayMetrics.ydpi * 8).toDouble()
    }

    fun checkAndLoadMore(userIsScroll: Boolean) {
        if (!lastPage && !loading) {
            if (StaticMethods.isNetworkAvailable(context, false)) {
                loading = true
                // The counter is raised before the callback, so the first request after a reset
                // asks for page 2.
                page++

                onLoadMoreListener?.onLoadMore(page)
            }
        }
    }

    val isLoading: Boolean
        get() {
            return loading
        }

    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (v != null && v.getChildAt(v.childCount - 1) != null) {
            // The last child's height minus the viewport height is the largest possible scrollY.
            val diff = (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight).toDouble()

            // With content 10000 px tall, a viewport of 2000 and a threshold of 3200, diff is
            // 8000, so a downward scroll at scrollY 4800 or more requests a page.
            if (scrollY >= diff - scrollThreshold && scrollY > oldScrollY) {
                checkAndLoadMore(false)
            }
        }
    }

    fun resetStates() {
        lastPage = false
        loading = false
        page = 1
    }

    fun scrollCheckInit() {
        // True when the content plus padding is taller than the scroller. If both heights are
        // still 0 and there is no padding, it is false, so a page is requested.
        val onScreen = scroller.height < containerView.height + scroller.paddingTop + scroller.paddingBottom
        val scrollBounds = Rect()
        scroller.getHitRect(scrollBounds)

        if (!onScreen) {
            checkAndLoadMore(true)
        }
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
