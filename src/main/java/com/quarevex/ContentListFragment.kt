/*
 * Shows a paged, endlessly scrolling list of content such as books, authors, publishers, news,
 * channels or search results, where the kind of list comes from an ActionHandleModel passed in as
 * a JSON string. onCreateViewBase parses that action, setupAdapter picks the list type and
 * adapter, and the RecyclerView is built with an endless-scroll listener before page 1 is
 * requested. loadContentList posts the page, filters, sort, subscription flag and the action's own
 * inputs through APIClient. On success, addBookArray turns the returned items into models and
 * appends them to the shared list. One ArrayList is shared with the adapter: a null entry in it is
 * the loading row added for the next page, and hideLoading removes it. onResume registers a
 * connectivity receiver and may retry a pending page, while onPause cancels the request and
 * unregisters the receiver.
 */
package com.quarevex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvoNex.LibraryProductItemActionRepo
import com.belvoNex.itemsCore.CMenuItem
import com.belvoNex.itemsCore.CMenuItemAction
import com.belvoNex.itemsCore.ChannelListMenuCreator
import com.belvoNex.itemsCore.ProductListActionMenuValidator
import com.belvoNex.menuView.core.SuperBottomSheetListView
import com.belvoNex.menuView.productList.ProductListActionMenuDialog
import com.welnonex.MainActivity
import com.adapter.AuthorListAdapter
import com.adapter.ChannelListAdapter
import com.adapter.ContentListAdapter
import com.adapter.ContentListBaseAdapter
import com.adapter.NewsListAdapter
import com.adapter.ProposedListAdapter
import com.adapter.PublisherListAdapter
import com.melsaVik.adapter.SearchListAdapter
import com.melsaVik.adapter.SearchProfileListAdapter
import com.melsaVik.adapter.SearchTextListAdapter
import com.melsaVik.models.GenericDataModel
import com.selbenor.ContentListSortView
import com.fennodor.AnalyticEventName
import com.fennodor.CoreConfig
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.interfaces.VMStatus
import com.fennodor.models.ActionHandleModel
import com.fennodor.models.ConfigModel
import com.fennodor.superClasses.BaseFragment
import com.fennodor.superClasses.SuperMessageView
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import com.soldaria.R
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorririx.ConfigClass
import com.dorririx.ContentUsingRepository
import com.dorririx.RecyclerEndlessListenerHelper
import com.interfaces.ProductListItemClickCallback
import com.model.CallToActionHandler
import com.melleRio.ContentListPageViewModel
import fennodor.bookModule.enums.ContentListType
import fennodor.bookModule.enums.ContentSearchType
import fennodor.bookModule.interfaces.ContentModelInterface
import fennodor.bookModule.model.AuthorModel
import fennodor.bookModule.model.ChannelModel
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.model.NewsModel
import fennodor.bookModule.model.ProposedListModel
import fennodor.bookModule.model.PublisherModel
import fennodor.bookModule.repositories.BasketRepository
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Takes row and menu clicks for book rows and follow/click events for channel rows; setupAdapter
 * wires these callbacks only for the book list types and the channel list type.
 */
