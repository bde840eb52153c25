/*
 * Shows a profile page whose header (cover banner, logo and title) is filled from one API call
 * built from the ActionHandleModel's method and input. Once the header is bound, a flex component
 * list below it is loaded for the same input. onCreateViewBase wires the views and then starts the
 * request. onResume and onPause switch a visibility flag that decides whether a response is bound
 * or deferred. Collapsing the app bar switches the toolbar title and the style of the back icon.
 */
package com.quarevex

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.melsaVik.componentFlexViews.componentFlexCore.ComponentPagesTemplateMapper
import com.melsaVik.componentFlexViews.componentFlexCore.FlexComponentWrapperView
import com.enums.FlexLoadingMode
import com.facebook.drawee.view.SimpleDraweeView
import com.fennodor.AnalyticEventName
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.FrescoLoader
import com.fennodor.helpers.StaticMethods
import com.fennodor.models.ActionHandleModel
import com.fennodor.superClasses.BaseFragment
import com.fennodor.superClasses.SuperMessageView
import com.soldaria.R
import com.google.android.material.appbar.AppBarLayout
import com.dorririx.AppBarStateChangeListener

import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener

import org.json.JSONException
import org.json.JSONObject

class GeneralProfileFragment : BaseFragment() {
    private var headBanner: SimpleDraweeView? = null
    private var flexWrapperView: FlexComponentWrapperView? = null
    private lateinit var backToolbar: ImageView
    private var headLogo: SimpleDraweeView? = null
    private var title: TextView? = null
    private var titleOfFragment:TextView?=null
    private var fragmentIsVisible: Boolean = false
    /**
     * Set when a successful response is discarded while paused, and cleared at the start of every
     * getTopData call, so onResume re-requests at most once per deferred response.
     */
    private var topDataPending: Boolean = false
    /**
     * Starts as an empty model, but newInstance(action) may replace it with null, in which case a
     * null method and input are passed on to the API client and flex view.
     */
    private var actionHandleModel: ActionHandleModel? = ActionHandleModel()

    companion object {
        fun newInstance(): GeneralProfileFragment {
            var generalProfileFragment = GeneralProfileFragment()
            return generalProfileFragment
        }

        fun newInstance(action: ActionHandleModel?): GeneralProfileFragment {
            var generalProfileFragment = GeneralProfileFragment()
            generalProfileFragment.actionHandleModel = action
            return generalProfileFragment
        }
    }

    /**
     * Uses the same input as the header request and is called only after bindData succeeds, so the
     * list never loads for a header that failed to parse.
     */
    fun refreshFlexComponent() {
        flexWrapperView?.dataSetup(
            ComponentPagesTemplateMapper.GENERAL_PROFILE_KEY_PAGE,
            actionHandleModel?.input, null, null, FlexLoadingMode.Bottom
        )
    }

