/*
 * Callback that receives a success or error message from a payment flow.
 */
package fennodor.payment.interfaces

interface MplResultInterface {
    fun onSuccess(message: String)
    fun onError(message: String)
}
