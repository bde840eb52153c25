/*
 * Lists the three kinds of payment: basket, credit and subscription.
 */
package fennodor.payment

enum class PaymentType {
    BASKET,
    CREDIT,
    SUBSCRIPTION
}
