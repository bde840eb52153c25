/*
 * Shows a reading list screen, optionally inside a dialog. On view creation it binds the header
 * views and posts one request, built from the action's method and input, for the cover, title and
 * item count. Only after that header parses does it load the flex component list below it. onPause
 * and onResume flip a shared visibility flag that the request callbacks check. A response that
 * arrives while hidden is dropped and requested again on the next resume. An app bar listener
 * swaps the toolbar title and back icon as the header collapses and expands.
 */
package com.quarevex

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.Window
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
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.StaticMethods
import com.fennodor.models.ActionHandleModel
import com.fennodor.superClasses.BaseFragment
import com.fennodor.superClasses.SuperMessageView
import com.soldaria.R
import com.google.android.material.appbar.AppBarLayout
import com.dorririx.AppBarStateChangeListener
import com.dorririx.ConfigClass
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import org.json.JSONException
import org.json.JSONObject

class ReadingListFragment : BaseFragment() {

    /**
     * When true, onCreateViewBase removes the dialog's title bar and onResume sizes the dialog
     * window.
     */
    internal var showWithDialog: Boolean = false
    private var actionHandleModel: ActionHandleModel? = null
    private var headBanner: SimpleDraweeView? = null
    private lateinit var backToolbar: ImageView
    private lateinit var readingListTitle: TextView
    private lateinit var bookCount: TextView
    private lateinit var topView: View
    private var flexWrapperView: FlexComponentWrapperView? = null

    /**
     * Starts false, so a header response that arrives before the first onResume is treated as
     * arriving while paused and is fetched again on resume.
     */
    private var fragmentIsVisible = false

    /**
     * Set by the success callback when it drops a response; onResume clears it before fetching
     * again, so one drop leads to one new request.
     */
    private var topDataPending = false

    private var titleOfFragment: TextView? = null


    companion object {

        fun newInstance(): ReadingListFragment {
            return ReadingListFragment()
        }

        /**
         * The action's method selects the header endpoint, and its input is sent both to that
         * endpoint and to the flex page.
         */
        fun newInstance(action: ActionHandleModel?): ReadingListFragment {
            val rl = ReadingListFragment()
            rl.showWithDialog = false
            rl.actionHandleModel = action
            return rl
        }
    }

    override fun configViewModel() {
    }

    /**
     * Called only from a parsed header response, so the list never loads if the header request
     * fails or cannot be parsed.
     */
    private fun loadFlexPage() {
        flexWrapperView?.dataSetup(ComponentPagesTemplateMapper.READING_LIST_KEY_PAGE, actionHandleModel?.input,
            null, null, FlexLoadingMode.Bottom)
    }

    private fun loadTopData() {
        // Returns without any request or pending flag when no network is reported.
        if (!StaticMethods.isNetworkAvailable(activity, true)) return

        try {
            val apiEntity = APIEntity()
            apiEntity.addInputs(actionHandleModel?.input)

            // With no action model the method falls back to an empty string.
            val api = APIClient(activity, actionHandleModel?.method ?: "", showProgress = true)
            api.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onSuccessJSONObject(response: JSONObject) {
                    // Responses that arrive while paused are dropped and requested again on resume,
                    // which also loads the flex list below.
                    if (!fragmentIsVisible) {
                        topDataPending = true
                        return
                    }

                    try {
                        val output = response.getJSONObject("output")

                        // Each getString throws JSONException on a missing key. That jumps to the
                        // catch before topView is shown or the list is loaded.
                        val imageAdr = output.getString("cover")
                        titleOfFragment?.text = output.getString("title")
                        readingListTitle.text = output.getString("title")
                        bookCount.text = PersianClass.farsiNumbers(output.getString("itemCount")) + " " + "مورد "

                        topView.visibility = View.VISIBLE

                        FrescoLoader.load(imageAdr, headBanner!!, StaticMethods.getScreenWidth(context),
                            resources.getDimension(R.dimen.heightOfGeneralProfileBanner).toInt())

                        loadFlexPage()

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        LogCenter.sendFailedDataToServer(activity, apiEntity.entitiesString, response, actionHandleModel?.method
                                ?: "", e.message)
                    }
                }

                override fun onError() {
                    if (fragmentIsVisible) {
                        // The retry dialog appears only while visible. A hidden error is ignored
                        // and does not set topDataPending.
                        val mce = SuperMessageView(activity!!, R.string.generalFailMessage, true, null)
                        mce.showDialog()
                        mce.actionCallback = object : SuperMessageView.ActionCallback {
                            override fun onRetryClick() {
                                // Retry resends the same entity through the same client and
                                // listener, this time with showWaiting set to true.
                                api.postData(apiEntity, true, false)
                            }
                        }
                    }
                }
            })

