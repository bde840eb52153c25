/*
 * A bottom sheet that lists the actions available for one HoldBook, optionally with its price
 * shown above the list. It must be created through newInstance, which sets the product, the
 * entries, the price flag and the click listener directly on the new instance. Its overrides of
 * configViewModel, onCreateSheetView and sheetClosed hook into BottomSheetProductViewBase. A tap
 * on an entry is forwarded to the caller's listener, and the sheet then closes.
 */
package com.belvoNex.menuView.productList

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.belvoNex.itemsCore.CMenuItem
import com.belvoNex.menuView.core.BottomSheetProductViewBase
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.soldaria.R
import com.nordaLia.LibraryProductActionMenuVMFactory

import fennodor.bookModule.model.HoldBook

class ProductListActionMenuDialog : BottomSheetProductViewBase() {

    private var dataList = ArrayList<CMenuItem>()
    /**
     * newInstance sets it. A sheet that the system recreates has none, and closes.
     */
    private lateinit var product: HoldBook
    /**
     * Lets callers of the base type check for a missing product instead of hitting the error for
     * an uninitialized lateinit property.
     */
    override fun getProduct(): HoldBook? = if (::product.isInitialized) product else null
    private var showPrice: Boolean = false
    var onItemClickedInterface: ItemClickedInterface? = null

    override fun configViewModel() {
        // The view model factory needs the product, so the sheet closes before any factory is
        // built.
        if (!::product.isInitialized) return dismiss()
        val factory = LibraryProductActionMenuVMFactory(requireContext(), product)
        val model = ViewModelProvider(this, factory).get(ProductListActionMenuViewModel::class.java)
    }

    override fun onCreateSheetView(layout: View, sheetList: RecyclerView, savedInstanceState: Bundle?) {

        val price = layout.findViewById<TextView>(R.id.price).apply {
            typeface = FontHelper.mainFont(context)
        }
        // Example: with showPrice true and a product that is free or already bought, the formatted
        // price is set but stays hidden. The price appears only when showPrice is true and both of
        // those flags are false.
        if (showPrice) {
            price.text = PersianClass.getPriceFormat(product.price)
            price.visibility = if (product.free || product.bought) {
                View.GONE
            } else View.VISIBLE
        } else
            price.visibility = View.GONE

        // The adapter receives the same dataList object, so the entries passed to newInstance are
        // shown exactly as given.
        sheetList.adapter = ProductListActionMenuAdapter(requireContext(), dataList).apply {
            itemClickedInterface = object : ProductListActionMenuAdapter.ItemClickedInterface {
                override fun onItemClicked(item: CMenuItem) {
                    // The caller's listener runs before closeDialog, so it still sees the sheet
                    // open; if no listener is set, the tap just closes the sheet.
                    onItemClickedInterface?.onItemClicked(item)
                    closeDialog()
                }
            }
        }
    }

    override fun sheetClosed() {

    }

    interface ItemClickedInterface {
        fun onItemClicked(item: CMenuItem)
    }

    companion object {
        fun newInstance(
            product: HoldBook,
            dataList: ArrayList<CMenuItem>,
            showPrice: Boolean,
            itemClickedInterface: ItemClickedInterface
        ): ProductListActionMenuDialog? {
            val sheetProductViewActionMenu = ProductListActionMenuDialog()
            sheetProductViewActionMenu.apply {
                // These values are set on the instance rather than put into the fragment
                // arguments, which is why a recreated sheet has none of them.
                this.product = product
                this.dataList = dataList
                this.showPrice = showPrice
                this.onItemClickedInterface = itemClickedInterface
            }
            return sheetProductViewActionMenu
        }
    }
}
