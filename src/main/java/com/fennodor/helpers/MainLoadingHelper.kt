/*
 * Requests that a loading indicator be shown or hidden by sending a broadcast with one of three
 * fixed action strings; each method does nothing when the context is null.
 */
package com.fennodor.helpers

import android.content.Context
import android.content.Intent

object MainLoadingHelper {

    fun showCenterLoading(context: Context?) {
        if (context != null) {
            context.sendBroadcast(Intent("SHOW_LOADING_CIR"))
        }
    }

    fun showBottomLoading(context: Context?) {
        if (context != null) {
            context.sendBroadcast(Intent("SHOW_LOADING_HOR"))
        }
    }

    fun hideLoading(context: Context?) {
        if (context != null) {
            context.sendBroadcast(Intent("HIDE_LOADING"))
        }
    }
}
