/*
 * Holds the amount, mobile number and result callback for an SDK payment, along with a random
 * token generator.
 */
package fennodor.payment.samaan

import android.app.Activity

class SepSdkPayment(var activity: Activity,
                    var amount: String,
                    var mobile: String,
                    var resultInterface: SepSdkResultInterface) {

    private var token = ""

    fun start() {}

    fun randomKey(): String {
        // This draws 130 random bits and prints them in base 32, so the result is at most 26
        // characters, and it is kept in token.
        token = java.math.BigInteger(130, java.security.SecureRandom()).toString(32)
        return token
    }

    interface SepSdkResultInterface {
        fun success(token: String, message: String?)
        fun fail(message: String?)
    }
}
