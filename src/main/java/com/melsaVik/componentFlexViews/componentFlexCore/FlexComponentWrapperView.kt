/*
 * Scrolling view that pages component data from a server and stacks each page's rendered
 * components under a fixed header slot. dataSetup stores the page key, inputs, URL and loading
 * mode, installs the endless scroll listener and requests the first page. Each later page is
 * requested when that listener calls onLoadMore. handleResponse turns each reply into a
 * ComponentBase appended to contentLayout and tells the listener whether the last page was
 * reached. pageNumber is shared state: it is incremented before each request, decremented by
 * reloadCurrentPage to repeat a page, and zeroed by resetView.
 */
package com.melsaVik.componentFlexViews.componentFlexCore

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.melsaVik.helper.ComponentsListEndlessListener
import com.melsaVik.models.ComponentBaseAPIDeSerializer
import com.enums.FlexLoadingMode
import com.fennodor.helpers.KeyMapper
import com.fennodor.models.ActionHandleModel
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import org.json.JSONArray
import org.json.JSONObject

class FlexComponentWrapperView : NestedScrollView, ErrorViewComponent.ErrorViewCallback, ComponentBase.CreateComponentComplete {

    /**
     * Count of pages requested so far; it is incremented before sending, so the first request
     * sends page 1.
     */
    private var pageNumber: Int = 0
    private lateinit var container: LinearLayout
    private lateinit var contentLayout: LinearLayout
    private var apiClient: APIClient? = null
    private var cacheKey: String? = null
    private var endlessListener: ComponentsListEndlessListener? = null
    private var errorView: ErrorViewComponent? = null
    private var actionUrl: String? = null
    private var pageTemplateKey: String = ""
    private var inputs: ArrayList<ActionHandleModel.InputModel>? = null
    private var extraInputs: ArrayList<ActionHandleModel.InputModel>? = null
    private lateinit var headerLayout: FrameLayout
    var viewInterface: FlexWrapperViewInterface? = null
    private var hasScrollableHeader: Boolean = false
    var parentIsActive: Boolean = true
    /**
     * Decides caching and the bottom flag for the next request; it is forced to None after the
     * first page and restored from defaultLoadingMode by cleanCache.
     */
    private var currentLoadingMode: FlexLoadingMode = FlexLoadingMode.None
    private var defaultLoadingMode: FlexLoadingMode = FlexLoadingMode.None

    constructor(context: Context) : super(context) {
        clipToPadding = false
        overScrollMode = View.OVER_SCROLL_NEVER
        setupLayouts()
        errorView = ErrorViewComponent(context)
        errorView?.errorViewCallback = this
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        clipToPadding = false
        overScrollMode = View.OVER_SCROLL_NEVER
        setupLayouts()
        errorView = ErrorViewComponent(context)
        errorView?.errorViewCallback = this
    }

    private fun getComponentsDataFromServer() {
        try {
            // From the second page on, the mode becomes None, so later pages skip the cache and
            // are not posted with the bottom flag.
            if (pageNumber != 0) {
                currentLoadingMode = FlexLoadingMode.None
            }
            // Only the first page clears old content, and only when no scrollable header was
            // added, because that header lives in contentLayout and would be removed too.
            if (pageNumber == 0 && !hasScrollableHeader)
                contentLayout.removeAllViews()
            pageNumber++

            val entity = APIEntity()
            entity.addParam(KeyMapper.PAGE_KEY, pageNumber).addParam(KeyMapper.COMPONENT_PAGE_NAME_KEY, pageTemplateKey).addParam(KeyMapper.COMPONENT_ENGINE_VER_KEY, "2.0.1")
            entity.addInputs(extraInputs)
            entity.addInputs(inputs)

            var url = "galaxy/api/v1/flex/page/blank"
            if (actionUrl != null) {
                url = actionUrl!!
            }
            // For example, after the first page the mode is None, so this is false and the
            // response is not cached.
            val useCache =
                (currentLoadingMode != FlexLoadingMode.None && currentLoadingMode != FlexLoadingMode.InternalBottom)

            apiClient = APIClient(context, url, useCache)
            // The page number is appended to the key, so key "home" with page 2 gives "home2", and
            // cleanCache("home") drops every page.
            if (cacheKey != null) {
                apiClient!!.setCacheKey(cacheKey + pageNumber)
            }
            apiClient!!.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onSuccessJSONObject(cb: JSONObject) {
                    // Replies that arrive after the parent became inactive are ignored.
                    if (!parentIsActive) return
                    try {
                        handleResponse(cb)
                    } catch (e : Exception) {
                        e.printStackTrace()
                        LogCenter.sendFailedDataToServer(context,entity.getEntitiesString(),cb,url,e.message)
                        showErrorView()
                    }
                }

                override fun onError() {
                    if (!parentIsActive) return
                    // Releases the listener's loading state so a later scroll can request again.
                    notifyLoaded()
                    showErrorView()
                }
            })
            apiClient!!.postData(entity, currentLoadingMode == FlexLoadingMode.Bottom, false)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun setComponentBase(componentList: JSONArray) {
        val componentsBase = ComponentBase(context, componentList, this)
        contentLayout.addView(componentsBase)
    }

