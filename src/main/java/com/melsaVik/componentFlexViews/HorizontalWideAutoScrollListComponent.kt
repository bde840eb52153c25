package com.melsaVik.componentFlexViews

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.AdapterForHorizontalBookWideList
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R

@SuppressLint("ViewConstructor")
class HorizontalWideAutoScrollListComponent(
    context: Context,
    var data: ComponentModel,
) : ComponentBaseView(context) {

    fun autoScroll(
        rv: RecyclerView,
        adapter: AdapterForHorizontalBookWideList
    ) {
        // A main-looper handler, so every scroll runs on the UI thread.
        val handler = Handler(Looper.getMainLooper())
        // Scrolls to the next item every 3 seconds, wrapping back to the start
        val runnable = object : Runnable {
            var count = 0

            override fun run() {
                // After the last position, wrap to 0; with 4 items the targets run 0, 1, 2, 3, 0,
                // 1 and so on.
                if (count == adapter.itemCount) count = 0

                // With an empty adapter nothing scrolls and the runnable is not posted again, so
                // the loop stops even if items arrive later, until the list is attached again.
                if (count < adapter.itemCount) {
                    rv.smoothScrollToPosition(count++)
                    handler.postDelayed(this, 3000)
                }
            }
        }
        // The first scroll fires 3 seconds after setup, by which time addView below has run.
        handler.postDelayed(runnable, 3000)
        // Scrolling pauses while the list is detached and starts again when it is reattached.
        rv.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 3000)
            }

            override fun onViewDetachedFromWindow(v: View) {
                handler.removeCallbacks(runnable)
            }
        })
    }

    @SuppressLint("InflateParams")
    override fun initView() {

        val recyclerList = LayoutInflater
            .from(context).inflate(R.layout.layout_of_h_recycle_view, null) as RecyclerView

        val header = HeaderOfComponent(context, data.componentHeader)
        addView(header)
        val adapter = AdapterForHorizontalBookWideList(context, data)
        recyclerList.adapter = adapter
        recyclerList.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        autoScroll(recyclerList, adapter)
        addView(recyclerList)

    }

}
