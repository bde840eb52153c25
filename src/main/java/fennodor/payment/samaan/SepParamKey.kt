/*
 * Mutable companion values that hold the payment request action and the merchant id.
 */
package fennodor.payment.samaan

class SepParamKey {
    companion object {
        var SEP_PACKAGE_ID = "ir.sep.mobilepayment.action.paymentrequest"
        var MERCHANT_ID = "YOUR_MERCHANT_ID"
    }
}
