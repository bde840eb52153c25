/*
 * Full-screen or tablet-sized dialog that lets the user pick filters and, optionally, one sort
 * order, then reports both at once. The init block inflates the layout and calls setupViews, which
 * creates one FilterAdapter and one SortAdapter seeded with the current selections. The apply
 * button reads both adapters' selections, passes them to the listener in a single call and closes
 * the dialog.
 */
package com.selbenor

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.FilterAdapter
import com.adapter.SortAdapter
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.models.filtersItem
import com.fennodor.models.orderItem
import com.soldaria.R
import com.dorririx.ConfigClass

/**
 * context must not be null; the !! throws before the dialog is built. The style comes from
 * R.style.DialogTheme.
 */
class FilterSortDialog(
        context: Context?,
        val showSort: Boolean,
        val filters: List<filtersItem>?,
        val sortItems: List<orderItem>?,
        val selectedFilters: ArrayList<String>,
        val selectedSort: String,
        private val itemSelectionListener: ItemSelectionInterface
) : Dialog(context!!, R.style.DialogTheme) {

    var sortAdapter: SortAdapter? = null
    var filterAdapter: FilterAdapter? = null

    /**
     * Either value can be null if its adapter was never created; the listener receives them as
     * they are.
     */
    fun applyFilters() {
        val selectedFilterList = filterAdapter?.selectedList
        itemSelectionListener.itemsSelected(selectedFilterList, sortAdapter?.selected)
        dismiss()
    }

    private fun setupViews() {
        findViewById<TextView>(R.id.filterTitle).typeface = FontHelper.getMainBoldFont(context)
        findViewById<TextView>(R.id.sortTitle).typeface = FontHelper.getMainBoldFont(context)
        val btnApplyFilter: Button = findViewById(R.id.applyFilter)
        val sortLayout: LinearLayout = findViewById(R.id.sortContainer)
        btnApplyFilter.typeface = FontHelper.getMainBoldFont(context)
        btnApplyFilter.setOnClickListener {
            applyFilters()
        }
        val sortList = findViewById<RecyclerView>(R.id.sortList)
        val filterList = findViewById<RecyclerView>(R.id.filterList)
        sortList.isNestedScrollingEnabled = false
        filterList.isNestedScrollingEnabled = false
        sortList.layoutManager = LinearLayoutManager(context)
        filterList.layoutManager = LinearLayoutManager(context)

        // A null filter list becomes empty, so the filter section shows no rows rather than
        // failing.
        val filterLocal = filters ?: arrayListOf()
        filterAdapter = FilterAdapter(context, filterLocal, selectedFilters)
        filterList.adapter = filterAdapter
        // Unlike filters, sortItems must be non-null here even when showSort is false, because the
        // sort adapter is always built.
        sortAdapter = SortAdapter(context, sortItems!!, selectedSort)
        sortList.adapter = sortAdapter

        // Only the sort section is hidden; its adapter still exists and its selection is still
        // reported on apply.
        if (showSort) {
            sortLayout.visibility = View.VISIBLE
        } else {
            sortLayout.visibility = View.GONE
        }
        // The size is a fraction of the screen, for example 1000 px width times a factor of 0.8
        // gives 800 px; it is used only on tablets.
        val width = (context.resources.displayMetrics.widthPixels * ConfigClass.DIALOG_ACTIVITY_SAME_WIDTH_FACTOR).toInt()
        val height = (context.resources.displayMetrics.heightPixels * ConfigClass.DIALOG_ACTIVITY_SAME_HEIGHT_FACTOR).toInt()
        if (StaticMethods.isTableSize(context)) {
            window!!.setLayout(width, height)
        } else {
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun showDialog() {
        show()
    }

    interface ItemSelectionInterface {
        fun itemsSelected(filterSelected: ArrayList<String>?, sortSelected: String?)
    }

    /**
     * setContentView has to run before setupViews, whose findViewById calls need the inflated
     * layout. Back dismisses the dialog but a touch outside does not.
     */
    init {
        setTitle("")
        setContentView(R.layout.layout_of_filter_sort_dialog)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        setupViews()
    }
}
