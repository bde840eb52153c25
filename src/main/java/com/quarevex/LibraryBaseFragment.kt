/*
 * Shared base for the library list screens. Subclasses supply the library type, layout, analytics
 * screen name and the reload and change hooks. This class builds the list adapter, handles row
 * taps and context-menu picks, and deletes books locally or on the server. onCreateViewBase opens
 * the book database and the adapter before the subclass builds its view, and configViewModel
 * routes the server-delete result into removeProductFromLibrary. Four broadcast receivers are
 * registered in onResume and unregistered in onPause, so the rows follow download and sync events
 * only while the screen is resumed. The actionRepo field is shared state: it is rebuilt for a book
 * when its download starts or its menu opens, and later menu actions act on it.
 */
package com.quarevex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belvoNex.LibraryProductItemActionRepo
import com.belvoNex.itemsCore.CMenuItem
import com.belvoNex.itemsCore.CMenuItemAction
import com.belvoNex.itemsCore.LibraryContextMenuHelper
import com.belvoNex.menuView.productList.ProductListActionMenuDialog
import com.welnonex.MainActivity
import com.adapter.LibraryBooksAdapter
import com.briteTec.manager.AudioPlayerService
import com.briteTec.manager.DownloadAudioService
import com.briteTec.manager.MediaController
import com.briteTec.phonemidea.AudioPlayListRepo
import com.enums.LibraryTypeBook
import com.fennodor.AnalyticEventName
import com.fennodor.CoreAnalyticsHandler
import com.fennodor.helpers.KeyMapper
import com.fennodor.helpers.StaticMethods
import com.fennodor.interfaces.VMStatus
import com.fennodor.superClasses.BaseFragment
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import com.soldaria.R
import com.dorririx.ContentUsingRepository
import com.dorririx.DownloadService
import com.interfaces.ProductListItemClickCallback
import com.synoRa.LibrarySortMode
import com.melleRio.BaseLibraryViewModel
import fennodor.bookModule.databases.BooksSQLiteHelper
import fennodor.bookModule.interfaces.DashboardBookListInterface
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.model.MediaTrack
import fennodor.bookModule.repositories.BasketRepository
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig
import org.json.JSONObject

/**
 * Subclasses define the list's type, layout and screen name, fill the adapter in createViewBase,
 * and react to changes through dataListChanged and reloadFromDB.
 */
abstract class LibraryBaseFragment : BaseFragment() {

    abstract val libraryType: LibraryTypeBook
    /**
     * Created in onCreateViewBase; until then it is null and every database call made through ?.
     * is skipped.
     */
    internal var productDB: BooksSQLiteHelper? = null
    /**
     * Set by initAdapter with an empty list. All row updates in this class go through it and are
     * skipped while it is null.
     */
    internal var listAdapter: LibraryBooksAdapter? = null
    /**
     * Holds the repository for the last book whose menu was opened or whose download was started.
     * handleMenuAction's repository calls act on that book, not on the book argument.
     */
    private var actionRepo: LibraryProductItemActionRepo? = null
    /**
     * Assigned in configViewModel; deleteFromServer does nothing before that.
     */
    private var viewModel: BaseLibraryViewModel? = null

