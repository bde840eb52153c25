/*
 * Shows the library dashboard: a list of library categories with book counts, the user's custom
 * book lists, a login prompt and a subscription count. Counts come from three sources:
 * LocalBooksHelper is read synchronously, DownloadedBooksTask runs in the background, and the
 * channels-count endpoint is called over the network. Each source ends by calling
 * updateDashboardCounts, which pushes a fresh map of counts to the adapter. Broadcast receivers
 * are registered in onResume and unregistered in onPause, and they trigger reloads. The
 * fragmentIsShowing flag stops reloads while the fragment is paused or destroyed. Custom lists
 * arrive through the view model's LiveData, and taps on them or on categories replace the current
 * fragment through FragmentCentralManger.
 */
package com.quarevex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvoNex.itemsCore.ItemOverFlowModel
import com.welnonex.LoginActivity
import com.welnonex.MainActivity
import com.adapter.AdapterForDashboardList
import com.adapter.DashboardBookListAdapter
import com.torveNex.DashboardBookListComponent
import com.enums.LibraryTypeBook
import com.fennodor.AnalyticEventName
import com.fennodor.CoreAnalyticsHandler
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.KeyMapper
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.superClasses.BaseEnumInterface
import com.fennodor.superClasses.BaseFragment
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import com.soldaria.R
import com.dorririx.DownloadService
import com.dorririx.FragmentCentralManger
import com.melleRio.LibraryDashboardViewModel

import fennodor.bookModule.dashboardBookList.DashboardBookListModel
import fennodor.bookModule.helper.FavoritesHelper
import fennodor.bookModule.helper.LocalBooksHelper
import fennodor.bookModule.helper.ProductHelper
import fennodor.bookModule.interfaces.DashboardBookListInterface
import fennodor.bookModule.model.ChannelModel
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.tasks.DownloadedBooksTask
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener

import org.json.JSONException
import org.json.JSONObject

/**
 * Also serves as the click listener for custom book lists, since showBookLists passes this to the
 * list component.
 */
class DashboardFragment : BaseFragment(), DashboardBookListAdapter.OnItemClickListener {
    private var fragmentManager: FragmentCentralManger? = null
    private var viewModel: LibraryDashboardViewModel? = null
    internal var gjr: APIClient? = null
    private lateinit var listOfLibraryTypes: RecyclerView
    private var adapter: AdapterForDashboardList? = null

    /**
     * Per-category counts, kept between loads so updateDashboardCounts can rebuild the whole map
     * whenever any one source finishes.
     */
    private var allBooksCount: Long = 0
    private var subscriptionBooksCount: Long = 0
    private var downloadedBooksCount: Long = 0
    private var readingBooksCount: Long = 0
    private var readBooksCount: Long = 0
    private var audioBooksCount: Long = 0
    private var podcastBooksCount: Long = 0
    private var videoBooksCount: Long = 0
    private var textBooksCount: Long = 0
    private var cachedFavCount: Long = 0
    private var plusLibCard: CardView? = null
    private var valueText: TextView? = null

    private var localBooksHelper: LocalBooksHelper? = null
    private lateinit var bookListComponent: DashboardBookListComponent

    /**
     * Set true in onResume and false in onPause and onDestroy. refreshAll, loadLocalBookCounts and
     * most receivers return early while it is false, and it decides where the favorites count
     * comes from.
     */
    internal var fragmentIsShowing: Boolean = true

    /**
     * Passed as is to LibraryChannelsFragment when the channels category is opened.
     */
    private var channels = ArrayList<ChannelModel>()

