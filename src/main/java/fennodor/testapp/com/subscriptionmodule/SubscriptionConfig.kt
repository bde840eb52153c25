/*
 * Reads and writes the user's subscription state in shared preferences. A boolean flag and a
 * JSON-serialised current plan, both kept in the fennodor store, are combined by getSubStatus into
 * FirstTime, HasIt or Expire, and the userIs helpers compare against that result. The capacity
 * check also reads the stored plan. A separate preferences file holds the sub-mode flag, a book id
 * and a password.
 */
package fennodor.testapp.com.subscriptionmodule

import android.content.Context

import com.fennodor.helpers.PreferencesHelper
import com.fennodor.helpers.UserInfoManager
import com.google.gson.Gson

import fennodor.testapp.com.subscriptionmodule.enums.UserSubStatus
import fennodor.testapp.com.subscriptionmodule.models.SubPlanModel

object SubscriptionConfig {
    @JvmStatic
    fun getSubscriptionBookPassword(context: Context?, bookId: String): String? {
        return ""
    }

    /**
     * Each call overwrites the single stored bookId and pass, so only the most recently written
     * book is kept.
     */
    fun setSubscriptionBookPassword(context: Context, plus: Boolean, bookId: String?, pass: String?) {
        val sharedPref = context.getSharedPreferences("sub_mode_password", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()

        editor.putBoolean(SubscriptionStringKeyHelper.SUB_MODE_KEY, plus)
        editor.putString("bookId", bookId)
        editor.putString("pass", pass)

        editor.apply()
    }

    @JvmStatic
    fun isUserHasSub(context: Context): Boolean {
        return readHasSubscription(context)
    }

    fun userIsFirstTime(context: Context): Boolean {
        return getSubStatus(context) === UserSubStatus.FirstTime
    }

    fun userIsInSub(context: Context): Boolean {
        return getSubStatus(context) === UserSubStatus.HasIt
    }

    fun userIsExpire(context: Context): Boolean {
        return getSubStatus(context) === UserSubStatus.Expire
    }

    /**
     * Example: a true flag with a stored plan gives HasIt, and a false flag with no plan gives
     * FirstTime. Either mismatch, such as a stored plan with a false flag, gives Expire.
     */
    fun getSubStatus(context: Context): UserSubStatus {
        val has = readHasSubscription(context)
        val plan = getCurrentPlan(context)
        return if (!has && plan == null) {
            UserSubStatus.FirstTime
        } else if (has && plan != null) {
            UserSubStatus.HasIt
        } else {
            UserSubStatus.Expire
        }
    }

    @JvmStatic
    fun setHasSubscription(context: Context, isHas: Boolean) {
        PreferencesHelper.setBooleanToCustom(context, "fennodor", SubscriptionStringKeyHelper.SUB_HAS_KEY, isHas)
    }

    fun readHasSubscription(context: Context): Boolean {
        return PreferencesHelper.getBooleanFromCustom(context, "fennodor", SubscriptionStringKeyHelper.SUB_HAS_KEY, false)
    }

    /**
     * Capacity exists only when a stored plan has remainContent above zero. A missing plan or a
     * null count is treated as zero.
     */
    fun doIHaveCapacity(context: Context): Boolean {
        var has = 0
        val currentPlan = getCurrentPlan(context)
        if (currentPlan != null) {

            val remainValue = currentPlan.remainContent
            if (remainValue != null) {
                has = remainValue
            }

        }
        return has>0
    }

    fun getCurrentPlan(context: Context): SubPlanModel? {
        val significant = PreferencesHelper.getStrFromCustomWithDefault(context, "fennodor", "SUB_CURRENT_PLAN_KEY", "")
        return if (significant.length == 0) {
            null
        } else Gson().fromJson(significant, SubPlanModel::class.java)
    }

    fun setCurrentPlan(context: Context, subPlan: SubPlanModel?) {
        // A null plan is stored as an empty string, so getCurrentPlan reads it back as null.
        PreferencesHelper.setStrToCustom(context, "fennodor", "SUB_CURRENT_PLAN_KEY", subPlan?.let { Gson().toJson(subPlan) } ?: "")
    }

    fun getSubDescriptionUrl(context: Context?): String {
        // Appends the user's token as a query value to a fixed subscription description address.
        return "https://bookstore.example/subscription/about?token=" + UserInfoManager.getToken(context)
    }
}