            // The first attempt passes showWaiting as false, while the retry passes true.
            api.postData(apiEntity, showWaiting = false, cancelable = false)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun bindViews(view: View) {
        topView = view.findViewById(R.id.topView)
        // Sizes the header from the screen width. For example, if the ratio were 2, a 1080 px wide
        // screen would give a 540 px tall header.
        topView.layoutParams.height = (StaticMethods.getScreenWidth(context) / ConfigClass.VIDEO_COVER_HEIGHT_RATIO).toInt()
        backToolbar = view.findViewById(R.id.backToolbar)
        headBanner = view.findViewById(R.id.headBanner)
        readingListTitle = view.findViewById(R.id.readingListTitle)
        bookCount = view.findViewById(R.id.bookCount)
        titleOfFragment = view.findViewById(R.id.titleOfFragment)
        titleOfFragment?.isSelected = true

        flexWrapperView = view.findViewById(R.id.flexWrapperView)

        readingListTitle.typeface = FontHelper.getMainBoldFont(context)
        bookCount.typeface = FontHelper.mainFont(context)

        val appBar = view.findViewById<AppBarLayout>(R.id.appBar)
        appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateChangeListener.State?, position: Int) {
                // Any state other than COLLAPSED, including null, takes the else branch.
                when (state) {
                    AppBarStateChangeListener.State.COLLAPSED -> {
                        titleOfFragment?.visibility = View.VISIBLE
                        backToolbar.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_back_toolbar))
                        // The collapsed toolbar shows the plain back icon, tinted with the color
                        // that AttributeHelper resolves for textColorPrimary.
                        backToolbar.setColorFilter(ContextCompat.getColor(context!!, AttributeHelper.get(activity!!, android.R.attr.textColorPrimary)))
                    }
                    else -> {
                        titleOfFragment?.visibility = View.GONE
                        backToolbar.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_back_toolbar_fill))
                        // A transparent filter leaves the filled icon in its own colors over the
                        // expanded banner.
                        backToolbar.setColorFilter(Color.TRANSPARENT)
                    }
                }
            }
        })
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_reading_list
    }

    override fun getScreenNameForAnalytics(): String {
        return AnalyticEventName.ReadingListOpen.name
    }

    /**
     * Only sets the visibility flag read by the API callbacks and the flex view's parentIsActive.
     * onPause calls it with false and onResume with true.
     */
    fun manageReceiver(register: Boolean) {
        fragmentIsVisible = register
        flexWrapperView?.parentIsActive = register
    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        bindViews(view)
        loadTopData()
        if (showWithDialog)
            // Done during view creation because Window.requestFeature must run before the window's
            // content is added.
            dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onPause() {
        super.onPause()
        manageReceiver(false)
    }

    override fun onResume() {
        super.onResume()
        manageReceiver(true)

        // Re-issues a header request that was dropped while paused. Its success also loads the
        // flex list.
        if (topDataPending) {
            topDataPending = false
            loadTopData()
        }

        if (showWithDialog) {
            // Sizes the dialog to 90% of screen width and 65% of screen height. For example,
            // 1080x1920 gives 972x1248.
            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.65).toInt()
            dialog?.window!!.setLayout(width, height)
        }
    }

}
