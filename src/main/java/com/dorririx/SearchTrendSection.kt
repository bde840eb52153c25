/*
 * Builds a scroll view that shows one search suggestion section, made of a bold title label above
 * a vertical list. The constructor inflates the layout once, and setSectionData then fills the
 * title and hands the items to the adapter.
 */
package com.dorririx

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.AdapterRecycleTypeForSearchSuggestion
import com.fennodor.helpers.FontHelper
import com.soldaria.R
import com.model.SearchSuggest
import fennodor.bookModule.model.HoldBook

class SearchTrendSection(internal var context: Context) : ScrollView(context) {

    internal var list: ArrayList<HoldBook> = ArrayList()
    /**
     * These fields are declared above the init block, so their null initializers run before
     * viewInit assigns them; moving them below init would reset them to null.
     */
    internal var adapterRecycleTypeForSearchSuggestion: AdapterRecycleTypeForSearchSuggestion? = null
    internal var lblShelf: TextView? = null

    init {
        viewInit()
    }

    fun setSectionData(suggest: SearchSuggest) {
        lblShelf?.text = suggest.title
        // Throws if the suggestion has null items.
        adapterRecycleTypeForSearchSuggestion?.setData(suggest.items!!)
    }

    fun viewInit() {
        // Inflated with no parent, so the layout's root layout params are not applied; the view is
        // sized by the vertical box it is added to.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_of_search_suggestion_section, null)
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.layoutParams = WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        addView(box)
        val recyclerView = view.findViewById<View>(R.id.hList) as RecyclerView
        adapterRecycleTypeForSearchSuggestion = AdapterRecycleTypeForSearchSuggestion(context)
        recyclerView.adapter = adapterRecycleTypeForSearchSuggestion
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Stops the inner list from scrolling on its own, so this outer ScrollView handles
        // vertical scrolling.
        recyclerView.setNestedScrollingEnabled(false)
        lblShelf = view.findViewById(R.id.lbl_shelf) as TextView
        lblShelf?.typeface = FontHelper.getMainBoldFont(context)
        box.addView(view)
    }
}
