/*
 * Listens to a NestedScrollView and asks a subclass for the next segment of content when the user
 * scrolls down near the bottom, while a circular loading view sits at the end of the container.
 * The loading flag is set in tryLoadMore and cleared only by setLoaded, so the caller must call
 * setLoaded after each onLoadMore finishes, or no further load fires. setLastSegment(true) stops
 * all further loads until reset. Each scroll also reports the scroll position and whether a chosen
 * view has left the visible area. scrollCheckInit starts the first load when the content is too
 * short to scroll.
 */
package com.melsaVik.helper

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.melsaVik.componentFlexViews.componentFlexCore.CircleLoadingComponent
import com.fennodor.helpers.StaticMethods

abstract class ComponentsListEndlessListener(private val context: Context, private val containerScroller: NestedScrollView, private val containerView: LinearLayout) : NestedScrollView.OnScrollChangeListener {

    private var loading = false
    private var lastSegment = false
    private var viewHitChecker: View? = null
    private val hitRect = Rect()
    private val loadingView = CircleLoadingComponent(context)

    /**
     * Distance in pixels before the content's end at which loading starts.
     */
    private val scrollThreshold: Double

    init {
        val dispDens = 6
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        // ydpi is pixels per vertical inch, so this is six inches of screen: at 400 ydpi the
        // threshold is 2400 px.
        scrollThreshold = (displayMetrics.ydpi * dispDens).toDouble()
    }

    fun showLoading(userIsScroll: Boolean) {
        try {
            containerView.addView(loadingView)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The loading flag is set before onLoadMore so that scroll events arriving during the load do
     * not start a second one; with no network nothing changes and a later scroll retries.
     */
    fun tryLoadMore(userIsScroll: Boolean) {
        if (!lastSegment && !loading) {
            if (StaticMethods.isNetworkAvailable(context, false)) {
                loading = true
                onLoadMore()
                showLoading(userIsScroll)
            }
        } else if (lastSegment) hideLoading()
    }

    fun hideLoading() {
        try {
            containerView.removeViewInLayout(loadingView)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    abstract fun onLoadMore()

    abstract fun onChangeYScroll(scrollY: Int)

    abstract fun viewHitListener(hit: Boolean)

    /**
     * Only clears the last-segment flag; a load in progress still needs setLoaded.
     */
    fun reset() {
        lastSegment = false
    }

    fun setLastSegment(isLastSegment: Boolean) {
        lastSegment = isLastSegment
    }

    fun setViewHitChecker(view: View) {
        viewHitChecker = view
    }

    fun checkViewHit(view: View) {
        containerScroller.getHitRect(hitRect)
        // getLocalVisibleRect overwrites hitRect and returns false when the view is wholly out of
        // view, so true is reported when the view cannot be seen.
        viewHitListener(!view.getLocalVisibleRect(hitRect))
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (viewHitChecker != null) checkViewHit(viewHitChecker!!)
        // The last child is the scrolled content, and its measured height is the full scrollable
        // length.
        val view = v.getChildAt(v.childCount - 1)
        if (view != null) {
            // Fires only on downward scrolls within the threshold of the end: with content 10000,
            // viewport 2000 and threshold 2400, this fires from scrollY 5600.
            if (scrollY >= view.measuredHeight - v.measuredHeight - scrollThreshold && scrollY > oldScrollY) {
                tryLoadMore(false)
            }
        }
        onChangeYScroll(scrollY)
    }

    fun scrollCheckInit() {
        // The content cannot scroll when the scroller, padding included, is at least as tall as
        // the container.
        val canNotScroll = containerScroller.height >= containerView.height + containerScroller.paddingTop + containerScroller.paddingBottom
        containerScroller.getHitRect(hitRect)
        // Content does not fill the scroller yet, so load the next segment right away
        if (canNotScroll) tryLoadMore(true)
    }

    /**
     * Must follow every completed load so that tryLoadMore can run again.
     */
    fun setLoaded() {
        loading = false
        hideLoading()
    }


}
