/*
 * Shows one news item. An API call, keyed by newsId and by the method and input of an optional
 * action model, returns a title and a link. The title goes into the toolbar, the link loads into a
 * WebView added as a scrollable header of a flex component view, and the flex page is loaded after
 * that. manageReceiver keeps a visibility flag that follows pause and resume. A response that
 * arrives while hidden is dropped and fetched again on resume. newsId and the action model are
 * kept through the saved-instance Bundle, with the action model stored as Gson JSON.
 */
package com.quarevex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.Gson
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentPagesTemplateMapper
import com.melsaVik.componentFlexViews.componentFlexCore.FlexComponentWrapperView
import com.torveNex.ScrollableWebView
import com.enums.FlexLoadingMode
import com.fennodor.helpers.KeyMapper
import com.fennodor.models.ActionHandleModel
import com.fennodor.superClasses.BaseFragment
import com.soldaria.R
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener
import fennodor.com.apicoremodule.api.LogCenter
import org.json.JSONException
import org.json.JSONObject

class NewsDetailFragment : BaseFragment() {

    // ── Views ────────────────────────────────────────────────────────────────
    lateinit var titleView: TextView
    /**
     * Built in code, not found in the layout, and placed as the flex wrapper's scrollable header.
     * Its scrolling is therefore handled by the flex list.
     */
    private var webView: ScrollableWebView? = null
    private var flexWrapper: FlexComponentWrapperView? = null
    private var loadingBar: ProgressBar? = null

    // ── State ────────────────────────────────────────────────────────────────
    private var fragmentIsVisible = true
    /**
     * Stays empty if no factory set it, and is still sent as the newsId parameter.
     */
    private var newsId = ""
    /**
     * Supplies the API method and extra request inputs, and also the input for the flex page.
     */
    private var actionModel: ActionHandleModel? = null
    /**
     * Set only when a successful response was dropped because the fragment was paused.
     */
    private var refetchOnResume = false

    // ─────────────────────────────────────────────────────────────────────────
    // Core Base Overrides
    // ─────────────────────────────────────────────────────────────────────────

    override fun getFragmentLayout(): Int = R.layout.fragment_news_detail

    override fun getScreenNameForAnalytics(): String = NewsDetailFragment::class.java.simpleName

    override fun configViewModel() {}

