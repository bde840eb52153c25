/*
 * Adds the fragment over whatever content_frame holds and puts the step on the back stack so Back
 * removes it, committing even after state is saved.
 */
package com.fennodor.reader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object ReaderFragmentsManager {

    fun changeFragment(supportFragmentManager: FragmentManager, fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.content_frame, fragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commitAllowingStateLoss()
    }
}
