/*
 * Receives DiscountView's submit clicks, with the typed code, and its remove clicks.
 */
package fennodor.payment.discountViews

interface DiscountViewInterface {
    fun onDiscountSubmitClicked(code: String)
    fun onDiscountRemoveClicked()
}
