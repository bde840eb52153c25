/*
 * Shows the user's current rating of a resource and lets them change it or open a quick comment
 * dialog. initView reads userRate, resourceId and resourceType from the component JSON and builds
 * an action from the id and type. It creates CommentAndReplyHelper with that action, and
 * setBookRating depends on the helper, so ratings can only be sent after initView has run. Server
 * replies are reported to the user with success or error toasts.
 */
package com.melsaVik.componentFlexViews.syviLixComponents

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.fragment.app.FragmentActivity
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.fennodor.AnalyticEventName
import com.fennodor.CoreAnalyticsHandler
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.superToast.SToastType
import com.fennodor.superToast.ToastBuilder
import com.fennodor.views.MainButton
import com.quarevex.ProductOverviewFragment
import com.quarevex.QuickCommentFragment
import com.soldaria.R
import com.dorririx.ActionInputCreator
import com.dorririx.CommentAndReplyHelper
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("ViewConstructor")
class RateComponent(context: Context, var data: ComponentModel) : ComponentBaseView(context) {

    /**
     * Holds the rating loaded from userRate. The bar is reset to it when a logged-out user tries
     * to rate.
     */
    var rate = 0
    private var commentAndReplyHelper: CommentAndReplyHelper?=null
    /**
     * Sends the rating through the helper. While the helper is still null the safe call skips the
     * request, so no toast appears.
     */
    private fun setBookRating(rate: Float) {
        commentAndReplyHelper?.setRate(rate,object : SuperInterfaceListener {
            override fun onError() {
                showErrorToast(R.string.failSetRate)
            }

            override fun onSuccessJSONObject(responseObject: JSONObject?) {
                try {
                    // A reply whose output.result is false shows the error toast. A true result,
                    // or a null reply, counts as success and logs SetRatingFromComponent. A reply
                    // missing output or result throws JSONException, which is only printed, so no
                    // toast is shown.
                    val result = responseObject?.getJSONObject("output")?.getBoolean("result")
                    if (result == false && context != null) {
                        showErrorToast(R.string.failSetRate)
                    } else {
                        showSuccessToast(R.string.successSetRate)
                        CoreAnalyticsHandler.sendEventToAnalytics(context, AnalyticEventName.SetRatingFromComponent.name)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

        })
    }

    /**
     * Both toast helpers build a fresh ToastBuilder and differ only in the SToastType passed to
     * show.
     */
    fun showErrorToast(stringId: Int) {
        val toastBuilder = ToastBuilder(context)
        toastBuilder.setMessage(toastBuilder, stringId)
        toastBuilder.build().show(SToastType.ERROR)
    }
    fun showSuccessToast(stringId: Int) {
        val toastBuilder = ToastBuilder(context)
        toastBuilder.setMessage(toastBuilder, stringId)
        toastBuilder.build().show(SToastType.SUCCESS)
    }

    @SuppressLint("InflateParams")
    override fun initView() {

        setBackgroundColor(Color.TRANSPARENT)
        val view = LayoutInflater.from(context).inflate(R.layout.bov_rate_row_component, null, false)
        val setCommentBtn=view.findViewById<MainButton>(R.id.setCommentBtn)

        val rateBar=view.findViewById<AppCompatRatingBar>(R.id.rateBar)

        val ratedLbl=view.findViewById<TextView>(R.id.ratedLbl)
        ratedLbl.typeface=FontHelper.getMainBoldFont(context)


        // data must be non-null and hold userRate, resourceId and resourceType; a missing key
        // makes getInt or getString throw.
        val message = data.data!!

        rate=message.getInt("userRate")
        rateBar.rating = rate.toFloat()

        val resourceId = message.getString("resourceId")
        val resourceType = message.getString("resourceType")

        // The same action, pairing resourceId with type, feeds both the rating helper and the
        // quick comment dialog.
        val action = ActionInputCreator.getAction(arrayListOf("resourceId", "type"), arrayListOf<Any>(resourceId, resourceType))
        commentAndReplyHelper = CommentAndReplyHelper(context.applicationContext, action)


        // Only user-made changes are handled, so resetting rateBar.rating in the logged-out branch
        // does not send a rating.
        rateBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, ratingValue, fromUser ->

            if (fromUser) {
                if (!UserInfoManager.userIsLogin(context)) {
                    ProductOverviewFragment.showLogin(context)
                    rateBar.rating = rate.toFloat()
                } else {
                    setBookRating(ratingValue)
                }
            }
        }

        setCommentBtn.setSafeClickListener {

            if (!UserInfoManager.userIsLogin(context)) {
                ProductOverviewFragment.showLogin(context)
            } else  if (StaticMethods.isNetworkAvailable(context, true)) {
                // Opens the dialog with the bar's current rating. context must be a
                // FragmentActivity or the cast throws.
                QuickCommentFragment.newInstance(action, null, false, rateBar.rating).show((context as FragmentActivity).supportFragmentManager, "commentDialog")
            }
        }


        addView(view)
    }
}
