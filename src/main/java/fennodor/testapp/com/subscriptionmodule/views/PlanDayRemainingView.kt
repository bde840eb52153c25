/*
 * Shows how many subscription days remain and any reserved days, with an optional action button
 * whose style and label follow the user's subscription state. Construction inflates the layout and
 * caches its views. The caller then sets onButtonClicked and calls initView, which fills the
 * texts, picks a color against the configured warning threshold, toggles visibility, restyles the
 * button and binds its click to the callback.
 */
package fennodor.testapp.com.subscriptionmodule.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.fennodor.CoreConfig
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.PersianClass

import fennodor.testapp.com.subscriptionmodule.R
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig
import fennodor.testapp.com.subscriptionmodule.models.SubDayRemainingModel

class PlanDayRemainingView(context: Context) : FrameLayout(context) {
    var onButtonClicked: (() -> Unit)? = null
    private var actionButton: SmallSubButton? = null
    private var dayRemainingText: TextView? = null
    private var reservedDayText: TextView? = null

    init {
        val view =
            LayoutInflater.from(context)
                .inflate(
                    R.layout.plus_day_limitation_view_layout,
                    this,
                    false,
                )
        actionButton = view.findViewById(R.id.actionButton)
        dayRemainingText = view.findViewById(R.id.dayRemaining)
        reservedDayText = view.findViewById(R.id.reservedDay)
        addView(view)
    }

    /**
     * If SubscriptionConfig reports the user as neither in subscription nor expired, neither
     * branch runs and the button keeps its current style and text.
     */
    private fun applyButtonStyle() {
        if (SubscriptionConfig.userIsInSub(context)) {
            actionButton?.changeStyle(SmallSubButton.ButtonStyle.BORDER)
            actionButton?.text = context.getString(R.string.reservePlus)
        } else if (SubscriptionConfig.userIsExpire(context)) {
            actionButton?.changeStyle(SmallSubButton.ButtonStyle.FILL)
            actionButton?.text = context.getString(R.string.extend)
        }
    }

    fun initView(dataModel: SubDayRemainingModel?) {
        val plusConfig = CoreConfig.getMainConfigModel(context).plusConfig
        if (dataModel != null && dataModel.isHasSub == true) {
            val remainingDay = dataModel.days ?: 0
            val dayRemainingText = String.format(context.getString(R.string.dayRemainingFormat), remainingDay)
            this.dayRemainingText?.text =
                PersianClass.farsiNumbers(dayRemainingText)
            // A null threshold counts as 0. With a threshold of 5, 5 remaining days show red and 6
            // show the plus color.
            if (remainingDay <= (plusConfig.warningDaysThreshold ?: 0)) {
                this.dayRemainingText?.setTextColor(
                    ContextCompat.getColor(context, R.color.red_v6),
                )
            } else {
                this.dayRemainingText?.setTextColor(
                    ContextCompat.getColor(context, R.color.plusColor),
                )
            }
            val reservedDay = dataModel.reservedDay
            // Zero reserved days is treated like null and hides the reserved line.
            if (reservedDay == null || reservedDay == 0) {
                reservedDayText?.visibility = View.GONE
            } else {
                reservedDayText?.let {
                    val reservedText = String.format(context.getString(R.string.dayReservedFormat), reservedDay)
                    it.text = PersianClass.farsiNumbers(reservedText)
                }
            }
        } else {
            // A null model, or one without an active subscription, shows the expired title from
            // the plus config in the theme's secondary text color.
            dayRemainingText?.text = plusConfig.fidiplusExpiredTitle
            dayRemainingText?.setTextColor(
                ContextCompat.getColor(
                    context,
                    AttributeHelper.get(context, android.R.attr.textColorSecondary),
                ),
            )
            reservedDayText?.visibility = View.GONE
        }
        // Without the action button the reserved line is hidden too, even if the branch above
        // filled it in.
        if (dataModel?.withActionButton == true) {
            actionButton?.visibility = View.VISIBLE
        } else {
            actionButton?.visibility = View.GONE
            reservedDayText?.visibility = View.GONE
        }
        applyButtonStyle()
        // The listener reads onButtonClicked at click time, so the callback may be assigned before
        // or after initView.
        actionButton?.setSafeClickListener {
            onButtonClicked?.invoke()
        }
    }
}
