/*
 * Runs the action menu's actions for one product by passing each straight to a
 * LibraryProductItemActionRepo built from the same context and product. The public LiveData fields
 * let observers watch for messages, failures, loading and an empty list.
 */
package com.belvoNex.menuView.productList

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvoNex.LibraryProductItemActionRepo

import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.repositories.BasketRepository

class ProductListActionMenuViewModel(
    private val context: Context,
    product: HoldBook
) : ViewModel() {

    /**
     * Each view model builds its own repo, tied to the product it was created with.
     */
    private val itemActionRepo = LibraryProductItemActionRepo(context, product)

    var toasMessageLive: MutableLiveData<String> = MutableLiveData()
    var requestIsFailed: MutableLiveData<Boolean> = MutableLiveData()
    var hideLoading: MutableLiveData<Boolean> = MutableLiveData()
    var listIsEmpty: MutableLiveData<Boolean> = MutableLiveData()
    private val eBook: MutableLiveData<Any?> = MutableLiveData()

    fun addShortcut() {
        itemActionRepo.addShortcut()
    }

    /**
     * The repo always gets a non-null lambda; when callback is null, the state and message it
     * reports are simply dropped.
     */
    fun addToBasket(callback: ((BasketRepository.AddToBasketState, String) -> Unit)?) {
        itemActionRepo.addToBasket { state, message ->
            callback?.invoke(state, message)
        }
    }
}
