/*
 * Runnable that puts the given fragment into the mainFragmentAudioBook container, replacing
 * whatever it held.
 */
package com.briteTec.fragments

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.soldaria.R

class SetFragmentTask constructor(private val context: Context?, private val fragment: Fragment) : Runnable {

    override fun run() {
        try {

            val mContext = context as FragmentActivity?

            val manager = mContext!!.supportFragmentManager

            manager.beginTransaction().apply {

                replace(R.id.mainFragmentAudioBook, fragment)

                // Allows the commit even after the activity has saved its state, at the cost of
                // this change possibly being lost on restore.
                commitAllowingStateLoss()

            }


        } catch (e: Exception) {
            // Any failure here, including a null or non-FragmentActivity context, is only logged.
            e.printStackTrace()
        }

    }


}
