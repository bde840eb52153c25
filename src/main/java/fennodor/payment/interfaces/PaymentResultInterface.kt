/*
 * Callbacks for payment success or failure messages and a checkout-tracking hook.
 */
package fennodor.payment.interfaces

interface PaymentResultInterface {
    fun onSuccessPayment(message: String)
    fun onFailPayment(message: String)
    fun callCheckoutTracker()
}
