/*
 * Shows a modal dropdown of localized titles anchored to a view, and reports the tapped entry to
 * the onItemClick listener before closing itself. Each title is read from the string resource id
 * held by one entry of listItems.
 */
package com.torveNex

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ListPopupWindow

import com.vallatra.BaseObjectOverFlowMenus
import com.belvoNex.itemsCore.ItemOverFlowModel
import com.adapter.AdapterForCustomListPopup
import com.soldaria.R

class CustomListPopupWindow (private val context: Context) : ListPopupWindow(context)  {
    var onItemClick: OnItemClick? = null
    interface OnItemClick{
        fun onItemClicked(item: ItemOverFlowModel)
    }

    fun showMenu(listItems: ArrayList<BaseObjectOverFlowMenus>, anchorView: View){
        val items: ArrayList<String> = ArrayList()
        // Titles are added in list order, so an adapter position indexes the same entry in
        // listItems; for example, position 2 maps to listItems[2].
        for (i in listItems)
            items.add(context.getString(i.title))

        setAdapter(AdapterForCustomListPopup(context, items, R.layout.adapter_list_sorting))
        this.anchorView = anchorView
        isModal = true

        setOnItemClickListener(object : AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                onItemClick?.onItemClicked(listItems[position] as ItemOverFlowModel)

                dismiss()
            }

        })

        // The width comes from a dimension resource and is applied before show().
        width = context.resources.getDimension(R.dimen.widthOfOverFlow).toInt()
        show()
    }
}
