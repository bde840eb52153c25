/*
 * Vertical container that, unless SubscriptionConfig reports the user as first time, shows a
 * PlanDayRemainingView built from the current plan and routes its button to limitationCallback.
 */
package fennodor.testapp.com.subscriptionmodule.views

import android.content.Context
import android.widget.LinearLayout
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig
import fennodor.testapp.com.subscriptionmodule.interfaces.PlanLimitationViewCallback
import fennodor.testapp.com.subscriptionmodule.models.SimpleProduct
import fennodor.testapp.com.subscriptionmodule.models.SubDayRemainingModel
import fennodor.testapp.com.subscriptionmodule.models.SubPlanModel

class SubStatusView(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
    }

    var limitationCallback: PlanLimitationViewCallback? = null
    var withLibraryAction = true
    var subProducts: ArrayList<SimpleProduct> = ArrayList()
    /**
     * Each call appends a new child without clearing old ones; a null currentPlan passes null
     * remaining and reserved days.
     */
    fun initView(hasSub: Boolean, currentPlan: SubPlanModel?) {
        val context = context
        if (!SubscriptionConfig.userIsFirstTime(context)) {

            val view = PlanDayRemainingView(context)
            view.initView(
                SubDayRemainingModel(
                    currentPlan?.remainingDays,
                    hasSub,
                    true,
                    currentPlan?.reservedDay
                )
            )
            // limitationCallback is read at tap time; if it is null, the tap is ignored.
            view.onButtonClicked = {
                limitationCallback?.onPlanPurchaseClicked()
            }
            addView(view)
        }

    }

}
