/*
 * Fragment that shows a title and a block of description text, set through newInstance, in the
 * read-more layout and applies the app's main font to the description. The refresh, reselect and
 * view-model hooks required by BaseFragment do nothing here.
 */
package com.selbenor

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.App
import com.fennodor.AnalyticEventName
import com.fennodor.helpers.FontHelper
import com.fennodor.superClasses.BaseFragment
import com.soldaria.R

class ContentDescriptionFragment : BaseFragment() {

    private var description: String? = ""
    private var title: String? = ""

    companion object {
        /**
         * Values go straight into fields rather than into arguments, so they exist only on this
         * instance; either may be null.
         */
        fun newInstance(description: String?, title: String?): ContentDescriptionFragment {
            val fragment = ContentDescriptionFragment()
            fragment.description = description
            fragment.title = title
            return fragment
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.layout_of_syvilix_readmore_popup
    }

    override fun getScreenNameForAnalytics(): String {
        return AnalyticEventName.ContentDescriptionOpen.name
    }

    /**
     * A null description or title leaves the matching TextView empty.
     */
    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        val descriptionView = view.findViewById(R.id.txt_book_desc) as TextView
        descriptionView.text = description
        descriptionView.typeface = FontHelper.mainFont(App.applicationContext)
        view.findViewById<TextView>(R.id.titleOfFragment).text = title
    }

    override fun onSwipeRefresh() {

    }

    override fun reselectedThis() {
    }

    override fun configViewModel() {

    }
}
