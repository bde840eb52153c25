/*
 * Hosts a FlexComponentWrapperView that loads a page chosen by a template key together with the
 * input and method of an ActionHandleModel. initViews makes this fragment the wrapper's view
 * interface and binds the title view before loadFlexData runs, so title callbacks from the wrapper
 * find titleOfFragment assigned. The wrapper's parentIsActive follows the resume and pause
 * callbacks. The action, toolbar flag and template key are set by newInstance and written to saved
 * state, with the action stored as Gson JSON.
 */
package com.quarevex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.melsaVik.componentFlexViews.componentFlexCore.FlexComponentWrapperView
import com.melsaVik.componentFlexViews.componentFlexCore.FlexWrapperViewInterface
import com.enums.FlexLoadingMode
import com.fennodor.models.ActionHandleModel
import com.fennodor.superClasses.BaseFragment
import com.soldaria.R
import com.google.android.material.appbar.AppBarLayout

class FlexBlankFragment : BaseFragment (), FlexWrapperViewInterface {

    var action: ActionHandleModel? =null
    var flexWrapperView: FlexComponentWrapperView? = null
    lateinit var titleOfFragment: TextView
    var toolbarIsVisible = false
    var pageTemplateKey: String = ""

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_blank
    }

    /**
     * true is passed from onResume and false from onPause, so the wrapper is marked active only
     * between them.
     */
    fun manageReceiver(register: Boolean) {
        flexWrapperView?.parentIsActive = register
    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        initViews(view)
        loadFlexData()
    }

    /**
     * The action's input and method are passed as null when action is null; the fourth argument is
     * always null, and the loading indicator is centred.
     */
    fun loadFlexData() {
        flexWrapperView?.dataSetup(pageTemplateKey,
            action?.input,
            action?.method, null, FlexLoadingMode.Center)
    }

    private fun initViews(view: View) {
        flexWrapperView = view.findViewById(R.id.flexWrapperView)
        flexWrapperView?.viewInterface = this

        val appBarLayout: AppBarLayout = view.findViewById(R.id.appBar)

        // When toolbarIsVisible is true, the app bar keeps whatever visibility the layout gives
        // it.
        if (!toolbarIsVisible) appBarLayout.visibility = View.GONE
        titleOfFragment = view.findViewById(R.id.titleOfFragment)
    }


    /**
     * The screen name is always an empty string.
     */
    override fun getScreenNameForAnalytics(): String {
        return ""
    }

    override fun setPageTitle(title: String) {
        titleOfFragment.text = title
    }

    override fun onLowMemory() {

        super.onLowMemory()
    }

    /**
     * Deactivating before super.onPause and activating after super.onResume keeps the wrapper
     * inactive through the base class's own pause and resume work.
     */
    override fun onPause() {
        manageReceiver(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        manageReceiver(true)

    }

    /**
     * A swipe refresh reloads the page with the current action unchanged.
     */
    override fun onSwipeRefresh() {
        resetPage(action)
    }

    /**
     * Update action and reset all views
     */
    fun resetPage(action: ActionHandleModel?) {
        this.action = action
        // The wrapper is reset before loadFlexData runs, so the new data fills cleared views.
        flexWrapperView?.resetView()
        loadFlexData()
    }


    override fun isViewHit(b: Boolean) {

    }

    override fun onChangeYScroll(y: Int) {

    }

    override fun configViewModel()
    {

    }

    /**
     * The fields that newInstance set are kept, so a fragment that the system recreates loads the
     * same page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // A null action is saved by Gson as "null", which fromJson turns back into null.
            action = Gson().fromJson(it.getString("action"), ActionHandleModel::class.java)
            toolbarIsVisible = it.getBoolean("toolbarIsVisible")
            // Falls back to an empty key when none was saved.
            pageTemplateKey = it.getString("pageTemplateKey", "")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("action", Gson().toJson(action))
        outState.putBoolean("toolbarIsVisible", toolbarIsVisible)
        outState.putString("pageTemplateKey", pageTemplateKey)
    }

    companion object {
        /**
         * Leaves action null, the toolbar hidden and the template key empty.
         */
        fun newInstance(): FlexBlankFragment {
            return FlexBlankFragment()
        }

        fun newInstance(action: ActionHandleModel?, toolbarIsVisible: Boolean,
                        pageTemplateKey:String): FlexBlankFragment {
            val fragment = FlexBlankFragment()
            fragment.action = action
            fragment.toolbarIsVisible = toolbarIsVisible
            fragment.pageTemplateKey=pageTemplateKey
            return fragment
        }

        /**
         * action stays null, so dataSetup receives null for both input and method.
         */
        fun newInstance(toolbarIsVisible: Boolean,
                        pageTemplateKey:String): FlexBlankFragment {
            val fragment = FlexBlankFragment()
            fragment.toolbarIsVisible = toolbarIsVisible
            fragment.pageTemplateKey=pageTemplateKey
            return fragment
        }
    }
}
