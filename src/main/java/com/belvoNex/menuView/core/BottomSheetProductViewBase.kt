/*
 * Shows one product's cover, name and author at the top of a bottom sheet, above a vertical list
 * whose contents subclasses supply. onCreateView inflates the layout, calls configViewModel, reads
 * the product and fills the header. It then gives the list a linear layout manager and hands the
 * layout and list to onCreateSheetView. The price field is always hidden here.
 */
package com.belvoNex.menuView.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torveNex.CoverView
import com.fennodor.helpers.FontHelper
import com.fennodor.superClasses.SuperBottomSheetDialogFragment
import com.soldaria.R
import fennodor.bookModule.model.HoldBook

abstract class BottomSheetProductViewBase : SuperBottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val layout = inflater.inflate(R.layout.pp_action_menu_layout, container, false)
        // This runs before getProduct, so any setup a subclass does here is already in place when
        // the product is read.
        configViewModel()
        val coverView = layout.findViewById<CoverView>(R.id.productCover)
        val title = layout.findViewById<TextView>(R.id.title)
        val subTitle = layout.findViewById<TextView>(R.id.subTitle)
        val sheetList = layout.findViewById<RecyclerView>(R.id.recycleList)
        val product = getProduct()

        title.typeface = FontHelper.getMainBoldFont(context)
        subTitle.typeface = FontHelper.mainFont(context)
        val price = layout.findViewById<TextView>(R.id.price)
        price.visibility = View.GONE

        // If the product is null, every field passed here is null, and so are the title and
        // subtitle texts below.
        val model = CoverView.CoverViewModel(product?.cover, product?.contentType, product?.format, product?.isSubMode )
        coverView.initPPActionMenu(model)

        title.text = product?.bookName
        subTitle.text = product?.author
        sheetList.layoutManager = LinearLayoutManager(context)
        // This is called last, after the layout manager is set, so a subclass only has to attach
        // an adapter and any extra views.
        onCreateSheetView(layout, sheetList, savedInstanceState)
        return layout
    }

    fun closeDialog() {
        dismiss()
    }

    abstract fun configViewModel()

    abstract fun onCreateSheetView(layout : View , sheetList : RecyclerView, savedInstanceState: Bundle?)
    /**
     * This may return null; the header then has no name, author or cover data.
     */
    abstract fun getProduct() : HoldBook?

}
