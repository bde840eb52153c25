/*
 * Wraps an already inflated shelf layout. The constructor takes the container from any parent it
 * has, adds it to this frame, sets up a horizontal list with the title font, and wires both "see
 * all" controls to one listener. setBooks copies the array's book objects into a list and gives
 * the list a new ShelfAdapter. Each card binds its title and author text and loads its cover
 * through Picasso, building the address from the configured CDN domain when the book has only a
 * relative path.
 */
package com.dorririx

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.CoreConfig
import com.fennodor.helpers.FontHelper
import com.soldaria.R
import com.squareup.picasso.Picasso
import org.json.JSONArray
import org.json.JSONObject

/**
 * A titled, horizontally scrolling shelf of books (e.g. "more from this author") built on a
 * layout_twowayview container: the title goes in lbl_shelf, the covers in the hList list, and the
 * "see all" controls call seeAllListener. Right-to-left shelves start from the right edge.
 */
class BookShelve(
    context: Context,
    container: View,
    rtl: Boolean
) : FrameLayout(context) {

    interface SeeAllListener {
        fun onSeeAllClick()
    }

    /** Called when "see all" is tapped; read at tap time, so it may be set after setBooks. */
    @JvmField
    var seeAllListener: SeeAllListener? = null

    private val list: RecyclerView = container.findViewById(R.id.hList)
    private val titleView: TextView? = container.findViewById(R.id.lbl_shelf)

    init {
        // With reverseLayout set to rtl, the first book sits at the right edge and the list
        // scrolls toward the left.
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, rtl)
        // Turning off nested scrolling stops this list from handing its scroll to an enclosing
        // scrolling parent.
        list.isNestedScrollingEnabled = false
        titleView?.typeface = FontHelper.getMainBoldFont(context)
        // One listener serves both controls. It reads seeAllListener only when a control is
        // tapped, so a tap while the listener is null is ignored.
        val seeAll = OnClickListener { seeAllListener?.onSeeAllClick() }
        container.findViewById<View>(R.id.btn_show_more)?.setOnClickListener(seeAll)
        container.findViewById<View>(R.id.allBooksClickable)?.setOnClickListener(seeAll)
        (container.parent as? ViewGroup)?.removeView(container)
        // A view can have only one parent and addView throws otherwise, which is why the container
        // is detached from any earlier parent first.
        addView(container)
    }

    /**
     * Shows the shelf title and one cover card per book object of the array (keys book_title,
     * author and book_image, as the book lists send them). Entries that are not objects are
     * skipped. Calling it again replaces the books.
     */
    fun setBooks(books: JSONArray, title: String?) {
        // A null title clears the label instead of leaving the previous title in place.
        titleView?.text = title ?: ""
        val items = ArrayList<JSONObject>()
        for (i in 0 until books.length()) {
            books.optJSONObject(i)?.let { items.add(it) }
        }
        // Each call builds a new adapter, so the old cards are replaced as a whole rather than
        // updated.
        list.adapter = ShelfAdapter(items)
    }

    /**
     * Makes book_image loadable. An empty value gives null, and a full http or https address is
     * kept as it is. Any other path is joined to the CDN domain with exactly one slash, so a
     * domain ending in "/" plus "/covers/1.jpg" gives the domain followed by "/covers/1.jpg". If
     * no domain is configured, the result is null.
     */
    private fun coverUrl(path: String): String? {
        if (path.isEmpty()) return null
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        val cdn = CoreConfig.getMainConfigModel(context).cdnDomain.trimEnd('/')
        return if (cdn.isEmpty()) null else cdn + "/" + path.trimStart('/')
    }

    private inner class ShelfAdapter(private val books: List<JSONObject>) :
        RecyclerView.Adapter<ShelfAdapter.BookHolder>() {

        inner class BookHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Any of the three views may be missing from the card layout, so every use checks for
             * null.
             */
            val cover: ImageView? = itemView.findViewById(R.id.thumbnail)
            val name: TextView? = itemView.findViewById(R.id.lbl_title)
            val author: TextView? = itemView.findViewById(R.id.lbl_author)

            init {
                name?.typeface = FontHelper.mainFont(itemView.context)
                author?.typeface = FontHelper.mainFont(itemView.context)
            }
        }

        override fun getItemCount(): Int = books.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_layout_card_grid_store_multishelf, parent, false)
            return BookHolder(view)
        }

        override fun onBindViewHolder(holder: BookHolder, position: Int) {
            val book = books[position]
            // optString returns an empty string for a missing key, so absent fields show blank
            // text.
            holder.name?.text = book.optString("book_title")
            holder.author?.text = book.optString("author")
            // Without a cover view there is nothing else to bind, so the method returns early.
            val cover = holder.cover ?: return
            val url = coverUrl(book.optString("book_image"))
            if (url != null) {
                // Picasso replaces any earlier request that targets the same ImageView, so a
                // recycled card shows the new book's cover.
                Picasso.get().load(url).into(cover)
            } else {
                // A recycled card may still be loading an earlier book's cover. Cancelling that
                // load keeps it from arriving after the image has been cleared.
                Picasso.get().cancelRequest(cover)
                cover.setImageDrawable(null)
            }
        }
    }
}
