/*
 * Factory that makes view model providers build a ProductListActionMenuViewModel from one fixed
 * context and HoldBook, ignoring the requested class and casting the result unchecked to T.
 */
package com.nordaLia

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.belvoNex.menuView.productList.ProductListActionMenuViewModel

import fennodor.bookModule.model.HoldBook

class LibraryProductActionMenuVMFactory(
    private val context: Context,
    private val product: HoldBook,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ProductListActionMenuViewModel(context, product) as T
    }

}
