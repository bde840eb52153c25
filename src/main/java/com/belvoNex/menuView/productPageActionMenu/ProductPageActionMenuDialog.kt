/*
 * Shows one product's action menu in a bottom sheet. newInstance stores the product, and
 * onCreateSheetView later wraps it in a PPActionMenuAdapter. A tapped key is passed to the
 * listener kept on ProductPageDetailView, and then the sheet closes.
 */
package com.belvoNex.menuView.productPageActionMenu

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.belvoNex.itemsCore.PPActionMenuKey
import com.belvoNex.menuView.core.BottomSheetProductViewBase
import com.melsaVik.componentFlexViews.syviLixComponents.ProductPageDetailView

import fennodor.bookModule.model.HoldBook

class ProductPageActionMenuDialog : BottomSheetProductViewBase() {
    private var product: HoldBook? = null

    override fun getProduct(): HoldBook? {
        // Gives the base class the product that newInstance stored; this is null when the dialog
        // was created without it.
        return product
    }

    override fun onCreateSheetView(layout: View, sheetList: RecyclerView, savedInstanceState: Bundle?) {
        // With no product, the list is given a null adapter and shows nothing.
        sheetList.adapter = product?.let {
            PPActionMenuAdapter(requireContext(), it).apply {
                itemClickedInterface = object : PPActionMenuAdapter.ItemClickedInterface {
                    override fun onItemClicked(type: PPActionMenuKey) {
                        // Forwards the key before closing, so the listener receives it while the
                        // sheet still exists.
                        ProductPageDetailView.ppActionMenuInterface?.onItemClicked(type)
                        closeDialog()
                    }
                }
            }
        }
    }

    override fun configViewModel() {
    }

    override fun sheetClosed() {
    }

    companion object {
        /**
         * Declared nullable, but this always returns a dialog with the given product set.
         */
        fun newInstance(product: HoldBook): ProductPageActionMenuDialog? {
            val dialog = ProductPageActionMenuDialog()
            dialog.product = product
            return dialog
        }
    }

}