    /**
     * Any downloaded-book broadcast reloads every local count, not only the download count.
     */
    internal var bookIsDownloaded: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                loadLocalBookCounts()
            }
        }
    internal var needUpdateUI: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Requires an attached activity and a visible fragment, then reloads counts and
                // lists and updates the login prompt.
                if (activity != null && fragmentIsShowing) {
                    refreshAll()
                    refreshUserBooksFromDb()
                    setupUserObservers()
                }
            }
        }

    private val syncCompletedReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Reloads only when StaticMethods.isNetworkAvailable returns true;
                // fragmentIsShowing is passed through as its second argument.
                if (activity != null && StaticMethods.isNetworkAvailable(context, fragmentIsShowing)) {
                    refreshAll()
                    fetchChannelCount()
                }
            }
        }

    private val dashboardRowCountReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                loadLocalBookCounts()
            }
        }

    private val channelCountReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                if (activity != null && fragmentIsShowing) {
                    fetchChannelCount()
                }
            }
        }

    /**
     * Stays -1 until the first channel-count response or error. A response whose result is false
     * leaves the previous value in place.
     */
    private var channelCount: Long = -1

    /**
     * Needs listData with a non-null id and title; the !! operators throw if either is missing.
     */
    override fun clicked(bookListModel: DashboardBookListModel) {
        openCustomList(
            LibraryTypeBook.CustomUserList,
            bookListModel.listData!!.id!!,
            bookListModel.listData!!.title!!,
        )
    }

    override fun configViewModel() {
        // The view model is scoped to this fragment. The observer is tied to viewLifecycleOwner,
        // so it is removed when the view is destroyed, and this must run while a view exists.
        viewModel = ViewModelProvider(this)[LibraryDashboardViewModel::class.java]
        observeVisibilityNotifyRedPoint()
        viewModel?.customUserList?.observe(viewLifecycleOwner) { lists ->
            showBookLists(lists)
        }
    }

    /**
     * Asks for confirmation before deleting. On success it reloads the dashboard and logs a
     * DeleteCustomList event; on failure it shows a toast and leaves the lists as they are.
     */
    private fun confirmDeleteList(listId: String) {
        val dialog = DialogBuilder(activity)
            .apply {
                setTitle(this, R.string.removeBookListTitle)
                setMessage(this, R.string.are_you_sure_to_delete_list)
                setButton(
                    this,
                    SuperDialogButtonModel(
                        titleRes = R.string.removeBookListAction,
                        onClicked = {
                            viewModel?.deleteList(
                                listId,
                                object : DashboardBookListInterface {
                                    override fun taskIsDone() {
                                        refreshAll()
                                        CoreAnalyticsHandler.sendEventToAnalytics(
                                            activity,
                                            AnalyticEventName.DeleteCustomList.name,
                                        )
                                    }

                                    override fun taskFailed(obj: JSONObject) {
                                        showFailToast(R.string.error_in_delete_book_list)
                                    }
                                },
                            )
                        },
                    ),
                )
            }.build()
        dialog.show(SDialogType.WARNING)
    }

    /**
     * Must run after bindViews has created the adapter; otherwise adapter is null and no listeners
     * are attached.
     */
    private fun setAdapterListeners() {
        adapter?.apply {
            itemClickedInterface = (object : AdapterForDashboardList.ItemClickedInterface {
                override fun onItemClicked(libraryTypeBook: LibraryTypeBook) {
                    onLibraryTypeSelected(libraryTypeBook)
                }

                override fun showOfflineMessage() {
                    showOfflineMessageForChannelList()
                }
            })
        }
    }

    /**
     * Resets the count to 0 first, so a push made before the task answers shows 0 rather than a
     * stale number. The task runs on the shared thread pool, and its callback stores the list size
     * and pushes all counts again.
     */
    private fun fetchDownloadedBooks() {
        downloadedBooksCount = 0
        DownloadedBooksTask(requireActivity(),
            object : DownloadedBooksTask.CallBackInterface {
                override fun onResult(bookList: ArrayList<HoldBook>) {
                    downloadedBooksCount = bookList.size.toLong()
                    updateDashboardCounts()
                }
            },
        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_library_dashboard
    }

    /**
     * Shows the login layout only when no user is logged in; it does nothing if the view is gone.
     */
    fun setupUserObservers() {
        view?.findViewById<View>(R.id.loginLayout)?.visibility =
            if (UserInfoManager.userIsLogin(activity)) View.GONE else View.VISIBLE
    }

    override fun getScreenNameForAnalytics(): String {
        return AnalyticEventName.DashboardOpen.name
    }

    /**
     * Posts to the channels-count endpoint. When output.result is true, output.count is stored. A
     * JSONException sets the count to 0 and reports the payload through LogCenter. An error
     * callback also sets 0. Every callback path ends in updateDashboardCounts, and the outer catch
     * only covers failures while building or posting the request.
     */
    private fun fetchChannelCount() {
        try {
            val entity = APIEntity()
            val client =
                APIClient(
                    context,
                    "user/books/channels/count",
                    false,
                )
            client.setSuperInterfaceListener(
                object : SuperInterfaceListener {
                    override fun onSuccessJSONObject(jsonObject: JSONObject) {
                        try {
                            val output = jsonObject.getJSONObject("output")
                            if (output.getBoolean("result")) {
                                channelCount = output.getLong("count")
                            }
                        } catch (e: JSONException) {
                            channelCount = 0
                            e.printStackTrace()
                            LogCenter.sendFailedDataToServer(
                                context,
                                entity.entitiesString,
                                jsonObject,
                                "user/books/channels/count",
                                e.message,
                            )
                        }
                        updateDashboardCounts()
                    }

                    override fun onError() {
                        channelCount = 0
                        updateDashboardCounts()
                    }
                },
            )
            client.postData(entity, false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refreshUserBooksFromDb() {
        viewModel?.getUserBooksFromDB()
    }

    /**
     * Every category except favorites and channels opens a GeneralLibraryFragment for that type.
     */
    private fun openLibrary(libraryTypeBook: LibraryTypeBook) {
        fragmentManager?.replaceFragment(GeneralLibraryFragment.newInstance(libraryTypeBook))
    }

    private fun openCustomList(
        libraryTypeBook: LibraryTypeBook,
        customListId: String,
        customListTitle: String,
    ) {
        fragmentManager?.replaceFragment(
            GeneralLibraryFragment.newInstance(
                libraryTypeBook,
                customListId,
                customListTitle,
            ),
        )
    }

    /**
     * Favorites and channels need a logged-in user; otherwise the login screen is shown instead.
     * Types not listed here are ignored.
     */
    private fun onLibraryTypeSelected(libraryTypeBook: LibraryTypeBook) {
        when (libraryTypeBook) {
            LibraryTypeBook.AllReadingBooks -> openLibrary(LibraryTypeBook.AllReadingBooks)
            LibraryTypeBook.AllDownloadBooks -> openLibrary(LibraryTypeBook.AllDownloadBooks)
            LibraryTypeBook.AllReadBooks -> openLibrary(LibraryTypeBook.AllReadBooks)
            LibraryTypeBook.allFavBooks ->
                if (!UserInfoManager.userIsLogin(activity)) {
                    ProductOverviewFragment.showLogin(activity)
                } else fragmentManager?.replaceFragment(FavoritesFragment.newInstance())
            LibraryTypeBook.AllAudio -> openLibrary(LibraryTypeBook.AllAudio)
            LibraryTypeBook.allPodcastBooks -> openLibrary(LibraryTypeBook.allPodcastBooks)
            LibraryTypeBook.AllVideos -> openLibrary(LibraryTypeBook.AllVideos)

            LibraryTypeBook.allMyChannel ->
                if (!UserInfoManager.userIsLogin(activity)) {
                    ProductOverviewFragment.showLogin(activity)
                } else {
                    fragmentManager?.replaceFragment(LibraryChannelsFragment.newInstance(channels))
                }

            LibraryTypeBook.AllTextBooks -> openLibrary(LibraryTypeBook.AllTextBooks)
            LibraryTypeBook.AllBooks -> openLibrary(LibraryTypeBook.AllBooks)
            else -> {}
        }
    }

    /**
     * Returns early when hidden. Counts fall back to 0 while localBooksHelper is still null, which
     * is the case before bindViews. The adapter is not updated here; the push happens when
     * fetchDownloadedBooks' callback fires.
     */
    private fun loadLocalBookCounts() {
        if (!fragmentIsShowing) return

        readBooksCount = localBooksHelper?.allHasReadBooksCount ?: 0L
        allBooksCount = localBooksHelper?.allBooksCount ?: 0L
        subscriptionBooksCount = localBooksHelper?.allSubscriptionBooksCount ?: 0L
        readingBooksCount = localBooksHelper?.allReadingBooksCount ?: 0L
        audioBooksCount = localBooksHelper?.allAudiBooksCount ?: 0L
        podcastBooksCount = localBooksHelper?.allPodcastBooksCount ?: 0L
        videoBooksCount = localBooksHelper?.allVideoBooksCount ?: 0L
        textBooksCount = localBooksHelper?.allTextBookCount ?: 0L
        fetchDownloadedBooks()
    }

    /**
     * Creates the helper and the adapter with an empty list, so it must run before anything that
     * reads localBooksHelper or adapter.
     */
    private fun bindViews(v: View) {
        plusLibCard = v.findViewById(R.id.plusLibCard)
        valueText = v.findViewById(R.id.value)
        listOfLibraryTypes = v.findViewById(R.id.recycleList)
        listOfLibraryTypes.layoutManager = LinearLayoutManager(context)
        listOfLibraryTypes.isNestedScrollingEnabled = false
        localBooksHelper = LocalBooksHelper(requireActivity())
        adapter = AdapterForDashboardList(requireContext(), ArrayList())
        listOfLibraryTypes.adapter = adapter
        bookListComponent = v.findViewById(R.id.dashboardBookListView)

        val loginLayout: RelativeLayout? = v.findViewById(R.id.loginLayout)

        val createCustomList = v.findViewById<View>(R.id.createCustomList) as RelativeLayout
        createCustomList.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Stops here when isNetworkAvailable returns false. Next a logged-out user is sent
                // to login. A logged-in user reaches the cast to MainActivity, which throws if the
                // host is another activity.
                if (!StaticMethods.isNetworkAvailable(activity, true)) {
                    return
                }
                if (!UserInfoManager.userIsLogin(activity)) {
                    ProductOverviewFragment.showLogin(activity)
                } else {
                    (activity as MainActivity).createNewUserCustomList(null)
                }
            }
        })
        val profileImage: ImageView = v.findViewById(R.id.profileImage)
        val loginBtn: TextView = v.findViewById(R.id.loginBtn)
        loginBtn.setTypeface(FontHelper.mainFont(context))

        loginBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                LoginActivity.showLogin(requireActivity(), false)
            }
        })

        profileImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                (activity as MainActivity).showProfile()
            }
        })
    }

    private fun observeVisibilityNotifyRedPoint() {
    }

    /**
     * Order matters: bindViews creates the adapter and helper, and fragmentManager must exist
     * before any click can navigate. The first updateDashboardCounts pushes zeros and a channel
     * count of -1 until the asynchronous sources answer.
     */
    override fun onCreateViewBase(
        v: View,
        inflater: LayoutInflater,
    ) {
        ProductHelper(activity)
        bindViews(v)
        fragmentManager = FragmentCentralManger(requireActivity())
        plusLibCard?.setOnClickListener {
            (activity as MainActivity).showSubLibrary()
        }
        setupUserObservers()
        fetchChannelCount()
        setAdapterListeners()
        updateDashboardCounts()
        refreshUserBooksFromDb()
    }

    /**
     * Routes overflow-menu actions on a custom list: Edit goes to MainActivity, and Delete asks
     * for confirmation first.
     */
    override fun onMenuClicked(id: String, item: ItemOverFlowModel) {
        when (item.action) {
            CustomListMenuAction.Edit -> {
                (activity as MainActivity).editUserCustomList(id)
            }

            CustomListMenuAction.Delete -> {
                confirmDeleteList(id)
            }
        }
    }

    override fun onDestroy() {
        fragmentIsShowing = false
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any request still held in gjr.
        gjr?.cancelRequest()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Rebuilds the count map so the favorites entry is read again.
     */
    override fun onFavCountChanged() {
        super.onFavCountChanged()
        updateDashboardCounts()
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    /**
     * Each receiver unregistered here is registered in onResume. Android throws
     * IllegalArgumentException when a receiver that is not registered is unregistered, so the two
     * lists must stay matched.
     */
    override fun onPause() {
        fragmentIsShowing = false
        activity?.unregisterReceiver(bookIsDownloaded)
        activity?.unregisterReceiver(dashboardRowCountReceiver)
        activity?.unregisterReceiver(channelCountReceiver)
        activity?.unregisterReceiver(syncCompletedReceiver)
        activity?.unregisterReceiver(needUpdateUI)
        gjr?.cancelRequest()
        super.onPause()
    }

    /**
     * The flag is set true before refreshAll, because refreshAll returns early while it is false.
     */
    override fun onResume() {
        super.onResume()
        fragmentIsShowing = true
        activity?.registerReceiver(
            bookIsDownloaded,
            IntentFilter(DownloadService.BOOK_DOWNLOADED_KEY),
        )
        activity?.registerReceiver(
            needUpdateUI,
            IntentFilter(KeyMapper.NEED_UPDATE_UI_KEY),
        )
        activity?.registerReceiver(
            syncCompletedReceiver,
            IntentFilter(KeyMapper.SYNC_IS_COMPLETED_KEY),
        )
        activity?.registerReceiver(
            dashboardRowCountReceiver,
            IntentFilter(KeyMapper.UPDATE_DASHBOARD_ROW_COUNT_KEY),
        )
        activity?.registerReceiver(
            channelCountReceiver,
            IntentFilter(KeyMapper.UPDATE_DASHBOARD_CHANNEL_COUNT_KEY),
        )
        refreshAll()
        setupUserObservers()
    }

    /**
     * Reloads only on logout, clearing user-specific counts and lists and showing the login prompt
     * again.
     */
    override fun onUserAccountChanged(isLoggin: Boolean) {
        super.onUserAccountChanged(isLoggin)
        if (!isLoggin) {
            refreshAll()
            refreshUserBooksFromDb()
            fetchChannelCount()
            setupUserObservers()
        }
    }

    /**
     * Rebuilds the complete category-to-count map on every call, so the most recent value of each
     * field wins. Favorites are read live from FavoritesHelper while the fragment is showing and
     * from cachedFavCount otherwise. The subscription count is shown separately in valueText with
     * Persian digits.
     */
    private fun updateDashboardCounts() {
        adapter?.setData(
            mapOf(
                LibraryTypeBook.AllBooks to allBooksCount,
                LibraryTypeBook.AllTextBooks to textBooksCount,
                LibraryTypeBook.allMyChannel to channelCount,
                LibraryTypeBook.AllReadingBooks to readingBooksCount,
                LibraryTypeBook.AllVideos to videoBooksCount,
                LibraryTypeBook.allPodcastBooks to podcastBooksCount,
                LibraryTypeBook.AllAudio to audioBooksCount,
                LibraryTypeBook.AllDownloadBooks to downloadedBooksCount,
                LibraryTypeBook.AllReadBooks to readBooksCount,
                LibraryTypeBook.allFavBooks to
                    if (fragmentIsShowing) {
                        FavoritesHelper.getFavCount(activity)
                    } else {
                        cachedFavCount
                    },
            ),
        )
        valueText?.text = PersianClass.farsiNumbers(subscriptionBooksCount)
    }

    /**
     * An empty list hides the component entirely; otherwise the data is set and this fragment
     * receives the clicks.
     */
    private fun showBookLists(bookLists: ArrayList<DashboardBookListModel>) {
        if (bookLists.size > 0) {
            bookListComponent.visibility = View.VISIBLE
            bookListComponent.setData(bookLists, this)
        } else {
            bookListComponent.visibility = View.GONE
        }
    }

    /**
     * Shown when the channel list is tapped offline. Its button opens the downloaded books, the
     * category that works without a network.
     */
    private fun showOfflineMessageForChannelList() {
        val dialog = DialogBuilder(context)
            .apply {
                setMessage(this, R.string.offlineClickedOnChannelList)
                setButton(
                    this,
                    SuperDialogButtonModel(
                        title = "ببینم",
                        onClicked = {
                            onLibraryTypeSelected(LibraryTypeBook.AllDownloadBooks)
                        },
                    ),
                )
            }.build()
        dialog.show(SDialogType.WARNING)
    }

    /**
     * Returns early when hidden. It asks the view model to reload lists from the database, reloads
     * local counts, and redraws the adapter.
     */
    fun refreshAll() {
        if (!fragmentIsShowing) return
        refreshUserBooksFromDb()
        loadLocalBookCounts()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Actions for the custom-list overflow menu, handled in onMenuClicked.
     */
    enum class CustomListMenuAction : BaseEnumInterface {
        Edit,
        Delete,
    }

    companion object {
        fun newInstance(): DashboardFragment {
            return DashboardFragment()
        }
    }
}
