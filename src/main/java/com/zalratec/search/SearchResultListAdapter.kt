/*
 * Shows search hits in a RecyclerView, where each row pairs a section title from the callback with
 * a text excerpt. In that excerpt, the first case-insensitive match of the query gets a background
 * highlight. setData and clearAllItem replace the whole list and rebind every row, and a tap hands
 * the tapped result back to the callback.
 */
package com.zalratec.search

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.reader.R
import java.util.regex.Pattern
import net.nightwhistler.pageturner.dto.SearchResult

class SearchResultListAdapter(val context: Context, val callback: CallBack) : RecyclerView.Adapter<SearchResultListAdapter.ViewHolder>()
{
    ///:::::::::::::::::::::::::: Variables :::::::::::::::::::::::::://
    private var items: List<SearchResult> = ArrayList()

    ///:::::::::::::::::::::::::: Life Cycles :::::::::::::::::::::::::://
    fun clearAllItem()
    {
        items = ArrayList()
         notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        val item = items[position]

        holder.title.text = callback.getSpineTitle(item)

        // Pattern.quote makes the query literal, so characters such as "." or "(" in the search
        // phrase match only themselves.
        val m = Pattern.compile(Pattern.quote(item.query), Pattern.CASE_INSENSITIVE).matcher(item.display)

        // Only the first occurrence is spanned: for query "ab" and display "xAB ab", find() stops
        // at 1..3, so only "AB" is highlighted.
        if (m.find())
        {
            val str = SpannableString(item.display)

            str.setSpan(BackgroundColorSpan(ContextCompat.getColor(context ,R.color.blue_v6)), m.start() , m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            holder.text.text = str
        }

        holder.itemView.setOnClickListener {
            callback.onItemClicked(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.search_list_item, parent, false)

        return ViewHolder(v)
    }

    ///:::::::::::::::::::::::::: Methods :::::::::::::::::::::::::://
    fun setData(dataList: List<SearchResult>)
    {
        // The caller's list is kept as is, and notifyDataSetChanged rebinds every visible row
        // against it.
        items = dataList

        notifyDataSetChanged()
    }

    ///:::::::::::::::::::::::::: Inner Classes :::::::::::::::::::::::::://
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        val title:TextView = view.findViewById(R.id.title)

        val text:TextView = view.findViewById(R.id.text)
    }

    /**
     * The host supplies each result's section title and handles row taps.
     */
    interface CallBack
    {
        fun onItemClicked(searchResult: SearchResult)

        fun getSpineTitle(searchResult: SearchResult): String
    }
}
