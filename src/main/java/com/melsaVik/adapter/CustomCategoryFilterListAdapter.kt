/*
 * Supplies a BaseAdapter with one title row per CustomCategoryComponentModel in filter. Rows are
 * reused through a ViewHolder kept in each view's tag.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.melsaVik.models.CustomCategoryComponentModel
import com.fennodor.helpers.FontHelper
import com.soldaria.R

import java.util.ArrayList

class CustomCategoryFilterListAdapter(val context: Context,  val filter : ArrayList<CustomCategoryComponentModel>) : BaseAdapter() {

    override fun getCount(): Int {
        return filter.size
    }

    /**
     * This always returns null, so callers read entries from filter by index.
     */
    override fun getItem(i: Int): Any? {
        return null
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, convertView: View?, viewGroup: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder

        val model = this.filter[i]

        // A new row is inflated and tagged only when no recycled view is offered. A recycled view
        // already carries its ViewHolder, so only its title is reset.
        if (convertView==null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_list_sorting, viewGroup, false)
            viewHolder = ViewHolder(view)

            view.tag = viewHolder
        }else
        {
            view = convertView
            viewHolder = view.tag as ViewHolder
        }

        viewHolder.title.text = model.title

        return view
    }

    /**
     * The class is inner so it can read the adapter's context for the font.
     */
    inner class ViewHolder(row: View) {
        internal val title: TextView = row.findViewById(R.id.lbl_title)

        init {
            title.typeface = FontHelper.mainFont(context)
        }
    }
}
