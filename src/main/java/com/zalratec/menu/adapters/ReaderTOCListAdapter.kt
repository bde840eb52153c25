/*
 * Shows a book's table of contents in a RecyclerView, with root and child entries inflated from
 * separate layouts. The entry for the current reading position is drawn in blue: it is matched by
 * href when no anchor is known, and by anchor alone otherwise. All other entries use the theme's
 * primary text color, and a tap reports the entry's href to CallBack.
 */
package com.zalratec.menu.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.helpers.AttributeHelper
import com.fennodor.reader.R
import net.nightwhistler.pageturner.dto.TocEntry

class ReaderTOCListAdapter(
    private val context: Context,
    private val dataList: ArrayList<TocEntry>,
    private val currentHref: String,
    private val currentAnchor: String?,
    private val callback: CallBack
) : RecyclerView.Adapter<ReaderTOCListAdapter.ViewHolder>() {

    /**
     * View-type ids returned by getItemViewType and read in onCreateViewHolder to choose the row
     * layout.
     */
    private val rootViewType = 0

    private val childViewType = 1


    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataList[position].isChildLevel) childViewType else rootViewType
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.title.text = item.title

        // Example: with currentHref "ch2.html" and no anchor, every entry whose href is "ch2.html"
        // turns blue. Once an anchor is given, the href is ignored and only entries with that
        // exact anchor match.
        if (currentAnchor == null && item.href == currentHref) {
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.blue_v6))
        } else if (currentAnchor != null && currentAnchor == item.anchor) {
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.blue_v6))
        } else {
            // Resolving the theme attribute requires the context to be an Activity, and the cast
            // throws otherwise. This branch also resets recycled rows that were previously blue.
            val resId = AttributeHelper.get(context as Activity, android.R.attr.textColorPrimary)
            holder.title.setTextColor(ContextCompat.getColor(context, resId))
        }
        // Only the href is reported, so any anchor on the entry is not passed to the callback.
        holder.itemView.setOnClickListener {
            callback.onItemClicked(item.href)
        }
    }

    /**
     * Both layouts must contain a view with id title, because ViewHolder looks it up for either
     * row type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutId = if (viewType == rootViewType)
            R.layout.reader_toc_list_item else R.layout.reader_toc_list_child_item
        val itemView =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

        return ViewHolder(itemView)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
    }

    interface CallBack {
        fun onItemClicked(href: String)
    }
}
