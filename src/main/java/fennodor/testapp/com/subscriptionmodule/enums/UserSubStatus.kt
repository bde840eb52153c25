/*
 * Three constants, ordered HasIt, Expire, FirstTime by ordinal.
 */
package fennodor.testapp.com.subscriptionmodule.enums

enum class UserSubStatus() {
    HasIt, Expire, FirstTime
}
