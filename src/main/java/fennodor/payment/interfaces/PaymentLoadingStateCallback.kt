/*
 * Single callback that signals that payment tasks have finished.
 */
package fennodor.payment.interfaces

interface PaymentLoadingStateCallback {
    fun paymentTasksFinished()
}