class ContentListFragment : BaseFragment(), ProductListItemClickCallback,
    ChannelListAdapter.ChannelListItemCallback {

    var showSubBookText: TextView? = null
    var bookListFilterToolbar: ImageView? = null
    /**
     * Assigned in onCreateViewBase before the first load, which matters because loadContentList
     * makes it visible when the action carries a deleteCategory input.
     */
    lateinit var deleteListFilterToolbar: ImageButton
    private var isSortSelected: Boolean = false
    private var notFound: TextView? = null
    /**
     * Built by setupAdapter around the same list instance that this fragment appends to, so both
     * see the same items.
     */
    private var listAdapter: ContentListBaseAdapter? = null
    /**
     * Page number of the latest request, starting at 1; it is set before the request is sent, so
     * retry, onResume and the connectivity receiver re-request that same page.
     */
    private var currentPage: Int = 0
    /**
     * True between onResume and onPause through manageReceiver; response callbacks and hideLoading
     * check it to skip UI work once the fragment is paused.
     */
    private var fragmentIsShowing: Boolean = true
    /**
     * Chooses the Gson element type in addBookArray and whether the sort button is shown.
     */
    private var contentListType: ContentListType = ContentListType.Book
    /**
     * Taken from the action input keyed deleteCategory and passed to the view model when the
     * delete dialog is confirmed.
     */
    private var deleteCategoryId: String = ""
    private var viewModel: ContentListPageViewModel? = null
    private var mainConfig: ConfigModel? = null
    /**
     * Starts as an empty model and is replaced in onCreateViewBase by the one parsed from the
     * arguments, which may be null.
     */
    private var action: ActionHandleModel? = ActionHandleModel()
    private var subscriptionSwitch: SwitchCompat? = null
    private var endlessListener: RecyclerEndlessListenerHelper? = null
    /**
     * Registered for the INTERNET_FENNODOR broadcast only while the fragment is resumed, through
     * manageReceiver.
     */
    private val internetReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reconnecting re-requests the current page only when its request failed, so a page
            // that is already shown is not appended again.
            if (StaticMethods.isNetworkAvailable(requireActivity(), false) && pageRequestFailed)
                loadContentList(
                    getLastPage(),
                    filterSelected,
                    selectedSort,
                    subscriptionSwitch?.isChecked ?: false
                )
        }
    }
    /**
     * Set true by onError and false by onSuccessJSONObject; only the connectivity receiver reads
     * it.
     */
    private var pageRequestFailed = false
    /**
     * Items shown by the adapter; a null element stands for the loading row at the end of the
     * list.
     */
    private var list: ArrayList<ContentModelInterface?> = ArrayList()
    /**
     * Becomes true when a page comes back with zero items, which stops onLoadMore from asking for
     * more; only reloadList sets it back to false.
     */
    private var lastPageReached: Boolean = false
    private var apiClient: APIClient? = null
    /**
     * Sent as the filters JSON array; filter values from the action input are added to the front
     * of it.
     */
    private var filterSelected: ArrayList<String> = ArrayList()
    /**
     * Sent as the order parameter; it is replaced by the sort dialog or by an order input in the
     * action.
     */
    private var selectedSort: String = "0"
    private var titleOfFragment: TextView? = null
    private var subscriptionFrame: RelativeLayout? = null
    private var toolbar: Toolbar? = null

    /**
     * Deserialises one page of items with Gson into the model class for the current list type.
     * ProducerList reuses PublisherModel, and any other type yields an empty list. For example, an
     * Author page holding three JSON objects produces three AuthorModel items, which are appended.
     */
    fun addBookArray(results: JSONArray) {
        val items: ArrayList<ContentModelInterface> = when (contentListType) {
            ContentListType.Book -> Gson().fromJson(
                results.toString(),
                object : TypeToken<ArrayList<HoldBook>>() {}.type
            )
            ContentListType.Author -> Gson().fromJson(
                results.toString(),
                object : TypeToken<ArrayList<AuthorModel>>() {}.type
            )
            ContentListType.Publisher -> Gson().fromJson(
                results.toString(),
                object : TypeToken<ArrayList<PublisherModel>>() {}.type
            )
            ContentListType.ProducerList -> Gson().fromJson(
                results.toString(),
                object : TypeToken<ArrayList<PublisherModel>>() {}.type
            )
            ContentListType.News -> Gson().fromJson(
                results.toString(),
                object : TypeToken<ArrayList<NewsModel>>() {}.type
            )
            ContentListType.ProposedList -> Gson().fromJson(
                results.toString(),
                object : TypeToken<ArrayList<ProposedListModel>>() {}.type
            )
            ContentListType.ChannelList -> Gson().fromJson(
                results.toString(),
                object : TypeToken<ArrayList<ChannelModel>>() {}.type
            )
            ContentListType.SearchList -> Gson().fromJson(
                results.toString(),
                object : TypeToken<ArrayList<GenericDataModel>>() {}.type
            )
            else -> ArrayList<ContentModelInterface>()
        }
        // The new items are appended to the fragment's list, and only this page's items are handed
        // to the adapter's setData.
        list.addAll(items)
        listAdapter?.setData(items)
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even if
     * the fragment stays alive.
     */
    override fun configViewModel() {
        viewModel = ViewModelProvider(this)[ContentListPageViewModel::class.java]
        // The cast expects follow results only while a ChannelListAdapter is shown; the pair's
        // first and second values are handed to it unchanged.
        viewModel?.channelIsFollow?.observe(viewLifecycleOwner) { resource ->
            (getListAdapter() as ChannelListAdapter).updateFollowState(
                resource.first,
                resource.second
            )
        }
        viewModel?.errorMessage?.observe(viewLifecycleOwner) {
            showFailToast(it)
        }
        // A category delete counts as done only when the status is SUCCESS and the data is true;
        // any other result shows the message, or an empty string when it is null.
        viewModel?.categoryAddObserver?.observe(viewLifecycleOwner) { resource ->
            if (resource.status == VMStatus.SUCCESS && resource.data == true) {
                refreshAndGoBack()
            } else {
                showFailToast(resource.message ?: "")
            }
        }
    }

    /**
     * Used after a sort change: it empties the list, clears the end-of-list flag and requests page
     * 1 with the current filters, sort and switch state.
     */
    fun reloadList() {
        list.clear()
        listAdapter?.clearList()
        lastPageReached = false
        loadContentList(1, filterSelected, selectedSort, subscriptionSwitch?.isChecked ?: false)
    }

    /**
     * Requires the host to be MainActivity; it asks that activity to refresh its special page and
     * then navigates back.
     */
    fun refreshAndGoBack() {
        (activity as MainActivity).sendRefreshSpecialPage()
        (activity as MainActivity).onBackPressed()
    }

    /**
     * The delete runs only when the dialog button is tapped, and the lambda reads deleteCategoryId
     * at that moment rather than when the dialog is built.
     */
    fun confirmCatDelete() {
        val builder = DialogBuilder(activity)
        builder.setMessage(builder, R.string.confirmCatDelete)
        builder.setButton(
            builder,
            SuperDialogButtonModel(
                null,
                R.string.deleteCat
            ) { viewModel?.deleteCategory(deleteCategoryId) })
        builder.build().show(SDialogType.WARNING)
    }

    internal fun getEndlessListener(): RecyclerEndlessListenerHelper? {
        return endlessListener
    }

    internal fun getFragmentIsShowing(): Boolean {
        return fragmentIsShowing
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_store
    }

    /**
     * Returns the page number of the latest request; the end-of-list flag is reported by
     * isLastPage instead.
     */
    internal fun getLastPage(): Int {
        return currentPage
    }

    internal fun getListAdapter(): ContentListBaseAdapter? {
        return listAdapter
    }

    internal fun getMainConfig(): ConfigModel? {
        return mainConfig
    }

    override fun getScreenNameForAnalytics(): String {
        return AnalyticEventName.ContentListOpen.name
    }

    // Chooses the list type and its adapter from the action type
    fun setupAdapter() {
        // When action is null or its type matches none of the cases, the list type and adapter
        // stay as they were, so the adapter stays null on first setup.
        when (action?.type) {
            "content_list", "book_user_favorite_list" -> {
                contentListType = ContentListType.Book
                listAdapter = ContentListAdapter(
                    requireContext(),
                    list
                )
                ((listAdapter) as ContentListAdapter).listItemClickCallback = this
            }
            "author_list" -> {
                contentListType = ContentListType.Author
                listAdapter = AuthorListAdapter(
                    requireContext(),
                    list
                )
            }
            "publisher_list" -> {
                contentListType = ContentListType.Publisher
                listAdapter = PublisherListAdapter(
                    requireContext(),
                    list
                )
            }
            "producer_list" -> {
                contentListType = ContentListType.ProducerList
                // Producer lists share the publisher adapter and, in addBookArray, the publisher
                // model.
                listAdapter = PublisherListAdapter(
                    requireContext(),
                    list
                )
            }
            "proposed_list_list" -> {
                contentListType = ContentListType.ProposedList
                listAdapter = ProposedListAdapter(
                    requireContext(),
                    list
                )
            }
            "news_list" -> {
                contentListType = ContentListType.News
                listAdapter = NewsListAdapter(
                    requireContext(),
                    list
                )
            }
            "channel_list" -> {
                contentListType = ContentListType.ChannelList
                listAdapter = ChannelListAdapter(
                    requireContext(),
                    list
                )
                (listAdapter as ChannelListAdapter).channelListItemCallback = this
            }
            "search_list" -> {
                contentListType = ContentListType.SearchList
                // The search kind is read from the action input named type. The comparisons are
                // case-sensitive, so "TEXT" matches but "text" does not.
                val handler = CallToActionHandler(action!!)
                val searchType = handler.getInputValue(action!!.input, "type")
                if (searchType.equals(ContentSearchType.TEXT.name, false) || searchType.equals(
                        ContentSearchType.VIDEO.name, false
                    )
                    || searchType.equals(ContentSearchType.AUDIO.name, false)
                ) {
                    // TEXT, VIDEO and AUDIO searches share one adapter; PROFILE and CONTENT get
                    // their own, and any other type value leaves the adapter unchanged.
                    listAdapter = SearchTextListAdapter(requireContext(), list)
                }
                if (searchType.equals(ContentSearchType.PROFILE.name, false)) {
                    listAdapter =
                        SearchProfileListAdapter(requireContext(), list)
                }
                if (searchType.equals(ContentSearchType.CONTENT.name, false)) {
                    listAdapter = SearchListAdapter(requireContext(), list)
                }
            }
        }
    }

    /**
     * Does nothing once the fragment is paused. While a load is pending, it removes the first null
     * loading row, pushes the list to the adapter and marks the endless listener as loaded. Any
     * exception, including a NullPointerException from a null listener or adapter, is printed and
     * swallowed.
     */
    fun hideLoading() {
        if (!fragmentIsShowing) {
            return
        }
        try {
            if (endlessListener!!.isLoading) {
                list.remove(null)
                listAdapter!!.setData(list)
                endlessListener!!.setLoaded()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests one page of the list. Page 1 starts a fresh list and cancels the previous request,
     * while higher pages append to what is shown. With no network it returns before changing any
     * state.
     */
    fun loadContentList(
        lastPage: Int,
        filtersSelected: ArrayList<String>,
        sortSelected: String,
        isSubscribedOnly: Boolean
    ) {
        if (!StaticMethods.isNetworkAvailable(activity, true)) {
            return
        }
        notFound?.visibility = View.GONE
        // A page 1 request is a new query, so existing rows are dropped before its response
        // arrives.
        if (lastPage == 1) {
            list.clear()
            listAdapter?.clearList()
        }
        // Recorded before the request is sent, so a failed request can be retried with the same
        // page.
        currentPage = lastPage
        val apiEntity = APIEntity()
        try {
            // For example, page 2 with filters [a, b], sort "0" and the switch off sends page=2,
            // filters=["a","b"], order="0" and subscription_only=false before any action inputs
            // are applied.
            apiEntity.addParam("page", lastPage)
                .addParam("filters", JSONArray(filtersSelected))
                .addParam("order", sortSelected)
                .addParam("subscription_only", isSubscribedOnly)
            // Inputs of the action are sent as well and may override paging, filters, sort and subscription
            if (action?.input != null) {
                // Each input is sent as its value when that is non-empty, and otherwise as a JSON
                // array of valueArray. Recognised keys are then blanked on the shared action
                // model, so the state updates below happen only on the first call that sees them.
                for (model in action!!.input) {
                    apiEntity.addParam(
                        model.key,
                        if (model.value != null && model.value.isNotEmpty()) model.value else JSONArray(
                            model.valueArray
                        )
                    )
                    try {
                        if (model.key == "page") {
                            // A non-numeric page value throws here; the inner catch prints it, and
                            // the key is left in place for the next call.
                            currentPage = model.value.toInt()
                            model.key = ""
                        }
                        if (model.key == "filters") {
                            for (i in model.valueArray.indices) {
                                // Each value is inserted at index 0 of the caller's list, which
                                // reverses their order. For example, valueArray [x, y] added to
                                // filters [a] gives [y, x, a], and later loads reuse that list.
                                filtersSelected.add(0, model.valueArray[i])
                            }
                            model.key = ""
                        }

                        if (model.key == "order") {
                            // Keeps the sort from the action for later loads, such as the next
                            // page or a retry.
                            selectedSort = model.value
                            model.key = ""
                        }
                        // Overrides the subscription_only parameter already set above. Kotlin's
                        // toBoolean is true only for "true" in any letter case, so any other
                        // non-empty value means false.
                        if (model.key == "subscription" && model.value != "") {
                            apiEntity.addParam("subscription_only", model.value.toBoolean())
                            subscriptionSwitch?.isChecked = model.value.toBoolean()
                            model.key = ""
                        }
                        // This key is never blanked, so every load with this action shows the
                        // delete button again and refreshes the id.
                        if (model.key == "deleteCategory") {
                            deleteListFilterToolbar.visibility = View.VISIBLE
                            deleteCategoryId = model.value
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            val method = action?.method
            // The previous client's request is cancelled only when a fresh list starts; next-page
            // loads leave it running.
            if (lastPage == 1) {
                apiClient?.cancelRequest()
            }
            // A new client and listener are made for every request; the third argument is true
            // only for page 1.
            apiClient = APIClient(activity, method, lastPage == 1)
            apiClient!!.setSuperInterfaceListener(object : SuperInterfaceListener {
                // The flag is set before the visibility check, so the connectivity receiver can
                // re-request this page later. The switch that its listener disabled is enabled
                // again, and the retry button asks for the same page.
                override fun onError() {
                    pageRequestFailed = true
                    if (!getFragmentIsShowing()) return
                    subscriptionSwitch?.isEnabled = true
                    SuperMessageView(
                        requireActivity(),
                        R.string.error_while_fetching_channel,
                        true,
                        null
                    )
                        .apply {
                            showDialog()
                            actionCallback =
                                object : SuperMessageView.ActionCallback {
                                    override fun onRetryClick() {
                                        retry()
                                    }
                                }
                        }
                    hideLoading()
                }

                // Re-enables the switch and sets the page title, treating a missing title or the
                // literal string "null" as empty.
                override fun onSuccessJSONObject(result: JSONObject) {
                    pageRequestFailed = false
                    try {
                        filterIconColor()
                        subscriptionSwitch?.isEnabled = true
                        val output = result.getJSONObject("output")
                        setPageTitle(if (output.has("title") && output.getString("title") != "null") output.getString("title") else "")
                        val array1 = result.getJSONObject("output").getJSONArray("items")
                        // An empty page marks the end of the list; the not-found text appears only
                        // when that empty page is page 1.
                        if (array1.length() == 0) {
                            setLastPage(true)
                            if (getLastPage() == 1) {
                                notFound?.visibility = View.VISIBLE
                            }
                        } else {
                            addBookArray(array1)
                        }
                        // The server's subscription_only value drives the switch, and its tooltip
                        // is shown only when that value is false.
                        if (output.has("subscription_only")) {
                            val isSubscribedOnly = output.getBoolean("subscription_only")
                            if (output.has("tooltip") && !isSubscribedOnly) showInfoToast(
                                output.getString("tooltip")
                            )
                            subscriptionSwitch?.isChecked = isSubscribedOnly
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        LogCenter.sendFailedDataToServer(
                            activity,
                            apiEntity.getEntitiesString(),
                            result,
                            method,
                            e.message
                        )
                    }
                    hideLoading()
                }

            })
            apiClient!!.postData(apiEntity, false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun isLastPage(): Boolean {
        return lastPageReached
    }

    /**
     * Re-requests the page of the latest request with the current filters, sort and switch state.
     */
    fun retry() {
        loadContentList(currentPage, filterSelected, selectedSort, subscriptionSwitch?.isChecked ?: false)
    }

    fun setPageTitle(title: String) {
        titleOfFragment?.text = title
    }

    /**
     * Opens the channel's bottom-sheet menu. Both Following and UnFollow items send a follow
     * toggle for that position to the view model, whose result comes back through the
     * channelIsFollow observer. Other items do nothing.
     */
    fun showChannelMenu(position: Int, channel: ChannelModel) {
        SuperBottomSheetListView(
            ChannelListMenuCreator(channel),
            null
        )
        { item, _ ->
            if (item.action == ChannelListAdapter.ChannelFollowMode.Following || item.action == ChannelListAdapter.ChannelFollowMode.UnFollow) {
                viewModel?.sendFollowToServer(position, channel)
                return@SuperBottomSheetListView
            }
        }.show(
            childFragmentManager,
            ContentListFragment::class.java.simpleName
        )
    }

    /**
     * Keeps the showing flag and the receiver registration in step. Calls must alternate between
     * true and false, because Android throws when unregistering a receiver that is not registered.
     */
    fun manageReceiver(add: Boolean) {
        fragmentIsShowing = add
        if (add) {
            activity?.registerReceiver(internetReceiver, IntentFilter("INTERNET_FENNODOR"))
        } else {
            activity?.unregisterReceiver(internetReceiver)
        }
    }

    /**
     * Users who are not logged in get the login screen instead of the follow menu.
     */
    override fun onChannelFollowBtnClicked(position: Int, channel: ChannelModel) {
        if (UserInfoManager.userIsLogin(context)) {
            showChannelMenu(position, channel)
        } else {
            ProductOverviewFragment.showLogin(context)
        }
    }

    /**
     * Runs the channel's action against the host activity; nothing happens if the fragment is
     * detached.
     */
    override fun onChannelItemClicked(action: ActionHandleModel) {
        activity?.apply {
            CallToActionHandler(action).doClick(this)
        }
    }

    /**
     * The action must be parsed before setupAdapter, because the adapter choice depends on its
     * type, and setupAdapter must run before the RecyclerView receives listAdapter. The toolbar
     * cast requires the toolbar to sit inside an AppBarLayout.
     */
    override fun onCreateViewBase(rootView: View, layoutInflater: LayoutInflater) {
        if (arguments != null) {
            action = Gson().fromJson(
                requireArguments().getString("action"),
                object : TypeToken<ActionHandleModel>() {}.type
            )
        }
        mainConfig = CoreConfig.getMainConfigModel(requireActivity())
        val coordinatorLayout = rootView.findViewById<View>(R.id.mainContainer) as CoordinatorLayout
        bookListFilterToolbar = rootView.findViewById(R.id.bookListFilterToolbar)
        toolbar = rootView.findViewById(R.id.toolbar)
        val messageViewAction = rootView.findViewById<TextView>(R.id.messageViewAction)
        messageViewAction.typeface = FontHelper.mainFont(activity)

        setupAdapter()
        val rv =
            layoutInflater.inflate(R.layout.layout_of_vertical_recycle_view_helper, null) as RecyclerView
        val frameLayout = rootView.findViewById<View>(R.id.frame) as FrameLayout
        val layoutManager = GridLayoutManager(activity, 1)
        titleOfFragment = rootView.findViewById(R.id.titleOfFragment)
        showSubBookText = rootView.findViewById(R.id.showSubBookText)
        notFound = rootView.findViewById(R.id.notFound)
        showSubBookText!!.typeface = FontHelper.mainFont(activity)
        titleOfFragment!!.typeface = FontHelper.getMainBoldFont(activity)
        notFound!!.typeface = FontHelper.mainFont(activity)
        val params = toolbar!!.layoutParams as AppBarLayout.LayoutParams
        subscriptionFrame = rootView.findViewById(R.id.subscriptionFrame)
        deleteListFilterToolbar = rootView.findViewById(R.id.deleteListFilterToolbar)
        // For search lists the toolbar scrolls away and comes back on any upward scroll, and the
        // subscription switch is shown; for other lists the toolbar stays pinned and the switch is
        // hidden.
        if (action?.type == "search_list") {
            subscriptionFrame?.visibility = View.VISIBLE
            params.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        } else {
            subscriptionFrame?.visibility = View.GONE
            params.scrollFlags = 0
        }
        subscriptionSwitch = rootView.findViewById(R.id.subscriptionSwitch)
        val layoutManager2 = GridLayoutManager(activity, 1)
        rv.itemAnimator = DefaultItemAnimator()
        rv.layoutManager = layoutManager2
        rv.adapter = listAdapter
        // onLoadMore posts its work to the RecyclerView because RecyclerView does not allow
        // adapter changes inside a scroll callback. It adds a null loading row and requests the
        // page after the current one, unless the end has been reached; hideLoading later removes
        // that row.
        endlessListener = RecyclerEndlessListenerHelper(
            requireActivity(),
            layoutManager2,
            object :
                RecyclerEndlessListenerHelper.OnLoadMoreInterface {
                override fun onLoadMore() {
                    rv.post {
                        if (!isLastPage()) {
                            list.add(null)
                            getListAdapter()?.setData(list)
                            loadContentList(
                                getLastPage() + 1,
                                filterSelected,
                                selectedSort,
                                subscriptionSwitch?.isChecked ?: false
                            )
                        }
                    }
                }
            })
        rv.addOnScrollListener(endlessListener as RecyclerEndlessListenerHelper)
        frameLayout.addView(rv)

        // Only an empty list triggers the first load, so when the view is recreated while the
        // fragment instance still holds items, those items are shown again without a new request.
        if (list.isEmpty()) {
            loadContentList(1, filterSelected, selectedSort, false)
        }
        // Sorting is offered only for book lists.
        if (contentListType == ContentListType.Book) {
            bookListFilterToolbar?.visibility = View.VISIBLE
        } else {
            bookListFilterToolbar?.visibility = View.INVISIBLE
        }
        // Requires mainConfig with a non-null bookList.order; without a config the tap does
        // nothing.
        bookListFilterToolbar?.setOnClickListener {
            if (getMainConfig() != null) {
                ContentListSortView(
                    getMainConfig()!!.bookList.order!!,
                    selectedSort,
                    object :
                        ContentListSortView.ItemSelectionInterface {
                        override fun itemsSelected(sortSelected: String?) {
                            isSortSelected = true
                            // A null selection is stored as an empty string and still reloads the
                            // list from page 1.
                            selectedSort = sortSelected ?: ""
                            reloadList()
                        }
                    },
                ).show(childFragmentManager, "javaClass")
            }
        }

        // Toggling disables the switch until the response re-enables it, and requests page 1 with
        // the new subscription state.
        subscriptionSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            subscriptionSwitch?.isEnabled = false
            loadContentList(
                lastPage = 1, filterSelected, selectedSort,
                isSubscribedOnly = isChecked
            )
        }
        deleteListFilterToolbar.setOnClickListener {
            confirmCatDelete()
        }
    }

    /**
     * Drops the in-flight request when the system reports low memory.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        if (apiClient != null) {
            apiClient!!.cancelRequest()
        }
    }

    /**
     * Builds the book's menu asynchronously through the validator and shows it in a dialog. The
     * ContentListAdapter casts match the fact that only that adapter reports menu clicks here, and
     * position is the row to update after a favourite change.
     */
    override fun onMenuClicked(product: HoldBook, position: Int) {
        activity?.apply {
            ProductListActionMenuValidator(product, object : ProductListActionMenuValidator.ContextMenuInterface {
                override fun getMenu(list: ArrayList<CMenuItem>) {
                    ProductListActionMenuDialog.newInstance(product, list, true, object:
                        ProductListActionMenuDialog.ItemClickedInterface {
                        override fun onItemClicked(item: CMenuItem) {
                            // A repository is created for each tapped item and bound to the host
                            // activity and this product.
                            val actionRepo = LibraryProductItemActionRepo(this@apply, product)
                            when (item.action) {
                                CMenuItemAction.AboutBook -> {
                                    ContentUsingRepository.showContentOverView(this@apply, product)
                                }
                                CMenuItemAction.UnFav -> {
                                    // On success the row at position is marked as no longer
                                    // favourite; on failure a general error is shown.
                                    actionRepo.removeFavorite {
                                        if (it) {
                                            showSuccessToast(R.string.successRemoveFavourite)
                                            (getListAdapter() as ContentListAdapter).itemFavUpdate(
                                                false,
                                                position
                                            )
                                        } else {
                                            showFailToast(R.string.generalFailMessage)
                                        }
                                    }
                                }
                                CMenuItemAction.AddToFav -> {
                                    // On success the row at position is marked as favourite.
                                    actionRepo.addToFavorite {
                                        if (it) {
                                            showSuccessToast(R.string.successSetFavourite)
                                            (getListAdapter() as ContentListAdapter).itemFavUpdate(
                                                true,
                                                position
                                            )
                                        } else {
                                            showFailToast(R.string.generalFailMessage)
                                        }
                                    }
                                }
                                CMenuItemAction.AddToBasket -> {
                                    // Added and Exist lead to different confirmation dialogs,
                                    // Error shows the server message, and any other state is
                                    // ignored.
                                    actionRepo.addToBasket { state, message ->
                                        when (state) {
                                            BasketRepository.AddToBasketState.Added -> ProductOverviewFragment.buyConfirm(
                                                this@apply,
                                                message
                                            )
                                            BasketRepository.AddToBasketState.Exist -> ProductOverviewFragment.buyConfirmFromBookExist(
                                                this@apply,
                                                message
                                            )
                                            BasketRepository.AddToBasketState.Error -> showFailToast(message)
                                            else -> {}
                                        }
                                    }
                                }
                                CMenuItemAction.AddToList -> {
                                    (activity as MainActivity).addProductToCustomList(product.bookId)
                                }
                                else -> {

                                }
                            }
                        }
                    })?.show((context as MainActivity).supportFragmentManager, "javaClass")
                }
            }).getMenuList()
        }

    }

    /**
     * Cancels the request, then marks the fragment as hidden and unregisters the receiver, so
     * callbacks that arrive later skip their UI work.
     */
    override fun onPause() {
        if (apiClient != null) {
            apiClient!!.cancelRequest()
        }
        super.onPause()
        manageReceiver(false)
    }

    /**
     * If a page was still loading when the fragment was paused, that request was cancelled, so the
     * same page is requested again.
     */
    override fun onResume() {
        super.onResume()
        manageReceiver(true)
        if (getEndlessListener()?.isLoading == true) {
            retry()
        }
    }

    /**
     * Stores the product in the shared book cache under its bookId before running the product's
     * own action.
     */
    override fun onRowClicked(product: HoldBook, position: Int) {
        activity?.apply {
            ConfigClass.bookCache[product.bookId] = product
            CallToActionHandler(product.handleModel).doClick(this)
        }
    }

    internal fun setEndlessListener(rv: RecyclerEndlessListenerHelper?) {
        endlessListener = rv
    }

    internal fun setFragmentIsShowing(showing: Boolean) {
        fragmentIsShowing = showing
    }

    /**
     * Sets the end-of-list flag; the Int overload with the same name sets the page number instead.
     */
    internal fun setLastPage(lastPage: Boolean) {
        lastPageReached = lastPage
    }

    internal fun setLastPage(i: Int) {
        currentPage = i
    }

    internal fun setListAdapter(listAdapter: ContentListBaseAdapter?) {
        this.listAdapter = listAdapter
    }

    internal fun setMainConfig(config: ConfigModel?) {
        mainConfig = config
    }

    fun filterIconColor() {
    }

    companion object {
        /**
         * The action travels as a Gson JSON string and is read back with getString in
         * onCreateViewBase. A null action serialises to "null", which parses back to null, so no
         * adapter is chosen.
         */
        fun newInstance(action: ActionHandleModel?): ContentListFragment {
            val f = ContentListFragment()
            val bundle = Bundle()
            bundle.putSerializable("action", Gson().toJson(action))
            f.arguments = bundle
            return f
        }
    }
}
