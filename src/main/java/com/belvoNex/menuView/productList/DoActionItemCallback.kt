/*
 * Turns the result of an add-to-basket request into on-screen feedback: confirmations go through
 * the action-menu dialog's activity, and errors go to a toast on the dialog itself. Its function
 * signature matches the callback taken by ProductListActionMenuViewModel.addToBasket.
 */
package com.belvoNex.menuView.productList

import com.quarevex.ProductOverviewFragment

import fennodor.bookModule.repositories.BasketRepository

class DoActionItemCallback(
    private val dialog: ProductListActionMenuDialog
) : (BasketRepository.AddToBasketState, String) -> Unit {

    override fun invoke(state: BasketRepository.AddToBasketState, message: String) {
        // Added and Exist lead to different confirmations that carry the same message text; any
        // other state is ignored silently.
        when (state) {
            BasketRepository.AddToBasketState.Added -> {
                ProductOverviewFragment.buyConfirm(dialog.requireActivity(), message)
            }

            BasketRepository.AddToBasketState.Exist -> {
                ProductOverviewFragment.buyConfirmFromBookExist(dialog.requireActivity(), message)
            }

            BasketRepository.AddToBasketState.Error -> {
                dialog.showErrorToast(message)
            }

            else -> {}
        }
    }
}
