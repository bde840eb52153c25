/*
 * A FrameLayout that inflates home_fidibox_layout and shows a caller-supplied time string in its
 * TextView with the main font. Taps on fidiboxArea are forwarded to the click interface given at
 * construction.
 */
package com.dorririx

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.fennodor.helpers.FontHelper
import com.soldaria.R

class FidiboxTimer  constructor(context: Context, private val clickInterface : OnFidiboxClickInterface?) : FrameLayout(context) {


    var fidiboxtime: TextView? = null


    init {

        // Inflating with no parent ignores the XML root's layout params. initViews then attaches
        // the inflated view with addView.
        val inflated = LayoutInflater.from(context).inflate(R.layout.home_fidibox_layout, null, false)
        initViews(inflated)
    }

    fun initViews(inflated: View) {
        val fidiboxArea = inflated.findViewById<View>(R.id.fidiboxArea) as RelativeLayout
         fidiboxtime = inflated.findViewById<TextView>(R.id.time)
        fidiboxtime!!.typeface = FontHelper.mainFont(context)

        fidiboxArea.setOnClickListener {
            clickInterface!!.clicked()
        }
        addView(inflated)
    }

    /**
     * fidiboxtime is assigned during init, so this works any time after construction.
     */
    fun setTime(time: String){
        fidiboxtime!!.text = time
    }


    public interface OnFidiboxClickInterface{

        fun clicked()
    }
}
