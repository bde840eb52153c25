/*
 * Supplies plain text rows for a list-style menu by inflating the layout the caller passes in and
 * filling its lbl_title with the string at each position.
 */
package com.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.fennodor.helpers.FontHelper
import com.soldaria.R

import java.util.ArrayList

class AdapterForOverFlowListMenu(val context: Context, var list: ArrayList<String>, var layout: Int) : BaseAdapter() {
    override fun getCount(): Int {

        return list.size

    }

    override fun getItem(index: Int): Any {
        return list[index]

    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, cv: View?, parent: ViewGroup?): View {
        var view = cv
        if (view == null) {
            // A recycled view skips inflation. Inflating with a null parent means layout
            // parameters on the layout's root are not applied.
            view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(layout, null)
        }


        // If the layout has no lbl_title view, the row is returned without any text.
        val title = view?.findViewById<TextView>(R.id.lbl_title)
        title?.typeface = FontHelper.mainFont( context)
        title?.text = list[position]
        return view!!

    }


}
