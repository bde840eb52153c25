/*
 * Lists bookmarks in a RecyclerView, with one bookmark_list_item row per bookmark. Each row shows
 * a title supplied by the host's CallBack, the bookmark's shortened title and its date in Persian
 * digits. Row taps and delete taps go back to CallBack, which decides what they do, and setData
 * swaps in a new list and redraws every row.
 */
package com.zalratec.menu.adapters

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.data.Bookmark
import com.fennodor.helpers.PersianClass
import com.fennodor.reader.R
import net.nightwhistler.pageturner.TextUtil

class BookmarkListAdapter(context: Context, private val callback: CallBack)
    : RecyclerView.Adapter<BookmarkListAdapter.ViewHolder>() {


    /**
     * Replaced as a whole by setData; assigning it directly skips the redraw notification.
     */
    var bookmarks : List<Bookmark> = ArrayList<Bookmark>()


    override fun getItemCount(): Int {
        return bookmarks.size
    }

    fun setData(dataList: List<Bookmark>){
        bookmarks = dataList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = bookmarks[position]
        holder.title.text = callback.getSpineTitle(item)
        holder.text.text = TextUtil.shortenText(item.title)

        // textDirection needs API 17, so on older devices the date keeps the view's default
        // direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            holder.date.textDirection = View.TEXT_DIRECTION_LOCALE
        holder.date.text = PersianClass.farsiNumbers(item.date)

        // adapterPosition is read when the click happens, not at bind time, so it follows any
        // moves made since binding; it is NO_POSITION (-1) if the row is being removed.
        holder.delete.setOnClickListener {
            callback.onDeleteClicked(item, holder.adapterPosition)
        }
        holder.itemView.setOnClickListener {
            callback.onItemClicked(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.bookmark_list_item, parent, false)

        return ViewHolder(itemView)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val text: TextView = view.findViewById(R.id.text)
        val delete: ImageView = view.findViewById(R.id.delete)
        val date: TextView = view.findViewById(R.id.date)
    }

    /**
     * Implemented by the screen that hosts the list. The adapter never removes a row itself on
     * delete, so the host must update the data.
     */
    interface CallBack {
        fun onDeleteClicked(bookmark: Bookmark, adapterPosition: Int)
        fun getSpineTitle(bookmark: Bookmark): String
        fun onItemClicked(bookmark: Bookmark)
    }
}
