/*
 * Lists search strings in a RecyclerView, draws each occurrence of the current query in the
 * theme's primary text colour, and reports taps to clickListener. The caller supplies strings, and
 * optionally a query, through one of the setData variants. Each variant replaces searchTrends and
 * redraws the whole list, while clearList empties it.
 */
package com.adapter

import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.soldaria.R
import com.model.SearchSuggest

class AdapterForSearchListWithHeader(val context: Context?) : RecyclerView.Adapter<AdapterForSearchListWithHeader.MyHolder>() {
    var clickListener: OnItemClickListener? = null
    var query: String? = null
    var pinListTitle = ArrayList<String>()
    var searchTrends = ArrayList<String>()

    fun clearList() {
        searchTrends.clear()
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return searchTrends.size
    }

    fun setData(searchTrends: ArrayList<String>) {
        // The adapter keeps a reference to the caller's list rather than a copy, and this overload
        // leaves any earlier query in place.
        this.searchTrends = searchTrends
        notifyDataSetChanged()
    }

    fun setData2(searchTrends: ArrayList<SearchSuggest>, query: String?) {
        // Suggestions whose title is null are dropped, so positions here may not line up with
        // indices in the input list.
        this.searchTrends = ArrayList(searchTrends.mapNotNull { it.title })
        this.query = query
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = searchTrends[position]
        holder.itemView.setOnClickListener {
            clickListener?.onItemClickListener(item)

        }
        // Binding needs a non-null context that is an Activity and a non-null query, so a query
        // must have been set before any row is bound.
        val fontColor = ContextCompat.getColor(context!!, AttributeHelper.get(context as Activity, android.R.attr.textColorPrimary))
        // The query is highlighted as plain text, not as a pattern
        val newStr = Regex.fromLiteral(query!!).replace(item, Regex.escapeReplacement("<font color='" + fontColor + "'>" + query + "</font>"))
        // For the query ab and the item abcab, both matches are wrapped in font tags before
        // Html.fromHtml turns the string into styled text.
        holder.text.setText(Html.fromHtml(newStr))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_of_search_trend, parent, false)
        return MyHolder(view)
    }

    fun setData(searchTrends: ArrayList<String>, query: String?) {
        this.searchTrends = searchTrends
        this.query = query
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    interface OnItemClickListener {
        fun onItemClickListener(item: String)
    }

    /**
     * The font is applied once, when the holder is created, not on every bind.
     */
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text: TextView = itemView.findViewById(R.id.title)

        init {
            text.typeface = FontHelper.mainFont(context)

        }


    }
}
