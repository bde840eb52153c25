/*
 * Adds a component's bottom row with one button. The button is labelled by action2Title, hidden
 * when that title is empty, and runs action2 when tapped.
 */
package com.melsaVik.componentFlexViews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.melsaVik.models.ComponentHeaderModel
import com.fennodor.views.MainButton
import com.model.CallToActionHandler
import com.soldaria.R

class BottomOfComponent(context: Context, var header: ComponentHeaderModel) : FrameLayout(context) {

    init {
        // The view is inflated with no parent, so bindButton attaches it to this frame as its last
        // step.
        val view = LayoutInflater.from(context).inflate(R.layout.component_bottom, null, false)
        bindButton(view)
    }



    fun bindButton(inflated: View) {

        val btn = inflated.findViewById<MainButton>(R.id.btnBottom)
        btn.text = header.action2Title
        // A null action2Title throws here. An empty one hides the button.
        if (header.action2Title!!.isEmpty()) {
            btn.visibility = View.GONE
        } else {
            btn.visibility = View.VISIBLE
        }




        btn.setSafeClickListener {
            // action2 is read only on click, so a null value fails then.
            CallToActionHandler(header.action2!!).doClick(context)
        }



        addView(inflated)
    }
}