    fun getTopData() {
        topDataPending = false
        // With no network, nothing is requested and nothing is deferred, so a later resume does
        // not retry on its own.
        if (!StaticMethods.isNetworkAvailable(activity, true)) {
            return
        }
        try {
            val entity = APIEntity()
            entity.addInputs(actionHandleModel?.input)
            val client = APIClient(activity, actionHandleModel?.method, true)
            client.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onSuccessJSONObject(response: JSONObject) {
                    // fragmentIsVisible is true only between onResume and onPause, so a response
                    // arriving while paused is dropped and requested again on resume.
                    if (!fragmentIsVisible) {
                        topDataPending = true
                        return
                    }
                    try {
                        // bindData throws JSONException if "output" or any of its cover, logo or
                        // title keys is missing. The flex list then stays unloaded and the failure
                        // is reported together with the request and response.
                        bindData(response.getJSONObject("output"))
                        refreshFlexComponent()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        LogCenter.sendFailedDataToServer(
                            activity, entity.entitiesString, response,
                            actionHandleModel?.method, e.message
                        )
                    }

                }

                override fun onError() {
                    // Unlike a success, an error arriving while paused is dropped without setting
                    // topDataPending, so no request follows on resume.
                    if (!fragmentIsVisible) return
                    val messageView = SuperMessageView(
                        activity!!, R.string.error_while_fetching_channel,
                        true, null
                    )
                    messageView.showDialog()
                    messageView.actionCallback = object : SuperMessageView.ActionCallback {
                        override fun onRetryClick() {
                            // Reposts the same entity through the same client, so its result comes
                            // back through this listener and its visibility checks.
                            client.postData(entity, true, false)
                        }
                    }
                }
            })
            client.postData(entity, false, false)
        } catch (e: Exception) {
            // Only exceptions thrown while building and posting the request land here; response
            // failures are handled in the listener.
            e.printStackTrace()
        }

    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        initViews(view)
        // initViews must run first because bindData dereferences headBanner and headLogo with !!.
        getTopData()
    }

    fun initViews(view: View) {
        val toolbarBackGround = view.findViewById<View>(R.id.topView)
        val layoutParams = toolbarBackGround.layoutParams
        // The banner height follows the screen width at a fixed ratio. For example, a 1080 px wide
        // screen gives 1080 / 1.875 = 576 px.
        layoutParams.height = (StaticMethods.getScreenWidth(context) / 1.875).toInt()
        headBanner = view.findViewById(R.id.headBanner)
        backToolbar = view.findViewById(R.id.backToolbar)
        flexWrapperView = view.findViewById(R.id.flexWrapperView)
        val headerView =
            LayoutInflater.from(context).inflate(R.layout.layout_of_general_profile_content, null)
        headLogo = headerView.findViewById(R.id.headLogo)
        title = headerView.findViewById(R.id.title)
        titleOfFragment = view.findViewById(R.id.titleOfFragment)
        title?.typeface = FontHelper.getMainBoldFont(context)
        titleOfFragment?.isSelected = true
        flexWrapperView?.addViewHeader(headerView)
        val appBar = view.findViewById<View>(R.id.appBar)
        (appBar as AppBarLayout?)!!.addOnOffsetChangedListener(object :
            AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?, i: Int) {
                // Only COLLAPSED shows the toolbar title. Every other state, including null, gets
                // the expanded styling.
                when (state) {
                    State.COLLAPSED -> {
                        //Collapsed
                        titleOfFragment?.visibility = View.VISIBLE
                        backToolbar.setImageDrawable(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.ic_back_toolbar
                            )
                        )
                        // Tints the outline back icon with the theme's textColorPrimary so it
                        // stays visible on the collapsed toolbar.
                        backToolbar.setColorFilter(
                            ContextCompat.getColor(
                                context!!, AttributeHelper.get(
                                    activity!!, android.R.attr.textColorPrimary
                                )
                            )
                        )

                    }
                    else -> {
                        //Expanded
                        titleOfFragment?.visibility = View.GONE
                        backToolbar.setImageDrawable(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.ic_back_toolbar_fill
                            )
                        )
                        // A transparent filter with setColorFilter's default SRC_ATOP mode leaves
                        // the filled icon in its own colours, undoing the collapsed tint.
                        backToolbar.setColorFilter(Color.TRANSPARENT)

                    }
                }
            }
        })
    }

  override  fun configViewModel() {}

    override fun getFragmentLayout()  = R.layout.fragment_general_profile

    override fun getScreenNameForAnalytics() =AnalyticEventName.GeneralProfileOpen.name
    fun bindData(output: JSONObject) {
        val cover = output.getString("cover")
        val logo = output.getString("logo")
        // The cover is decoded at full screen width by the banner dimension height. The logo is
        // requested as a square of generalProfileLogoSize.
        FrescoLoader.load(
            cover, headBanner!!,
            StaticMethods.getScreenWidth(context),
            resources.getDimension(R.dimen.heightOfGeneralProfileBanner).toInt()
        )
        title?.text = output.getString("title")
        // The same title goes both to the list header and to the toolbar text, which is shown only
        // when collapsed.
        titleOfFragment?.text= output.getString("title")
        FrescoLoader.load(logo, headLogo!!,
            resources.getDimension(R.dimen.generalProfileLogoSize).toInt(),
            resources.getDimension(R.dimen.generalProfileLogoSize).toInt()
        )
    }

    fun manageReceiver(register: Boolean) {
        // Keeps the fragment's visibility flag and the flex wrapper's parentIsActive in step, so
        // both stop reacting while paused.
        fragmentIsVisible = register
        flexWrapperView?.parentIsActive = register
    }

    override fun onPause() {
        super.onPause()
        manageReceiver(false)
    }

    override fun onResume() {
        super.onResume()
        // The flag is set before the pending check so that the response to the repeated request is
        // accepted.
        manageReceiver(true)
        if (topDataPending) {
            getTopData()
        }
    }
}
