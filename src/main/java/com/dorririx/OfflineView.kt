/*
 * A FrameLayout for offline or error states. It inflates home_offline_and_error_layout, sets the
 * main font on the error text and calls the refresh listener when the retry button is clicked.
 */
package com.dorririx

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.fennodor.helpers.FontHelper
import com.fennodor.views.MainButton
import com.soldaria.R

class OfflineView constructor(context: Context, private val refreshListener: OnRefreshClickInterface?) : FrameLayout(context) {

    init {
        // Only left and right get componentFramePadding, while top and bottom stay zero.
        setPadding(resources.getDimensionPixelSize(R.dimen.componentFramePadding), 0, resources.getDimensionPixelSize(R.dimen.componentFramePadding),0)
        // Inflated without a parent, so the XML root's layout params are ignored before addView
        // attaches it.
        val inflated = LayoutInflater.from(context).inflate(R.layout.home_offline_and_error_layout, null, false)
        initViews(inflated)
    }

    fun initViews(inflated: View) {
        val refreshBtn: MainButton = inflated.findViewById(R.id.retry)
        val errorTextTv = inflated.findViewById<TextView>(R.id.errorText)
        errorTextTv.typeface = FontHelper.mainFont(context)

        // With a null listener, retry taps do nothing.
        refreshBtn.setSafeClickListener{
            if (refreshListener != null)
                refreshListener.clicked()
        }
    addView(inflated)
    }




   public interface OnRefreshClickInterface{

         fun clicked()

    }
}
