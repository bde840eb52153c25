/*
 * Builds the navigation actions that lead out of the reading screen. The search action carries no
 * arguments. The menu action carries a tocList string in its argument bundle. Callers use the
 * companion factories, and the private constructor keeps the outer class from being created.
 */
package net.nightwhistler.pageturner.activity

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.fennodor.reader.R

class ReadingFragmentDirections private constructor() {
    companion object {
        fun actionReadingFragmentToReaderSearchFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_readingFragment_to_readerSearchFragment)

        /**
         * Omitting tocList gives the same default as the data class, a string of two quote
         * characters.
         */
        fun actionReadingFragmentToMenuParentFragment(
            tocList: String = "\"\""
        ): NavDirections = ActionReadingFragmentToMenuParentFragment(tocList)
    }

    data class ActionReadingFragmentToMenuParentFragment(
        val tocList: String = "\"\""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_readingFragment_to_menuParentFragment

        /**
         * Builds a new Bundle on every call, so a caller can change it without changing this
         * action.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("tocList", this.tocList)
            return result
        }
    }
}
