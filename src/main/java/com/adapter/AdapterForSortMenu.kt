/*
 * Builds the rows of a sort-options list and highlights the row at pos in bold with the theme's
 * primary text colour. The other rows are drawn in the secondary colour with the regular font.
 * setSelected moves the highlight and redraws the list. Because pos starts at 0, the first option
 * is highlighted until setSelected is called.
 */
package com.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.soldaria.R

class AdapterForSortMenu(val context: Context?, var list: Array<String>, var layout: Int) : BaseAdapter() {
    var pos: Int = 0

    override fun getCount(): Int {

        return list.size

    }

    override fun getItem(index: Int): Any {
        return list[index]

    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            // A recycled view skips inflation. A new view needs a non-null context, and the
            // styling below also requires that context to be an Activity.
            view = (context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(layout, null)
        }


        val title = view!!.findViewById(R.id.lbl_title) as TextView
        title.text = PersianClass.farsiNumbers(list[position])
        // Both branches set the colour and the font because a recycled row may still carry the
        // styling of the option it showed before.
        if (position == pos) {
            title.setTextColor(ContextCompat.getColor((context)!!, AttributeHelper.get(
                    context as Activity, android.R.attr.textColorPrimary)))
            title.typeface = FontHelper.getMainBoldFont(context)
        } else {
            title.setTextColor(ContextCompat.getColor((context)!!, AttributeHelper.get(
                    context as Activity, android.R.attr.textColorSecondary)))
            title.typeface = FontHelper.mainFont(context)

        }


        return view


    }

    /**
     * There is no bounds check, so a value outside the list's range leaves every row
     * unhighlighted.
     */
    fun setSelected(pos: Int) {
        this.pos = pos
        notifyDataSetChanged()
    }

}
