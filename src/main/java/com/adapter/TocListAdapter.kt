/*
 * Serves TocModel rows to a ListView from a fixed ArrayList, choosing the row layout once from the
 * rtl flag. getView inflates a row only when there is no view to recycle, setting the font at that
 * point. It then fills the title, duration and divider on every call.
 */
package com.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.fennodor.helpers.FontHelper
import com.model.TocModel
import com.soldaria.R

/**
 * Rows of a book's table of contents for a ListView. Right-to-left books use the row with a
 * separate duration column and a divider between rows (none above the first one); left-to-right
 * books use the plain row, where the duration (audio and video only) follows the title.
 */
class TocListAdapter(
    private val context: Context?,
    private val tocList: ArrayList<TocModel>,
    private val rtl: Boolean
) : BaseAdapter() {

    override fun getCount(): Int = tocList.size

    override fun getItem(position: Int): TocModel = tocList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The layout choice never changes for one adapter, so a recycled convertView already has
        // the right layout and font.
        val row = convertView ?: LayoutInflater.from(context ?: parent.context).inflate(
            if (rtl) R.layout.item_of_list_toc_bo else R.layout.item_of_list_toc_bo_ltr,
            parent,
            false
        ).also { view ->
            val font = FontHelper.mainFont(context ?: parent.context)
            view.findViewById<TextView>(R.id.titleOfToc)?.typeface = font
            view.findViewById<TextView>(R.id.duration)?.typeface = font
        }

        val item = tocList[position]
        val title = row.findViewById<TextView>(R.id.titleOfToc)
        val duration = row.findViewById<TextView>(R.id.duration)
        val divider = row.findViewById<View>(R.id.dividerFrame)

        // The presence of a duration view, not the rtl flag, picks the branch; a null or empty
        // duration hides that column.
        if (duration != null) {
            title.text = item.title
            duration.text = item.duration
            duration.visibility = if (item.duration.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
            // Null parts count as empty: a null title with duration "03:10" shows "03:10".
            title.text = (item.title ?: "") + (item.duration ?: "")
        }
        // Set on every call, since a recycled row may have shown position 0 or any other position.
        divider?.visibility = if (position == 0) View.GONE else View.VISIBLE
        return row
    }
}
