/*
 * Bottom sheet that lists sort options and reports the chosen key. The options, the previous
 * choice and the listener come in through the constructor; onCreateView builds a list with a
 * SortListAdapter, and a tap forwards the key to the listener and then dismisses the sheet.
 */
package com.selbenor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.SortListAdapter
import com.fennodor.models.orderItem
import com.fennodor.superClasses.SuperBottomSheetDialogFragment
import com.fennodor.views.SimpleDividerItemDecoration
import com.soldaria.R

/**
 * Every argument has a default so the sheet can be created with no arguments; such an instance has
 * a null listener and closes itself in onCreateView.
 */
class ContentListSortView(
        val sortItems:List<orderItem> = listOf(),
        val prevSort: String = "",
        private val itemSelectionListener: ItemSelectionInterface? = null
) : SuperBottomSheetDialogFragment() {

    fun closeDialog() {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A sheet that the system recreates has no items or listener of its own: it closes.
        if (itemSelectionListener == null) {
            dismiss()
            return null
        }
        val view = inflater.inflate(R.layout.action_list_menu_layout, container, false)

        view.findViewById<RecyclerView>(R.id.recycleList).let {
            it.layoutManager = LinearLayoutManager(context)
            it.addItemDecoration(SimpleDividerItemDecoration(it.context))
            // prevSort is given to the adapter, which uses it to mark the current choice.
            val sortAdapter = SortListAdapter(requireContext(), sortItems, prevSort)
            sortAdapter.itemClickedInterface = (
                    object : SortListAdapter.ItemClickedInterface {
                        // The listener is notified before the sheet is dismissed, so it gets the
                        // key even though the sheet then goes away.
                        override fun onItemClicked(key: String) {
                            itemSelectionListener?.itemsSelected(key)
                            closeDialog()
                        }

                    }
            )
            it.adapter = sortAdapter
        }
        return view
    }

    override fun sheetClosed() {
    }

    interface ItemSelectionInterface{
        fun itemsSelected(sortSelected:String?)
    }

}