    /**
     * The fetch starts after initViews because showNewsDetail writes into those views.
     */
    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        initViews(view)
        fetchNewsDetail(newsId)
    }

    override fun onPause() {
        // The flag is cleared before super.onPause, so any response handled from this point on is
        // deferred.
        manageReceiver(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The fragment is marked visible before the refetch, so the new response is shown and not
        // deferred again.
        manageReceiver(true)
        if (refetchOnResume) {
            refetchOnResume = false
            fetchNewsDetail(newsId)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Private Logic
    // ─────────────────────────────────────────────────────────────────────────

    private fun initViews(view: View) {
        // پیدا کردن فلکس
        flexWrapper = view.findViewById(R.id.flexWrapperView)

        // ساخت و اضافه کردن WebView به عنوان Header
        webView = ScrollableWebView(requireContext()).also {
            flexWrapper?.addScrollableHeader(it)
        }

        // بقیه views
        loadingBar = view.findViewById(R.id.loading)
        titleView = view.findViewById(R.id.titleOfFragment)

        // تنظیمات WebView
        webView?.webChromeClient = ProgressChromeClient()
        webView?.settings?.apply {
            // JavaScript is enabled for the loaded page. Overview mode zooms out to fit the page
            // width, and zooming is turned off.
            javaScriptEnabled = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            builtInZoomControls = false
        }
    }

    private fun fetchNewsDetail(newsId: String) {
        // Any failure while building or posting the request is only printed, which leaves the
        // loading bar and an empty screen.
        try {
            val apiEntity = APIEntity().apply {
                addParam("newsId", newsId)
                addInputs(actionModel?.input)
            }
            val api = APIClient(requireActivity(), actionModel?.method, true).apply {
                setListenerNew(object : APIInterfaceListener {
                    override fun onSuccessJSONObject(jsonObject: JSONObject) {
                        // This catch gets the JSONException from showNewsDetail when output, title
                        // or link is missing. It reports the request entities, the response and
                        // the method to LogCenter.
                        try {
                            // A response that arrives while paused is dropped, and resume requests
                            // it again.
                            if (fragmentIsVisible) showNewsDetail(jsonObject) else refetchOnResume = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                            LogCenter.sendFailedDataToServer(
                                activity,
                                apiEntity.entitiesString,
                                jsonObject,
                                actionModel?.method,
                                e.message
                            )
                        }
                    }

                    // Errors change nothing on screen.
                    override fun onError(jsonObject: JSONObject) {}
                })
            }
            api.postData(apiEntity, false, false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @Throws(JSONException::class)
    private fun showNewsDetail(jsonObject: JSONObject) {
        // The response must contain an object under KeyMapper.OUTPUT_KEY with "title" and "link".
        // The title is set before the link is read, so a missing link leaves the title shown and
        // skips the flex load.
        titleView.text = jsonObject
            .getJSONObject(KeyMapper.OUTPUT_KEY)
            .getString("title")

        webView?.loadUrl(
            jsonObject
                .getJSONObject(KeyMapper.OUTPUT_KEY)
                .getString("link")
        )

        // Runs only after title and link were both read.
        loadFlexContent()
    }

    private fun loadFlexContent() {
        // Loads the news-detail template page using the action's input and FlexLoadingMode.None.
        flexWrapper?.dataSetup(
            ComponentPagesTemplateMapper.NEWS_DETAIL_KEY_PAGE,
            actionModel?.input,
            null,
            null,
            FlexLoadingMode.None
        )
    }

    /**
     * One switch drives both this fragment's response gate and the flex wrapper's parentIsActive.
     */
    fun manageReceiver(active: Boolean) {
        fragmentIsVisible = active
        flexWrapper?.parentIsActive = active
    }

    // ─────────────────────────────────────────────────────────────────────────
    // WebChromeClient – Progress Updates
    // ─────────────────────────────────────────────────────────────────────────

    inner class ProgressChromeClient : WebChromeClient() {
        /**
         * Progress runs from 0 to 100. At 100 the bar is hidden, and nothing here shows it again
         * for later page loads.
         */
        override fun onProgressChanged(view: WebView?, progress: Int) {
            super.onProgressChanged(view, progress)
            loadingBar?.progress = progress
            if (progress == 100) {
                loadingBar?.visibility = View.GONE
            }
        }
    }

    /**
     * The fields that newInstance set are kept, so a fragment that the system recreates asks for
     * the same news.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on recreation. On first creation, the fields that newInstance set stay as they
        // are.
        savedInstanceState?.let {
            newsId = it.getString("newsId", "")
            // A null action model was saved as the JSON text null, which Gson reads back as null.
            actionModel = Gson().fromJson(it.getString("action"), ActionHandleModel::class.java)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("newsId", newsId)
        outState.putString("action", Gson().toJson(actionModel))
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Static factory methods
    // ─────────────────────────────────────────────────────────────────────────

    companion object {
        /**
         * Any value a factory leaves out keeps its default: an empty newsId or a null actionModel.
         */
        fun newInstance(newsId: String, actionHandleModel: ActionHandleModel?): NewsDetailFragment {
            val fragment = NewsDetailFragment()
            fragment.actionModel = actionHandleModel
            fragment.newsId = newsId
            return fragment
        }

        fun newInstance(actionHandleModel: ActionHandleModel?): NewsDetailFragment {
            val fragment = NewsDetailFragment()
            fragment.actionModel = actionHandleModel
            return fragment
        }

        fun newInstance(newsId: String): NewsDetailFragment {
            val fragment = NewsDetailFragment()
            fragment.newsId = newsId
            return fragment
        }
    }
}
