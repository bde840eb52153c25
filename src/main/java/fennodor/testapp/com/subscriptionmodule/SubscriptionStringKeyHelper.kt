/*
 * Shared preference key names, plus a mutable subscription activity code number.
 */
package fennodor.testapp.com.subscriptionmodule

object SubscriptionStringKeyHelper {
    var fennodorSubscriptionActivityCode = 55558
    const val SUB_HAS_KEY = "SUB_HAS_KEY"
    const val HAS_SUBSCRIPTION_KEY = "has_subscription"
    const val SUB_EXPIRE_TIME_KEY = "subscriptionExpireTime"
    const val SUB_MODE_KEY = "isSubMode"
    const val SUBSCRIPTION_EXPIRE_AT_KEY = "subscription_expires_at"
}
