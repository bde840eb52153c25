/*
 * Holds the current pay type as a mutable process-wide setting and combines it with an install
 * check to decide whether a store's billing is used.
 */
package fennodor.payment.fennodorHelper

import android.content.Context
import android.content.pm.PackageManager

/**
 * Which way the user pays, as the startup response says (PayType). With the fennodor gateway the
 * app's own payment pages are used; with Myket or Cafebazaar the purchase goes through that
 * store's in-app billing instead.
 */
object PaymentConfig {

    /**
     * Constant names are sent and read as they are ("fennodor", "Myket", "Cafebazaar"), e.g. as
     * the PayType startup param and in the credit-package list path.
     */
    enum class PayType {
        fennodor,
        Myket,
        Cafebazaar
    }

    const val BAZAAR_PACKAGE = "com.farsitel.bazaar"
    const val MYKET_PACKAGE = "ir.mservices.market"

    /** Until the startup response says otherwise, payment goes through fennodor. */
    @JvmStatic
    var payType: PayType = PayType.fennodor

    @JvmStatic
    fun isCafeBazaar(): Boolean = payType == PayType.Cafebazaar

    @JvmStatic
    fun isMyket(): Boolean = payType == PayType.Myket

    /**
     * True when payment goes through a store's in-app billing: the pay type names a store and that
     * store is installed. Otherwise the fennodor gateway is used.
     */
    @JvmStatic
    fun payWithoutFennodor(context: Context?): Boolean {
        // The when covers every enum constant, so adding a pay type forces a new branch here. A
        // store pay type without that store installed falls back to the gateway.
        return when (payType) {
            PayType.Cafebazaar -> isBazaarInstalled(context)
            PayType.Myket -> isMyketInstalled(context)
            PayType.fennodor -> false
        }
    }

    @JvmStatic
    fun isBazaarInstalled(context: Context?): Boolean = isPackageInstalled(context, BAZAAR_PACKAGE)

    @JvmStatic
    fun isMyketInstalled(context: Context?): Boolean = isPackageInstalled(context, MYKET_PACKAGE)

    private fun isPackageInstalled(context: Context?, packageName: String): Boolean {
        // With no context the package counts as not installed.
        if (context == null) return false
        return try {
            // Any installed version counts; NameNotFoundException is how the package manager
            // reports an absent package.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
