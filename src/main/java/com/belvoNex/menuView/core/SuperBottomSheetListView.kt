/*
 * Shows a list of ItemOverFlowModel choices in a bottom sheet, reports a tapped item through the
 * callback and then closes. The list, the last selected value and the callback come only from the
 * constructor. onCreateView adds a divider to the RecyclerView and sets its adapter, and the
 * adapter's click interface passes each tap on.
 */
package com.belvoNex.menuView.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvoNex.itemsCore.ItemOverFlowModel
import com.adapter.ActionSheetListTypeAdapter
import com.fennodor.superClasses.SuperBottomSheetDialogFragment
import com.fennodor.views.SimpleDividerItemDecoration
import com.soldaria.R

/**
 * Every constructor argument has a default: an empty list, no last selection, and a callback that
 * does nothing.
 */
class SuperBottomSheetListView(private val dataList: ArrayList<ItemOverFlowModel> = ArrayList(), private val lastSelected: String? = null, val callback: (ItemOverFlowModel, Int) -> Unit = { _, _ -> }) : SuperBottomSheetDialogFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A sheet that the system recreates has no items or callback of its own: it closes.
        if (dataList.isEmpty()) {
            dismiss()
            return null
        }

        val layout = inflater.inflate(R.layout.action_list_menu_layout, container, false)
        val recyclerView = layout.findViewById<RecyclerView>(R.id.recycleList)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(SimpleDividerItemDecoration(recyclerView.context))
        // lastSelected goes to the adapter unchanged and may be null.
        val adapter = ActionSheetListTypeAdapter(context, lastSelected, dataList)
        adapter.itemClickedInterface = (object : ActionSheetListTypeAdapter.ItemClickedInterface {
            override fun onItemClicked(item: ItemOverFlowModel, index: Int) {
                // The callback runs before the sheet is dismissed and gets the item together with
                // its index in dataList.
                callback.invoke(item, index)
                closeDialog()
            }
        })
        recyclerView.adapter = adapter
        return layout
    }

    fun closeDialog() {
        dismiss()
    }

    // Closing the sheet needs no extra work here.
    override fun sheetClosed() {

    }

}
