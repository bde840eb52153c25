/*
 * Builds a static one-row strip of products on each initView call and reports taps on its
 * container through onViewClicked. Each call adds another inflated child without removing earlier
 * ones.
 */
package fennodor.testapp.com.subscriptionmodule.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.superClasses.SpacesItemDecoration
import fennodor.testapp.com.subscriptionmodule.R
import fennodor.testapp.com.subscriptionmodule.adapters.RecentPlusBooksAdapter
import fennodor.testapp.com.subscriptionmodule.models.SimpleProduct

class RecentSubBooksView(context: Context) : FrameLayout(context) {
    fun initView(products: ArrayList<SimpleProduct>) {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.recent_plus_books_view_layout, this, false)
        val recycleList = v.findViewById<RecyclerView>(R.id.recycleList)
        recycleList.adapter = RecentPlusBooksAdapter(context, products)
        // One span in horizontal orientation gives a single row, and reverseLayout true lays items
        // out starting from the end side.
        recycleList.layoutManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, true)
        recycleList.addItemDecoration(SpacesItemDecoration(0, 0))
        // Frozen layout plus disabled nested scrolling keep the strip from scrolling on its own.
        recycleList.suppressLayout(true)
        recycleList.isNestedScrollingEnabled = false

        v.setOnClickListener {
            onViewClicked?.invoke()
        }
        addView(v)
    }

    var onViewClicked: (() -> Unit)? = null
}