    fun setupLayouts() {
        container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        addView(container)
        headerLayout = FrameLayout(context)
        headerLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        container.addView(headerLayout)
        contentLayout = LinearLayout(context)
        contentLayout.orientation = LinearLayout.VERTICAL
        contentLayout.minimumHeight = 300
        container.addView(contentLayout)
    }

    fun reloadCurrentPage() {
        // Undoes the increment of the failed request so the same page number is sent again; from
        // page 1 this returns to 0, which clears contentLayout again.
        pageNumber--
        getComponentsDataFromServer()
    }


    fun notifyLoaded() {
        endlessListener?.setLoaded()
    }

    fun removeErrorView() {
        contentLayout.removeView(errorView)
    }

    fun showErrorView() {
        // Removing first keeps the single errorView from being added twice, since addView fails
        // for a view that already has a parent.
        removeErrorView()
        contentLayout.addView(errorView)
    }

    /**
     * Must run before any request, because notifyLoaded and handleResponse reach the listener
     * through a nullable reference and silently skip it if it is unset.
     */
    fun setupScrollListener() {
        endlessListener = object :
            ComponentsListEndlessListener(context, this@FlexComponentWrapperView, contentLayout) {
            override fun onLoadMore() {
                getComponentsDataFromServer()
            }

            override fun onChangeYScroll(scrollY: Int) {
                viewInterface?.onChangeYScroll(scrollY)
            }

            override fun viewHitListener(hit: Boolean) {
                viewInterface?.isViewHit(hit)
            }
        }
        setOnScrollChangeListener(endlessListener)
    }


    /**
     * Setting the flag keeps the first-page clear in getComponentsDataFromServer from removing
     * this header, which scrolls with the components.
     */
    fun addScrollableHeader(view: View) {
        contentLayout.addView(view)
        hasScrollableHeader = true
    }


    fun addViewHeader(view: View) {
        clearViewHeader()
        headerLayout.addView(view)
    }

    fun cleanAllCache() {
        APIClient.getCacheMap().clear()
    }

    /**
     * Drops every cached response whose key starts with the prefix, then restores the default mode
     * so the next request may use the cache again.
     */
    fun cleanCache(cacheKey: String) {
        val iterator = APIClient.getCacheMap().iterator()
        while (iterator.hasNext()) {
            if (iterator.next().key.startsWith(cacheKey)) {
                iterator.remove()
            }
        }
        currentLoadingMode = defaultLoadingMode
    }


    fun clearViewHeader() {
        headerLayout.removeAllViews()
    }

    /**
     * Sets both modes, installs the listener and requests page pageNumber + 1, so after resetView
     * this loads page 1.
     */
    fun dataSetup(pageTemplateKey: String, input: ArrayList<ActionHandleModel.InputModel>?, actionUrl: String?, extraInput: ArrayList<ActionHandleModel.InputModel>?, loadingMode: FlexLoadingMode) {
        this.currentLoadingMode = loadingMode
        this.defaultLoadingMode = loadingMode
        this.pageTemplateKey = pageTemplateKey
        this.inputs = input
        this.actionUrl = actionUrl
        this.extraInputs = extraInput
        setupScrollListener()
        getComponentsDataFromServer()
    }


    fun headerIsFull(): Boolean {
        return headerLayout.childCount > 0
    }

    override fun onRetryClicked() {
        removeErrorView()
        reloadCurrentPage()
    }

    fun removeViewHeader(view: View) {
        headerLayout.removeView(view)
    }

    /**
     * Cancels any request in flight and zeroes pageNumber so the next load starts at page 1;
     * hasScrollableHeader is left unchanged.
     */
    fun resetView() {
        apiClient?.cancelRequest()
        contentLayout.removeAllViews()
        pageNumber = 0
    }

    fun scrollToTop() {
        this@FlexComponentWrapperView.smoothScrollTo( 0,0)
    }

    fun setCacheEnable(cacheKey: String) {
        this.cacheKey = cacheKey
    }

    fun setViewForHit(view: View) {
        endlessListener?.setViewHitChecker(view)
    }

    /**
     * Expects an output object with title, components and isLastPage; a missing key or null
     * components throws, which the success callback turns into the error view.
     */
    fun handleResponse(cb: JSONObject) {
        val jsonObject = cb.getJSONObject(KeyMapper.OUTPUT_KEY)

        viewInterface?.setPageTitle(jsonObject.getString("title"))
        val components = ComponentBaseAPIDeSerializer(jsonObject).components
        setComponentBase(components!!)
        val isLastPage = jsonObject.getBoolean("isLastPage")
        // The listener learns whether more pages exist before it re-checks the scroll position.
        endlessListener?.setLastSegment(isLastPage)
        endlessListener?.scrollCheckInit()
    }

    /**
     * Called by ComponentBase once its components are built; on success this is where the loading
     * state is released.
     */
    override fun removeLoading() {
        if (!parentIsActive) return
        notifyLoaded()
    }

    override fun allComponentsCreated() {

    }

}
