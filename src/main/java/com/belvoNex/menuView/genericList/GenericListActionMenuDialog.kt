/*
 * Shows a bottom sheet whose header comes from a GenericDataModel (image, title, subtitle), above
 * a list of CMenuItem actions. A tap on an action passes it to ItemClickedInterface and then
 * closes the sheet. Instances are meant to be built through newInstance, which sets the model, the
 * list and the listener before the sheet is shown. onCreateView checks that the model is set, then
 * fills the header, hides the price and builds the list with dividers and
 * ProductListActionMenuAdapter.
 */
package com.belvoNex.menuView.genericList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvoNex.itemsCore.CMenuItem
import com.belvoNex.menuView.productList.ProductListActionMenuAdapter
import com.melsaVik.models.GenericDataModel
import com.torveNex.CoverView
import com.fennodor.helpers.FontHelper
import com.fennodor.superClasses.SuperBottomSheetDialogFragment
import com.fennodor.views.SimpleDividerItemDecoration
import com.soldaria.R

class GenericListActionMenuDialog : SuperBottomSheetDialogFragment() {

    /**
     * This is public and may be null or replaced after creation; when it is null, a tap only
     * closes the sheet.
     */
    var onItemClickedInterface: ItemClickedInterface? = null
    /**
     * Set only by newInstance. A sheet that the system recreates has none, and closes.
     */
    private lateinit var generic: GenericDataModel
    /**
     * Defaults to an empty list, so a sheet whose list was never set shows no rows.
     */
    private var dataList: ArrayList<CMenuItem> = ArrayList()

    companion object {

        // Returns a new dialog with all three values set; the caller still has to show it.
        fun newInstance(generic: GenericDataModel, dataList: ArrayList<CMenuItem>, itemClickedInterface: ItemClickedInterface): GenericListActionMenuDialog? {
            val ppActionMenuDialog = GenericListActionMenuDialog()
            ppActionMenuDialog.generic = generic
            ppActionMenuDialog.dataList = dataList
            ppActionMenuDialog.onItemClickedInterface = itemClickedInterface
            return ppActionMenuDialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Reading a lateinit property before it is set throws
        // UninitializedPropertyAccessException, so this check must come before any use of generic.
        if (!::generic.isInitialized) {
            dismiss()
            return null
        }
        val layout = inflater.inflate(R.layout.pp_action_menu_layout, container, false)
        val coverView = layout.findViewById<CoverView>(R.id.productCover)
        val title = layout.findViewById<TextView>(R.id.title)
        val subTitle = layout.findViewById<TextView>(R.id.subTitle)
        val sheetList = layout.findViewById<RecyclerView>(R.id.recycleList)
        val price = layout.findViewById<TextView>(R.id.price)
        price.visibility = View.GONE

        title.typeface = FontHelper.getMainBoldFont(context)
        subTitle.typeface = FontHelper.mainFont(context)
        // The fourth argument is fixed at false here, while the product base class passes the
        // product's own isSubMode value.
        coverView.initPPActionMenu(CoverView.CoverViewModel(generic.image, generic.contentType, generic.format, false))

        title.text = generic.title
        subTitle.text = generic.subTitle
        sheetList.layoutManager = LinearLayoutManager(context)
        // The !! on context throws a NullPointerException if context is null.
        sheetList.addItemDecoration(SimpleDividerItemDecoration(context!!))
        val adapter = ProductListActionMenuAdapter(context!!, dataList)
        adapter.itemClickedInterface = (object : ProductListActionMenuAdapter.ItemClickedInterface {
            // The listener gets the item first, and the sheet is dismissed whether or not a
            // listener is set.
            override fun onItemClicked(item: CMenuItem) {
                if (onItemClickedInterface != null){
                    onItemClickedInterface?.onItemClicked(item)
                }
                dismiss()
            }
        })
        sheetList.adapter = adapter
        return layout
    }

    override fun sheetClosed() {

    }


    /**
     * Callers implement this interface to get the chosen CMenuItem, with no index.
     */
    interface ItemClickedInterface {
        fun onItemClicked(item: CMenuItem)
    }
}