    /**
     * Redraws every row on any audio-download broadcast and reads no extras.
     */
    private val audioDownloadedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            listAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Handles the end of an e-book download. A failure shows a toast, but only while the fragment
     * is alive. A non-failed subscription-mode download reloads from the database, but only on the
     * subscription list.
     */
    private val ebookDownloadResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without extras is dropped entirely, so not even the row refresh below
            // runs.
            val bundle = intent.extras ?: return// get status
            val isSub = bundle.getBoolean("IS_SUB_MODE_DOWNLOADING", false)
            bundle.getString("NAME")
            val resultCode = bundle.getInt("result")
            if (resultCode == DownloadService.DOWNLOAD_FAILED && fragmentIsAlive) showFailToast(R.string.error_in_download)
            else if (isSub && libraryType == LibraryTypeBook.allSubscriptionBooks) {
                reloadFromDB()
            }
            // Every result that carries extras repaints all rows, whatever the branch above did.
            listAdapter?.notifyDataSetChanged()
        }
    }
    /**
     * Forwards download percentages to the adapter row.
     */
    private val ebookDownloadProgressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val bundle = intent.extras
            if (bundle != null) {
                val percent = bundle.getInt("result", 0)
                // The percentage is applied to DownloadService.book_id, the service's static
                // current id, not to an id read from the intent. A missing "result" extra reads as
                // 0.
                listAdapter?.setDownloadProgress(DownloadService.book_id, percent)
            }
        }
    }

    override fun configViewModel() {
        viewModel =
            ViewModelProvider(this).get(BaseLibraryViewModel::class.java)
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        viewModel?.deleteProductObserver?.observe(viewLifecycleOwner, Observer {
            // Only a success that carries data removes the row. Any other result, including a
            // success with null data, shows the message or an empty string as a failure toast.
            if (it.status == VMStatus.SUCCESS && it.data != null) {
                val data = it.data!!
                removeProductFromLibrary(data.product, data.position)
            } else {
                showFailToast(it.message ?: "")
            }
        })
        // The child's view models are configured after the base one, so the delete observer is
        // already in place.
        configChildViewModel()
    }

    abstract fun configChildViewModel()

    /**
     * Must run before any code that uses listAdapter; onCreateViewBase calls it before
     * createViewBase. It also installs the row click callback.
     */
    internal fun initAdapter() {
        listAdapter = LibraryBooksAdapter(requireActivity(), ArrayList(), libraryType)
        listAdapter?.itemClickCallbackProduct = ListItemClickCallback()
    }

    override fun getScreenNameForAnalytics(): String
        = childScreenNameForAnalytics

    abstract val childScreenNameForAnalytics: String
    /**
     * No-op by default. The sync receiver and subscription download results call it to refill the
     * list.
     */
    open fun reloadFromDB() {}
    abstract val childFragmentLayout: Int
    override fun getFragmentLayout() = childFragmentLayout

    /**
     * Runs after a server delete succeeds. It removes the database row, the list row, the local
     * files and the home-screen shortcut, then stops playback if needed and broadcasts the change.
     */
    internal fun removeProductFromLibrary(product: HoldBook, position: Int) {
        productDB?.deleteBook(product.bookId)
        removeItemAt(position)
        showSuccessToast(R.string.deletedFromLibrary)
        product.deleteProduct()
        removeShortcut(product)
        // Only audio books are checked. The player is stopped only when its current track's uniqId
        // is among this book's tracks in the playlist database.
        if (product.isSoundFormat) {
            if (MediaController.getInstance().getPlayingSongDetail() != null) {
                val medTracks =
                    AudioPlayListRepo.getListFromDB(context, product.bookId)
                if (containsTrack(
                        medTracks,
                        MediaController.getInstance().getPlayingSongDetail()!!
                    )
                ) AudioPlayerService.stopAndCleanSoundPlayer()
            }
        }
        notifyLibraryChanged()
    }

    /**
     * The dialog has a single "yes" button, which calls deleteProductFile. Dismissing the dialog
     * leaves everything as it was.
     */
    internal fun showDeleteFileDialog(product: HoldBook, position: Int) {
        val dialogBuilder = DialogBuilder(activity)
        dialogBuilder.setMessage(R.string.confirmForFileRemove)
        dialogBuilder.setButton(
            SuperDialogButtonModel(
                titleRes = R.string.yes,
                onClicked = { deleteProductFile(product, position) })
        )
        dialogBuilder.build().show(SDialogType.WARNING)
    }

    internal fun handleMenuAction(
        context: Context, book: HoldBook, item: CMenuItem, position: Int,
    ) {
        // The event name is the enum name plus "FromLib", so AddToBasket is sent as
        // "AddToBasketFromLib".
        CoreAnalyticsHandler.sendEventToAnalytics(context, item.action.name + "FromLib")
        // The value is copied once so that the callbacks below compare against the list type read
        // at click time.
        val libraryType = libraryType
        when (item.action) {
            CMenuItemAction.AddToPhoneScreen -> {
                actionRepo?.addShortcut()
            }
            CMenuItemAction.AddToBasket -> {
                // The basket result is handled three ways: a new addition or an existing item each
                // opens its own purchase confirm, and an error shows its message as a toast.
                actionRepo?.addToBasket { state, message ->
                    when (state) {
                        BasketRepository.AddToBasketState.Added -> ProductOverviewFragment.buyConfirm(
                            context,
                            message
                        )
                        BasketRepository.AddToBasketState.Exist -> ProductOverviewFragment.buyConfirmFromBookExist(
                            context,
                            message
                        )
                        BasketRepository.AddToBasketState.Error -> showFailToast(message)
                    }
                }
            }
            CMenuItemAction.AddToRead -> {
                actionRepo?.addToHasRead {
                    // The row is removed only when the list is none of these four "all" lists; on
                    // those four lists the book stays visible.
                    if (libraryType != LibraryTypeBook.AllBooks
                        && libraryType != LibraryTypeBook.AllAudio
                        && libraryType != LibraryTypeBook.AllDownloadBooks
                        && libraryType != LibraryTypeBook.allSubscriptionBooks
                    )
                        removeItemAt(position)
                }
                // This runs right after the request, outside the callback, so it does not wait for
                // the repository's answer.
                notifyLibraryChanged()
            }
            CMenuItemAction.ShowToc -> {
                actionRepo?.showToc()
            }
            CMenuItemAction.UnFav -> {
                // On success the favorite flag is cleared in the database and the row is removed.
                // On failure a generic error toast is shown and the list is unchanged.
                actionRepo?.removeFavorite { success ->
                    if (success) {
                        productDB?.updateFavorites(book.bookId, false)
                        removeItemAt(position)
                        notifyLibraryChanged()
                    } else showFailToast(R.string.generalFailMessage)
                }
            }
            // All five file-only deletions share one confirmation that keeps the library entry.
            // DeleteBook instead confirms a server delete.
            CMenuItemAction.DeleteSampleFile,
            CMenuItemAction.DeleteFile,
            CMenuItemAction.DeletePlusBook,
            CMenuItemAction.DeleteVideoFile,
            CMenuItemAction.DeleteAudioFile -> showDeleteFileDialog(book, position)
            CMenuItemAction.DeleteBook -> showDeleteConfirmDialog(book, position)
            CMenuItemAction.RemoveFromRead -> {
                actionRepo?.removeFromHasRead()
                // The row is removed only on the read-books list; on other lists it stays.
                if (libraryType == LibraryTypeBook.AllReadBooks) removeItemAt(position)
                notifyLibraryChanged()
            }
            CMenuItemAction.AboutBook -> {
                ContentUsingRepository.showContentOverView(context, book)
            }
            CMenuItemAction.AddToList -> (activity as MainActivity).addProductToCustomList(book.bookId)
            CMenuItemAction.Gift -> {
                ProductOverviewFragment.giftAction(context, book.bookId)
            }
            CMenuItemAction.RemoveFromCustomList -> {
                (activity as MainActivity).deleteItemFromList(book.bookId, listAdapter?.customListId!!, object : DashboardBookListInterface {
                    override fun taskIsDone() {
                        removeItemAt(position)
                        (activity as MainActivity).syncCustomUserBooks()
                        dataListChanged()
                        CoreAnalyticsHandler.sendEventToAnalytics(activity, AnalyticEventName.RemoveBookFromCustomList.name)
                    }

                    override fun taskFailed(`object`: JSONObject) {}
                })
            }
            else -> {}
        }
    }

    abstract fun dataListChanged()

    /**
     * The result comes back through deleteProductObserver, which was wired in configViewModel.
     */
    internal fun deleteFromServer(book: HoldBook, position: Int) {
        viewModel?.deleteProductFromServer(book, position)
    }

    /**
     * Deletes the local files first. A sample also loses its database entry and its row. On the
     * downloads list the row is removed; on other lists the row stays and is redrawn.
     */
    internal fun deleteProductFile(product: HoldBook, position: Int) {
        product.deleteProduct()
        val libraryType = libraryType
        val isSample = product.isSample(requireContext())
        val isPlusBook = product.isPlusMode
        if (isSample) {
            productDB?.deleteBook(product.bookId)
            removeItemAt(position)
        } else if (libraryType === LibraryTypeBook.AllDownloadBooks) removeItemAt(
            position
        ) else notifyItemChangedAt(
            position
        )
        showSuccessToast(R.string.deletedFromLibrary)
        // Same playback check as removeProductFromLibrary: the player is stopped only if the
        // playing track belongs to this book.
        if (product.isSoundFormat) {
            if (MediaController.getInstance().getPlayingSongDetail() != null) {
                val medTracks =
                    AudioPlayListRepo.getListFromDB(context, product.bookId)
                if (containsTrack(
                        medTracks,
                        MediaController.getInstance().getPlayingSongDetail()!!
                    )
                ) AudioPlayerService.stopAndCleanSoundPlayer()
            }
        }
        removeShortcut(product)
        notifyLibraryChanged()
    }

    /**
     * Installed on the adapter by initAdapter. The menu button opens the action menu, and a row
     * tap opens the book, downloads it or shows the plan-ended dialog.
     */
    inner class ListItemClickCallback :
        ProductListItemClickCallback {
        override fun onMenuClicked(product: HoldBook, position: Int) {
            showItemActionMenu(product, position)
        }

        override fun onRowClicked(product: HoldBook, position: Int) {
            val activity = activity
            if (activity != null) {
                // The plan-ended dialog is shown when the adapter is in disabled mode, or when a
                // plan book is tapped by a user who is not subscribed.
                if (listAdapter?.disableModeInPlus == true ||
                    (product.isInMyPlan && !SubscriptionConfig.userIsInSub(context!!))
                ) {
                    val context = requireContext()
                    showPlusFinishedDialog(context, product)
                } else if (!product.isSample(requireContext())
                    && !product.bookIsDownloaded()
                    && product.isReadingFormat
                ) {
                    // This path is for non-sample reading-format books that are not downloaded. It
                    // returns without downloading if a download is already running, if there is no
                    // network, or if a sync is running (which shows a toast).
                    if (DownloadService.isRunning) return
                    if (!StaticMethods.isNetworkAvailable(
                            requireActivity(),
                            true
                        )
                    ) return
                    val librarySyncHelper =
                        (activity as MainActivity).librarySyncHelper
                    if (librarySyncHelper != null && librarySyncHelper.isSyncRunning()) {
                        val msg = getString(R.string.waitForSync)
                        showInfoToast(msg)
                        return
                    }
                    // The repository is rebuilt for the tapped book so that the download targets
                    // it.
                    actionRepo = LibraryProductItemActionRepo(activity, product)
                    // A download uses subscription mode when the list is the subscription list or
                    // the book belongs to the plan.
                    actionRepo?.downloadBook(
                        libraryType == LibraryTypeBook.allSubscriptionBooks ||
                                product.isInMyPlan
                    )
                    // The row's progress starts at 0 before the first progress broadcast arrives.
                    listAdapter?.setDownloadProgress(product.bookId, 0)
                } else {
                    // Downloaded or audio books get a new lastModify time and the list is
                    // re-sorted before opening. The time is stamped using the tap position, which
                    // comes from before the sort.
                    if (product.bookIsDownloaded() || product.isSoundFormat) {
                        listAdapter?.dataList?.get(position)?.lastModify =
                            StaticMethods.getCurrentTime()
                        listAdapter?.sort(LibrarySortMode.LastModify)
                    }
                    ContentUsingRepository.handleContent(activity, product)
                }
            }
        }
    }

    internal fun removeItemAt(position: Int) {
        listAdapter?.removeItem(position)
    }

    /**
     * Does a linear scan comparing uniqId values only. It returns false for an empty list.
     */
    internal fun containsTrack(
        list: ArrayList<MediaTrack>,
        playMediaTrack: MediaTrack,
    ): Boolean {
        for (i in list.indices) {
            if (list[i].uniqId == playMediaTrack.uniqId) return true
        }
        return false
    }

    internal fun notifyItemChangedAt(position: Int) {
        listAdapter?.notifyItemChanged(position)
    }

    internal fun showDeleteConfirmDialog(product: HoldBook, position: Int) {
        // Names longer than 12 characters keep their first 12 characters plus "...". A
        // 15-character name becomes 12 characters plus "...", and names of 12 or fewer characters
        // are unchanged.
        val bookName: String = if (product.bookName.length > 12) {
            product.bookName.substring(0, 12) + "..."
        } else product.bookName
        // Plan books get a different confirmation text. In both cases the string is used as a
        // format pattern filled with the shortened name.
        val msgId =
            if (product.isInMyPlan) R.string.deletePlusConfirmText else R.string.deleteConfirmText
        val msg = getString(msgId)
        val bodyText = String.format(msg, bookName)
        val dialogBuilder = DialogBuilder(activity)
        dialogBuilder.setIcon(R.drawable.ic_delete_red)
        dialogBuilder.setMessage(bodyText)
        dialogBuilder.setButton(
            SuperDialogButtonModel(
                titleRes = R.string.delete,
                color = R.color.red_v6,
                onClicked = {
                    deleteFromServer(product, position)
                })
        )
        dialogBuilder.build().show()
    }

    /**
     * The helper builds the menu entries for this book and list type and passes them to getMenu.
     * The menu is shown only while an activity is attached, and actionRepo is rebuilt for this
     * book before the dialog opens.
     */
    private fun showItemActionMenu(product: HoldBook, position: Int) {
        LibraryContextMenuHelper(
            product,
            libraryType,
            object : LibraryContextMenuHelper.ContextMenuInterface {
                override fun getMenu(list: ArrayList<CMenuItem>) {
                    val activity = activity
                    if (activity != null) {
                        actionRepo = LibraryProductItemActionRepo(activity, product)
                        val addToListDialog =
                            ProductListActionMenuDialog.newInstance(
                                product,
                                list,
                                false,
                                object : ProductListActionMenuDialog.ItemClickedInterface {
                                    override fun onItemClicked(item: CMenuItem) {
                                        handleMenuAction(activity, product, item, position)
                                    }
                                }
                            )
                        addToListDialog?.show(
                            childFragmentManager,
                            LibraryBooksAdapter::class.simpleName
                        )
                    }
                }
            }).getMenuList()
    }


    /**
     * Order matters: the database and adapter must exist before the subclass builds a view that
     * uses them.
     */
    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        productDB = BooksSQLiteHelper(context)
        initAdapter()
        createViewBase(view, inflater)
    }

    abstract fun createViewBase(view: View, inflater: LayoutInflater)

    /**
     * Unregisters all four receivers that onResume registered, keeping registration and
     * unregistration paired across the lifecycle.
     */
    override fun onPause() {
        super.onPause()
        activity?.unregisterReceiver(syncCompletedReceiver)
        activity?.unregisterReceiver(audioDownloadedReceiver)
        activity?.unregisterReceiver(ebookDownloadResultReceiver)
        activity?.unregisterReceiver(ebookDownloadProgressReceiver)
    }

    /**
     * Each receiver listens on its own action; the two download actions differ only by the
     * "progress." prefix.
     */
    override fun onResume() {
        super.onResume()
        activity?.registerReceiver(
            audioDownloadedReceiver,
            IntentFilter(DownloadAudioService.BOOK_DOWNLOADED_KEY)
        )
        activity?.registerReceiver(
            ebookDownloadResultReceiver,
            IntentFilter("com.altezo.downloadmanager")
        )
        activity?.registerReceiver(
            ebookDownloadProgressReceiver,
            IntentFilter("progress.com.altezo.downloadmanager")
        )
        activity?.registerReceiver(
            syncCompletedReceiver,
            IntentFilter(KeyMapper.SYNC_IS_COMPLETED_KEY)
        )
    }


    /**
     * Reloads the list after a sync completes, but only while the fragment is alive.
     */
    private var syncCompletedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (fragmentIsAlive) reloadFromDB()
        }
    }

    /**
     * Does nothing once the fragment is detached from its activity.
     */
    internal fun removeShortcut(product: HoldBook) {
        val activity = activity
        if (activity != null) {
            ContentUsingRepository.removeShortcut(activity, product)
        }
    }

    /**
     * The row-count broadcast is sent only while the fragment is alive, but dataListChanged always
     * runs.
     */
    private fun notifyLibraryChanged() {
        if (fragmentIsAlive) activity?.sendBroadcast(Intent(KeyMapper.UPDATE_DASHBOARD_ROW_COUNT_KEY))
        dataListChanged()
    }

    /**
     * Pairs a book with its list position; as a data class, two items are equal only when both
     * fields match.
     */
    data class LibraryListItem(
        val product: HoldBook,
        val position: Int
    )

    companion object {
        /**
         * The context must be a MainActivity, because the first button casts it to one. The dialog
         * offers two choices: renewing the subscription or adding the retail edition to the
         * basket.
         */
        fun showPlusFinishedDialog(context: Context, product: HoldBook) {
            val dialogBuilder = DialogBuilder(context)
            dialogBuilder.setTitle(R.string.plus_finished)
            dialogBuilder.setMessage(R.string.plus_finished_message)
            dialogBuilder.setIcon(R.drawable.ic_warning_yellow)
            dialogBuilder.setButton(
                SuperDialogButtonModel(
                    titleRes = R.string.revivalPlusAccount, color = R.color.plusColor,
                    onClicked = { (context as MainActivity).showSubPurchasePage() })
            )
            dialogBuilder.setButton(
                SuperDialogButtonModel(
                    titleRes = R.string.retailProduct, color = R.color.blue_v6,
                    onClicked = {
                        ProductOverviewFragment.addToBasket(context, product.bookId, true)
                    })
            )
            val dialog = dialogBuilder.build()
            dialog.show()
        }
    }
}
