/*
 * Shows the detail page for one product (a book, audio book, podcast or video) and reacts to its
 * downloads, subscription state and actions. A factory method seeds either a HoldBook or an id.
 * onCreateViewBase binds the views and, if a book is already known (passed in or found in
 * ConfigClass.bookCache), builds the header and cover at once. onResume registers the broadcast
 * receivers and asks ProductPageViewModel for fresh details; the LiveData observers then replace
 * book and call onProductLoaded, which builds the header, cover, track list and flex content in
 * that order. Most later events (download progress, audio playback, subscription changes, menu
 * clicks) go through the single header component in topComponent, and onPause unregisters
 * everything that onResume registered.
 */
package com.quarevex

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.belvoNex.itemsCore.PPActionMenuKey
import com.belvoNex.menuView.productPageActionMenu.PPActionMenuAdapter
import com.welnonex.LoginActivity
import com.welnonex.MainActivity
import com.welnonex.WebViewActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.briteTec.fragments.FragmentMediaPlayList
import com.briteTec.manager.AudioNotificationManager
import com.briteTec.manager.DownloadAudioService
import com.briteTec.slidinguppanelhelper.SlidingUpPanelLayout
import com.melsaVik.componentFlexViews.syviLixComponents.ContentOverviewTopComponentParent
import com.melsaVik.componentFlexViews.syviLixComponents.ProductPageDetailView
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentPagesTemplateMapper
import com.melsaVik.componentFlexViews.componentFlexCore.FlexComponentWrapperView
import com.melsaVik.componentFlexViews.componentFlexCore.FlexWrapperViewInterface
import com.torveNex.ProductPageCoverView
import com.enums.FlexLoadingMode
import com.fennodor.AnalyticEventName
import com.fennodor.CoreAnalyticsHandler
import com.fennodor.helpers.registerNotExportedReceiver
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.KeyMapper
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.helpers.ViewAnimationUtils
import com.fennodor.interfaces.VMStatus
import com.fennodor.models.ActionHandleModel
import com.fennodor.superClasses.BaseFragment
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import com.fennodor.superDialog.TripleDialog
import com.fennodor.superToast.SToastType
import com.fennodor.superToast.ToastBuilder
import com.fennodor.views.MainButton
import com.soldaria.R
import com.google.android.material.appbar.AppBarLayout
import com.dorririx.ActionInputCreator
import com.dorririx.AppBarStateChangeListener
import com.dorririx.BookShareHelper
import com.dorririx.ConfigClass
import com.dorririx.ContentUsingRepository
import com.dorririx.DownloadService
import com.dorririx.FragmentCentralManger
import com.ixritix.SoundPlayRepository
import com.ixritix.VideoPlayRepository
import com.melleRio.ProductPageViewModel

import fennodor.bookModule.databases.BooksSQLiteHelper
import fennodor.bookModule.databases.CoreBookTableHelper
import fennodor.bookModule.helper.EbookDownloadCancel
import fennodor.bookModule.helper.ProductHelper
import fennodor.bookModule.helper.SubDownloadLimitationRepo
import fennodor.bookModule.interfaces.TopComponentBridgeByParent
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.model.MediaTrack
import fennodor.bookModule.repositories.BasketRepository
import fennodor.bookModule.LibrarySync
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig

/**
 * Acts as an observer of AudioNotificationManager, as the bridge back from the header component,
 * and as the callback target of the flex wrapper, which reports scroll and hit events here.
 */
class ProductOverviewFragment : BaseFragment(), AudioNotificationManager.NotificationCenterDelegate,
    TopComponentBridgeByParent, FlexWrapperViewInterface {

    /**
     * Replaced by a new ProductPageCoverView on every showBookCover call; shareBook reads its
     * thumbnail's drawing cache.
     */
    private var coverView: ProductPageCoverView? = null
    private var flexWrapperView: FlexComponentWrapperView? = null
    private var productViewModel: ProductPageViewModel? = null
    /**
     * Created once per view hierarchy by setupTopComponent and cleared in onDestroyView. Each
     * forwarding call uses ?., so events that arrive while it is null are dropped.
     */
    private var topComponent: ContentOverviewTopComponentParent? = null
    /**
     * Comes from newInstance, from ConfigClass.bookCache, or from a successful ViewModel load,
     * which overwrites it each time.
     */
    private var book: HoldBook? = null
    /**
     * When true, onProductLoaded skips setupFlexComponents, and onCreateViewBase removes the
     * dialog window's title.
     */
    internal var showWithDialog = false
    /**
     * Passed unchanged to every getBookDetailData request.
     */
    private var actionHandleModel: ActionHandleModel? = null
    /**
     * Mirrors receiver registration: manageReceiver sets it to true in onResume and to false in
     * onPause. The download-failure toast and shareBook both require it to be true.
     */
    private var fragmentVisible = false
    private var shareBookButton: ImageButton? = null
    private var giftButton: ImageButton? = null
    private var shareBookLoading: ProgressBar? = null
    /**
     * The id used for the cache lookup, and as the load id when no HoldBook was passed in.
     */
    private var pushBookId = ""
    /**
     * Consumed once by onProductLoaded, which clears it after opening the reply list.
     */
    private var pushCommentId = ""
    /**
     * The id used by every reload and retry. It is the passed-in book's id when one is known,
     * otherwise pushBookId.
     */
    private var originBookId = ""

    private lateinit var backToolbar: ImageView
    /**
     * Assigned in initViews, so showBookCover must run after it or it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coverFrame: FrameLayout
    private var titleView: TextView? = null
    private var paymentButtonContainer: LinearLayout? = null
    private var paymentButton: MainButton? = null
    private var stickySubButton: MainButton? = null
    /**
     * Visible only when both sticky buttons show, separating them (see reStyleStickButtons).
     */
    private var gapView: View? = null


    /**
     * Tells the header that the countdown has finished when a "plus.countdown_finish" broadcast
     * arrives.
     */
    private var countdownFinishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            topComponent?.setFinishQRTimer()
        }
    }

    /**
     * Passes audio download progress to the header. Broadcasts are ignored while
     * FragmentMediaPlayList is visible.
     */
    private val audioDownloadProgressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (FragmentMediaPlayList.isVisible) return
            val extras = intent.extras ?: return
            try {
                val filePath: String? = extras.getString("filepath")
                val result: Int = extras.getInt("result")
                val bookId: String? = extras.getString("ID")
                val uniqueId: String? = extras.getString("UNIQUE_ID")
                // Two checks must both pass: the broadcast's ID must equal this product's bookId,
                // and the track found by UNIQUE_ID must have a uniqId equal to "filepath". For
                // example, a progress of 40 for another book's track is dropped. Any exception
                // here, including one from the !! operators, is caught and printed.
                if (book!!.bookId == bookId) {
                    val mediaTrack: MediaTrack? = CoreBookTableHelper
                        .getInstance(context)
                        .getUniqueTrackFile(uniqueId)
                    if (mediaTrack!!.uniqId == filePath) {
                        topComponent?.updateSingleDownloadProgress(result)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    /**
     * Switches the header out of single-download mode once an audio file is reported downloaded,
     * unless the playlist screen is visible.
     */
    private val audioIsDownloadedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (FragmentMediaPlayList.isVisible) return
            topComponent?.setFinishSingleDownloadingMode()
        }
    }

    /**
     * Created in onCreateViewBase and shared with the header through contentHelper; it also saves
     * the book to the database before downloads.
     */
    private var productHelper: ProductHelper? = null
    /**
     * Holds the "filepath" of the most recent ebook progress broadcast, whatever product that
     * broadcast was for.
     */
    internal var currentIsDownloading: String? = null

    // Created but never registered.
    private val ebookDownloadCancelReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            EbookDownloadCancel(requireActivity())
            topComponent?.setStopDownloadingState()
        }
    }

    /**
     * Handles the end of an ebook download. The header's downloadResultHandler is called after
     * every broadcast, even one without extras.
     */
    private val ebookDownloadResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val extras = intent.extras
            if (extras != null) {
                val isSubMode = extras.getBoolean("IS_SUB_MODE_DOWNLOADING")
                val result = extras.getInt("result")
                // The failure check comes first, and the failure toast appears only while the page
                // is visible. A non-failing result in subscription mode shows the success toast
                // and sets isInMyPlan on the in-memory book.
                if (result == DownloadService.DOWNLOAD_FAILED && fragmentVisible) {
                    showFailToast(R.string.error_in_download)
                } else if (isSubMode) {
                    showSubDownloadSuccess()
                    book?.isInMyPlan = true
                }
            }
            topComponent?.downloadResultHandler()
        }
    }


    /**
     * Updates the header's progress only when the broadcast's filepath equals this book's
     * fileName, so downloads of other files do not move this page's bar.
     */
    private val ebookDownloadProgressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val extras = intent.extras
            if (extras != null) {
                currentIsDownloading = extras.getString("filepath")
                val result = extras.getInt("result")
                if (book != null && book!!.fileName == currentIsDownloading)
                    topComponent?.setDownloadProgress(result)
            }
        }
    }

    /**
     * Static helpers that need only a Context, so other screens can use the basket, gift and login
     * flows without this fragment.
     */
    companion object {
        /**
         * BasketRepository reports one of three states: Added shows the confirm dialog and logs
         * analytics, Exist shows the informational dialog, and Error shows an error toast with the
         * repository's message.
         */
        fun addToBasket(context: Context, bookId: String, fragmentIsShowing: Boolean) {
            val basketRepository = BasketRepository(context)
            basketRepository.addToBasket(bookId) { type, message ->
                when (type) {
                    BasketRepository.AddToBasketState.Added -> {
                        buyConfirm(context, message)
                        setAddToCartAnalytics(context)
                    }
                    BasketRepository.AddToBasketState.Exist -> {
                        buyConfirmFromBookExist(context, message)
                    }
                    BasketRepository.AddToBasketState.Error -> {
                        val builder = ToastBuilder(context)
                        builder.setMessage(builder, message)
                        builder.build().show(SToastType.ERROR)
                    }
                }
            }
        }

        /**
         * Records the add-to-basket event twice, once as an Adjust event and once through
         * CoreAnalyticsHandler.
         */
        fun setAddToCartAnalytics(context: Context) {
            val event = AdjustEvent("YOUR_ADJUST_EVENT_TOKEN")
            Adjust.trackEvent(event)
            CoreAnalyticsHandler.sendEventToAnalytics(context, AnalyticEventName.AddToBasket.name)
        }

        /**
         * The basket button casts context to MainActivity, so the caller must pass that activity;
         * any other context throws ClassCastException when the button is tapped. If the sliding
         * panel is expanded, it is collapsed after the basket opens.
         */
        fun buyConfirm(context: Context, message: String) {
            val builder = DialogBuilder(context)
            builder.setTitle(builder, R.string.addToBasketTitle)
            builder.setMessage(builder, message)
            builder.setButton(
                builder, SuperDialogButtonModel(null, R.string.basketTitle) {
                    val mainActivity = context as MainActivity
                    mainActivity.showBasket()
                    if (mainActivity.slidingUpPanelLayout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                        mainActivity.slidingUpPanelLayout.panelState =
                            SlidingUpPanelLayout.PanelState.COLLAPSED
                    }
                })
            // The second button has a literal label and no click action. setWithoutCancelBtn then
            // suppresses the builder's default cancel button, leaving exactly these two.
            builder.setButton(
                builder, SuperDialogButtonModel(
                    "ادامه",
                    null,
                    R.color.mainTextColor,
                    null
                )
            )
            builder.setWithoutCancelBtn(builder, true)
            builder.build().show(SDialogType.SUCCESS)
        }

        /**
         * Same basket button as buyConfirm, but shown as an INFO dialog without disabling the
         * default cancel button.
         */
        fun buyConfirmFromBookExist(context: Context, message: String) {
            val builder = DialogBuilder(context)
            builder.setMessage(builder, message)
            builder.setTitle(builder, R.string.addToBasketTitle)
            builder.setButton(
                builder, SuperDialogButtonModel(null, R.string.basketTitle) {
                    val mainActivity = context as MainActivity
                    mainActivity.showBasket()
                    if (mainActivity.slidingUpPanelLayout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                        mainActivity.slidingUpPanelLayout.panelState =
                            SlidingUpPanelLayout.PanelState.COLLAPSED

                    }
                })
            builder.build().show(SDialogType.INFO)
        }

        /**
         * Builds the gift URL by formatting KeyMapper.CONTENT_GIFT_KEY with bookId and appending
         * the user's token, then opens it in WebViewActivity. Logged-out users are sent to login
         * instead, and any exception is printed rather than thrown.
         */
        fun giftAction(context: Context, bookId: String) {
            try {
                if (UserInfoManager.userIsLogin(context)) {
                    var link = java.lang.String.format(KeyMapper.CONTENT_GIFT_KEY, bookId)
                    link += UserInfoManager.getToken(context)
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("link", link)
                    intent.putExtra("title", "ارسال هدیه")
                    context.startActivity(intent)
                    CoreAnalyticsHandler.sendEventToAnalytics(
                        context,
                        AnalyticEventName.GiftBookFromOverView.name
                    )
                } else showLogin(context)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }

        /**
         * With a HoldBook the page can draw its header and cover in onCreateViewBase, before any
         * network reply.
         */
        fun newInstance(book: HoldBook, showWithDialog: Boolean): ProductOverviewFragment {
            val fragment = ProductOverviewFragment()
            fragment.book = book
            fragment.showWithDialog = showWithDialog
            return fragment
        }

        /**
         * Id only: the page starts empty unless the id is in ConfigClass.bookCache, and fills in
         * when loadBookDetail returns.
         */
        fun newInstance(
            bookId: String,
            showWithDialog: Boolean
        ): ProductOverviewFragment {
            val fragment = ProductOverviewFragment()
            fragment.showWithDialog = showWithDialog
            fragment.pushBookId = bookId
            return fragment
        }

        /**
         * Like the id-only overload, but a successful load also opens the reply list for
         * commentId.
         */
        fun newInstance(
            bookId: String,
            showWithDialog: Boolean,
            commentId: String
        ): ProductOverviewFragment {
            val fragment = ProductOverviewFragment()
            fragment.showWithDialog = showWithDialog
            fragment.pushBookId = bookId
            fragment.pushCommentId = commentId
            return fragment
        }

        /**
         * Always opened inline (showWithDialog false); actionHandleModel is forwarded to the
         * detail request.
         */
        fun newInstance(
            book_id: String,
            actionHandleModel: ActionHandleModel?
        ): ProductOverviewFragment {
            val fragment = ProductOverviewFragment()
            fragment.showWithDialog = false
            fragment.pushBookId = book_id
            fragment.actionHandleModel = actionHandleModel
            return fragment
        }

        /**
         * A null context is ignored; any non-null context is cast to Activity.
         */
        fun showLogin(context: Context?) {
            if (context != null)
                LoginActivity.showLogin(context as Activity)
        }
    }

    /**
     * Called by the header through TopComponentBridgeByParent to request the single-track list.
     */
    override fun fetchSingleMediaTrack() {
        fetchSingleTrackList()
    }

    /**
     * All observers use viewLifecycleOwner, so they are removed with the view and re-added for
     * each new view.
     */
    override fun configViewModel() {
        productViewModel = ViewModelProvider(this).get(ProductPageViewModel::class.java)

        // On success the observer stores the data in book before onProductLoaded, because later
        // steps read the field rather than the argument. Any other status shows the retry message.
        productViewModel?.productModel?.observe(viewLifecycleOwner, { resource ->
            if (resource.status == VMStatus.SUCCESS) {
                book = resource.data
                onProductLoaded(resource.data)
            } else {
                showLoadError()
            }
        })

        // Shows whatever dialog the ViewModel posts, using the dialog type carried by the builder.
        productViewModel?.dialogLiveData?.observe(viewLifecycleOwner) { builder ->
            TripleDialog(requireContext(), builder, true).show(builder.dialogType)
        }

        // After a successful subscription download request, this shows any limitation dialog,
        // saves the book to the database, marks it as prime, sets isInMyPlan and refreshes the
        // header buttons, in that order.
        productViewModel?.audioSubGetResult?.observe(viewLifecycleOwner) { resource ->
            if (resource.status == VMStatus.SUCCESS) {
                resource.data?.let {
                    SubDownloadLimitationRepo(requireContext(), false).showLimitationDialog(it)
                }
                showSubDownloadSuccess()
                productHelper?.addOrUpdateBookToDB(book)
                BooksSQLiteHelper(context).setPrime(book)
                book?.isInMyPlan = true
                topComponent?.setBtnPrvState(book)
            } else {
                showFailToast(resource.message)
            }
        }
        productViewModel?.error?.observe(viewLifecycleOwner) { message ->
            showFailToast(message)
        }

        productViewModel?.success?.observe(viewLifecycleOwner) { message ->
            showSuccessToast(message)
        }
        // Single-track results from fetchSingleTrackList end up in the header.
        productViewModel?.singleMediaTrack?.observe(viewLifecycleOwner) { mediaTrack ->
            setSingleMediaTrack(mediaTrack)
        }
    }

    /**
     * Both audioClose and audioPlay refresh the header's buttons; other ids are ignored.
     */
    override fun didReceivedNotification(id: Int, trackSinger: MediaTrack?) {
        if (id == AudioNotificationManager.audioClose) topComponent?.setBtnPrvState()
        else if (id == AudioNotificationManager.audioPlay) topComponent?.setBtnPrvState()
    }

    /**
     * Each call throws away the previous cover and adds a fresh one. withCompleteData is false for
     * a cached book in onCreateViewBase and true after a server load. Non-video products get a top
     * padding of one action-bar height; video covers get none.
     */
    fun showBookCover(book: HoldBook, withCompleteData: Boolean) {
        updateBackToolbarIcon()
        coverView = ProductPageCoverView(requireContext())
        coverFrame.removeAllViews()
        coverFrame.addView(coverView)
        coverView?.initData(book)
        topComponent?.setData(book, withCompleteData)
        if (!book.isVideo)
            coverFrame.setPadding(
                0,
                StaticMethods.getActionBarHeight(context),
                0,
                0
            )
        titleView?.text = book.bookName
    }


    /**
     * Deletes the product only if the user taps "yes"; dismissing the dialog leaves it in place.
     */
    fun showDeleteConfirmDialog() {
        val builder = DialogBuilder(activity)
        builder.setMessage(builder, R.string.confirmDeleteSingleFile)

        builder.setButton(
            builder,
            SuperDialogButtonModel(null, R.string.yes, onClicked = {
                book?.deleteProduct()
                showSuccessToast(R.string.deletedSingleFile)
            })
        )
        builder.build().show(SDialogType.WARNING)
    }

    /**
     * Turns off plus mode on the book, if there is one, and then always refreshes the header
     * buttons.
     */
    fun finishQRHandler() {
        if (book != null)
            book!!.setPlusMode(false)
        topComponent?.setBtnPrvState()
    }

    /**
     * A single stored instance, so onDestroyView can test identity against the static
     * ProductPageDetailView.ppActionMenuInterface.
     */
    private val ppActionMenuListener = object : PPActionMenuAdapter.ItemClickedInterface {
        override fun onItemClicked(type: PPActionMenuKey) {
            handleMenuAction(type)
        }
    }

    /**
     * Re-claims the shared static menu listener whenever this page is shown again after being
     * hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && topComponent != null) ProductPageDetailView.ppActionMenuInterface = ppActionMenuListener
    }

    /**
     * Only the first call for each view does anything, so repeated product loads reuse the same header view.
     */
    fun setupTopComponent(book: HoldBook) {
        if (topComponent != null)
            return
        topComponent = ProductPageDetailView(activity)
        // ppActionMenuInterface is set through the class, not the instance: here, and again when
        // this page comes back on top (onHiddenChanged), so the page on screen gets the clicks.
        ProductPageDetailView.ppActionMenuInterface = ppActionMenuListener
        topComponent?.topComponentBridgeByParent = this
        topComponent?.contentHelper = productHelper
        flexWrapperView?.addViewHeader(topComponent as View)
        // The gift button is made visible here for non-podcast products; nothing in this class
        // hides it again.
        if (!book.isPodcast) giftButton?.visibility = View.VISIBLE
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_product_page
    }

    /**
     * Chooses which sticky bottom buttons show. If the header's main buttons are not visible, the
     * container is hidden and nothing else changes. Otherwise, a subscriber with capacity who sees
     * a sub button gets the sticky sub button alone when the product is already in the plan, or
     * both buttons with the gap when it is not; every other case shows only the payment button.
     * The container's own visibility is left to isViewHit.
     */
    override fun reStyleStickButtons(mainButtonsIsVisible: Boolean) {
        if (mainButtonsIsVisible.not()) {
            if (paymentButtonContainer?.visibility == View.VISIBLE) {
                paymentButtonContainer?.visibility = View.GONE
            }
            return
        }

        book?.let {
            // Because let is inline, this return exits reStyleStickButtons entirely when there is
            // no header yet.
            val productView = (topComponent ?: return) as ProductPageDetailView

            if (productView.subBtn.visibility == View.VISIBLE) {
                if (SubscriptionConfig.doIHaveCapacity(requireContext())
                    && SubscriptionConfig.userIsInSub(requireContext())
                ) {

                    if (it.isInMyPlan) {
                        stickySubButton?.isVisible = true
                        paymentButton?.isVisible = false
                        gapView?.isVisible = false

                    } else {
                        paymentButton?.isVisible = true
                        stickySubButton?.isVisible = true
                        gapView?.isVisible = true
                    }

                    return
                }
            }

            paymentButton?.isVisible = true
            stickySubButton?.isVisible = false
            gapView?.isVisible = false
        }
    }

    override fun getScreenNameForAnalytics(): String {
        return AnalyticEventName.ProductOverviewOpen.name
    }

    /**
     * A null product is ignored. The header is built before the cover because showBookCover passes
     * data to topComponent. setupTopComponent does nothing if the header already exists.
     */
    fun onProductLoaded(product: HoldBook?) {
        if (product != null) {
            setupTopComponent(product)
            showBookCover(product, true)
            fetchTracksIfNeeded()
            if (!showWithDialog) setupFlexComponents()

            // A non-empty pushCommentId opens the reply list once, after a successful load. The list
            // is built from pushBookId and pushCommentId.
            if (pushCommentId != "") {
                val action = ActionInputCreator.getAction(
                    keyList = arrayListOf("book_id", "comment_id"),
                    valueList = arrayListOf(pushBookId, pushCommentId)
                )
                FragmentCentralManger(requireContext())
                    .replaceFragment(ReplyToCommentListFragment.newInstance(action, pushCommentId))
                pushCommentId = ""
            }

        }
    }

    /**
     * Does nothing when book or context is null. Keys not listed below are ignored.
     */
    fun handleMenuAction(type: PPActionMenuKey) {
        book?.let {
            context?.let { context ->
                when (type) {

                    PPActionMenuKey.DOWNLOAD -> {
                        // A download requires a network connection, and the book is written to the
                        // database before the single track is downloaded.
                        if (StaticMethods.isNetworkAvailable(context, true)) {
                            productHelper?.addOrUpdateBookToDB(book)
                            downloadSingleTrack()
                        }
                    }

                    PPActionMenuKey.ADD_TO_CUSTOM_BOOKS -> {
                        if (UserInfoManager.userIsLogin(context).not()) showLogin(context)
                        else {
                            // While library sync is running, adding to a custom list is refused
                            // with an info toast; otherwise MainActivity adds the bookId.
                            val librarySyncHelper: LibrarySync? = (activity as MainActivity).librarySyncHelper
                            if (librarySyncHelper != null && librarySyncHelper.isSyncRunning()) {
                                showInfoToast(getString(R.string.waitForSync))
                            } else {
                                (activity as MainActivity).addProductToCustomList(it.bookId)
                            }
                        }
                    }

                    PPActionMenuKey.TOC -> {
                        FragmentCentralManger(context).replaceFragment(BookTOCFragment.newInstance(it))
                    }

                    PPActionMenuKey.MEDIA_TOC -> {
                        ContentUsingRepository.openAudioPlayerList(context, it)
                    }

                    PPActionMenuKey.DOWNLOADED -> showDeleteConfirmDialog()

                    PPActionMenuKey.GIFT -> {
                        if (StaticMethods.isNetworkAvailable(context, true)) giftAction(
                            context,
                            it.bookId
                        )
                    }

                    PPActionMenuKey.SHARE -> shareBook()

                    else -> {}
                }
            }
        }
    }

    /**
     * Read by the flex wrapper; it is set to true when the view is created and false when it is
     * destroyed.
     */
    fun setFlexParentActive(isActive: Boolean) {
        flexWrapperView?.parentIsActive = isActive
    }

    /**
     * Must run before anything that touches coverFrame or backToolbar, since those are lateinit.
     */
    fun initViews(view: View) {
        coverFrame = view.findViewById(R.id.coverFrame)
        backToolbar = view.findViewById(R.id.backToolbar)
        flexWrapperView = view.findViewById(R.id.flexWrapperView)
        titleView = view.findViewById(R.id.titleOfFragment)
        shareBookLoading = view.findViewById(R.id.shareBookLoading)
        shareBookButton = view.findViewById(R.id.shareSyviLixToolbar)
        giftButton = view.findViewById(R.id.giftToolbar)
        paymentButtonContainer = view.findViewById(R.id.paymentButtonContainer)
        paymentButton = view.findViewById(R.id.paymentButton)
        stickySubButton = view.findViewById(R.id.stickySubButton)
        gapView = view.findViewById(R.id.gapView)
        shareBookButton?.setOnClickListener { handleMenuAction(PPActionMenuKey.SHARE) }
        giftButton?.setOnClickListener { handleMenuAction(PPActionMenuKey.GIFT) }
        val appBar = view.findViewById<AppBarLayout>(R.id.appBar)

        // In the collapsed state the title shows and the back icon becomes the tinted plain icon.
        // Every other state hides the title and goes back to the format-based icon from
        // updateBackToolbarIcon.
        appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout?,
                state: State?,
                verticalOffset: Int
            ) {
                when (state) {
                    State.COLLAPSED -> {
                        titleView?.visibility = View.VISIBLE
                        backToolbar.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_back_toolbar
                            )
                        )
                        backToolbar.setColorFilter(
                            ContextCompat.getColor(
                                requireContext(),
                                AttributeHelper.get(requireActivity(), R.attr.iconsActiveColor)
                            )
                        )

                    }
                    else -> {
                        titleView?.visibility = View.GONE
                        updateBackToolbarIcon()
                    }
                }
            }

        })

        // The sticky buttons do no work themselves; they pass their clicks to the header.
        paymentButton?.setSafeClickListener {
            topComponent?.clickOnSecondaryPaymentButton()
        }
        stickySubButton?.setSafeClickListener {
            topComponent?.clickOnStickySubButton()
        }
        // Registers this page so the wrapper can call isViewHit and onChangeYScroll.
        flexWrapperView?.viewInterface = this
    }

    override fun onChangeYScroll(scrollY: Int) {

    }


    /**
     * Order matters: views are bound first, then productHelper is created, because
     * setupTopComponent passes productHelper to the header.
     */
    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        UserInfoManager(activity)
        initViews(view)
        setFlexParentActive(true)
        productHelper = ProductHelper(activity)

        // A cache entry for pushBookId replaces any book passed to newInstance.
        if (ConfigClass.bookCache.containsKey(pushBookId))
            book = ConfigClass.bookCache[pushBookId] as HoldBook?

        if (book == null)
            originBookId = pushBookId
        else {
            originBookId = book!!.bookId
            setupTopComponent(book!!)
            showBookCover(book!!, false)
        }
        // getDialog returns null when the page is not shown as a dialog, and the ?. calls then do
        // nothing.
        if (showWithDialog) {
            val dialog: Dialog? = getDialog()
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    /**
     * Video products use the filled back icon, and setColorFilter(0) clears any tint; all other
     * formats use the plain icon tinted with iconsActiveColor. Does nothing while book is null.
     */
    fun updateBackToolbarIcon() {
        if (book != null) {
            when (book!!.format) {
                "video" -> {
                    backToolbar.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_back_toolbar_fill
                        )
                    )
                    backToolbar.setColorFilter(0)
                }
                else -> {
                    backToolbar.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_back_toolbar
                        )
                    )
                    backToolbar.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            AttributeHelper.get(requireActivity(), R.attr.iconsActiveColor)
                        )
                    )

                }
            }
        }
    }

    override fun setPageTitle(title: String) {
    }

    /**
     * The static listener is cleared only if it is still this page's, so a newer page's listener
     * survives. Clearing topComponent makes the next view build a new header.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        setFlexParentActive(false)
        topComponent = null
        if (ProductPageDetailView.ppActionMenuInterface === ppActionMenuListener) ProductPageDetailView.ppActionMenuInterface = null
    }

    override fun onGetAudioSubBtnClicked(product: HoldBook?) {
        productViewModel?.getAudioInSub(product)
    }

    /**
     * The request is sent only when StaticMethods.isNetworkAvailable passes. bottomLoading is true
     * when a book is already on screen, as onResume passes book != null.
     */
    fun loadBookDetail(bookId: String, bottomLoading: Boolean) {
        if (StaticMethods.isNetworkAvailable(activity, true))
            productViewModel?.getBookDetailData(
                actionHandleModel,
                bookId,
                bottomLoading
            )
    }

    /**
     * The retry action reloads originBookId; if that id is empty, the retry does nothing.
     */
    fun showLoadError() {
        showSuperMessage(R.string.generalFailMessage, true) {
            if (originBookId.isNotEmpty())
                loadBookDetail(originBookId, true)
        }
    }

    /**
     * Passes the product's flex action input and method, plus extra input holding bookId and the
     * page key from getOverviewPageKey, then links the main button for the sticky-bar logic. Uses
     * book!!, so it requires a loaded book.
     */
    fun setupFlexComponents() {
        flexWrapperView?.apply {
            dataSetup(
                pageTemplateKey = ComponentPagesTemplateMapper.BOOK_OVER_VIEW_KEY_PAGE,
                input = book?.flexAction?.input,
                actionUrl = book?.flexAction?.method,
                extraInput = ActionInputCreator.getAction(
                    keyList = arrayListOf(
                        "bookId",
                        KeyMapper.COMPONENT_PAGE_NAME_KEY
                    ),
                    valueList = arrayListOf(book!!.bookId, getOverviewPageKey())
                ).input,
                loadingMode = FlexLoadingMode.Bottom
            )
        }
        attachMainButtonHit()
    }

    // Picks the flex page key from the product's format and content type.
    fun getOverviewPageKey(): String {
        // Example: format "audio" with contentType "podcast" gives PODCAST_OVERVIEW_PAGE, while
        // format "video" with any other contentType gives VIDEO_BOOK_OVERVIEW_PAGE. A null book or
        // an unknown format falls through to BOOK_OVERVIEW_PAGE.
        return (when (book?.format) {

            "audio" -> {
                if (book?.contentType == "podcast")
                    "PODCAST_OVERVIEW_PAGE"
                else "AUDIO_BOOK_OVERVIEW_PAGE"
            }

            "video" -> {
                if (book?.contentType == "single_video")
                    "VIDEO_SINGLE_OVERVIEW_PAGE"
                else "VIDEO_BOOK_OVERVIEW_PAGE"
            }

            else -> "BOOK_OVERVIEW_PAGE"
        })
    }

    /**
     * Called with true from onResume and false from onPause. It registers or unregisters the same
     * five receivers and the two audio observers, then records the state in fragmentVisible and
     * passes it to the header.
     */
    fun manageReceiver(register: Boolean) {
        val filterResult = IntentFilter("com.altezo.downloadmanager")
        val filterProgress = IntentFilter("progress.com.altezo.downloadmanager")
        val audioProgressFilter =
            IntentFilter("progress.com.audio.downloadmanager")
        val audioIsDownloadedFilter =
            IntentFilter(DownloadAudioService.BOOK_DOWNLOADED_KEY)
        val plusFilter = IntentFilter("plus.countdown_finish")
        if (register) {
            registerLocalReceiver(ebookDownloadResultReceiver, filterResult)
            registerLocalReceiver(ebookDownloadProgressReceiver, filterProgress)
            registerLocalReceiver(countdownFinishReceiver, plusFilter)
            AudioNotificationManager.getInstance()
                .addObserver(this, AudioNotificationManager.audioClose)
            AudioNotificationManager.getInstance()
                .addObserver(this, AudioNotificationManager.audioPlay)
            registerLocalReceiver(
                audioDownloadProgressReceiver,
                audioProgressFilter
            )
            registerLocalReceiver(
                audioIsDownloadedReceiver,
                audioIsDownloadedFilter
            )

        } else {
            activity?.unregisterReceiver(audioDownloadProgressReceiver)
            activity?.unregisterReceiver(audioIsDownloadedReceiver)
            activity?.unregisterReceiver(ebookDownloadResultReceiver)
            activity?.unregisterReceiver(ebookDownloadProgressReceiver)
            activity?.unregisterReceiver(countdownFinishReceiver)
            AudioNotificationManager.getInstance()
                .removeObserver(this, AudioNotificationManager.audioClose)
            AudioNotificationManager.getInstance()
                .removeObserver(this, AudioNotificationManager.audioPlay)
        }
        fragmentVisible = register
        notifyFragmentState()
    }

    /**
     * Skipped when the fragment has no activity.
     */
    private fun registerLocalReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        activity?.let {
            registerNotExportedReceiver(it, receiver, filter)
        }
    }

    /**
     * Only podcasts and single videos fetch a track list on load.
     */
    fun fetchTracksIfNeeded() {
        if (book?.isPodcast!! || book?.isVideoSingle!!) fetchSingleTrackList()
    }

    fun fetchSingleTrackList() {
        book?.let {
            productViewModel?.getSingleTrackListFromServer(it)
        }
    }

    /**
     * Returns early when there is no header or the header has no track. Podcasts download through
     * SoundPlayRepository; everything else goes to VideoPlayRepository.
     */
    fun downloadSingleTrack() {
        val singleMediaTrack = topComponent?.getSingleMediaTrack() ?: return
        if (book?.isPodcast == true)
            SoundPlayRepository(requireContext()).downloadAudioDetail(singleMediaTrack)
        else VideoPlayRepository(requireContext()).downloadVideoDetail(singleMediaTrack)
    }

    override fun onPause() {
        super.onPause()
        manageReceiver(false)
    }


    /**
     * Details are reloaded on every resume. After that the header rechecks download state and
     * refreshes its buttons.
     */
    override fun onResume() {
        super.onResume()
        manageReceiver(true)
        loadBookDetail(originBookId, book != null)
        topComponent?.checkDownloadingState()
        topComponent?.setBtnPrvState()
    }

    /**
     * The header sets the sticky buttons' labels through these bridge methods.
     */
    override fun setPaymentButtonLabel(label: String) {
        paymentButton?.text = label
    }

    override fun setStickySubButtonLabel(label: String?) {
        stickySubButton?.text = label
    }

    /**
     * Both buttons cast activity to MainActivity: one opens the purchase page, the other opens the
     * subscription page with true.
     */
    override fun showSubPurchaseDialog() {
        val builder = DialogBuilder(requireContext())
        builder.setTitle(builder, R.string.plus_dialog_title)
        builder.setMessage(builder, R.string.plus_dialog_message)
        builder.setIcon(builder, R.drawable.ic_plus_icon)

        val plusColor = R.color.plusColor
        builder.setButton(
            builder, SuperDialogButtonModel(
                null,
                R.string.buyPlusAccount,
                plusColor,
                onClicked = {
                    (activity as MainActivity).showSubPurchasePage()
                })
        )

        builder.setButton(
            builder, SuperDialogButtonModel(
                null,
                R.string.enter_to_plus_page,
                plusColor,
                onClicked = {
                    (activity as MainActivity).showSubPage(true)
                })
        )
        builder.build().show()
    }

    /**
     * Maps each SToastType to the matching BaseFragment toast.
     */
    override fun showToast(message: String, type: SToastType) {
        when (type) {
            SToastType.SUCCESS -> showSuccessToast(message)
            SToastType.INFO -> showInfoToast(message)
            SToastType.ERROR -> showFailToast(message)
            SToastType.WARNING -> showWarningToast(message)
        }
    }

    /**
     * Refreshes the header's buttons after the base class handles the subscription change.
     */
    override fun onUserSubscriptionChanged() {
        super.onUserSubscriptionChanged()
        topComponent?.setBtnPrvState()
    }

    /**
     * Passes the header the visibility recorded by manageReceiver; it is a no-op without a header.
     */
    fun notifyFragmentState() {
        topComponent?.setFragmentState(fragmentVisible)
    }

    /**
     * A one-shot listener: on the first layout pass it removes itself and sets the flex wrapper's
     * bottom padding to the container's measured height, so content ends above the sticky bar.
     * With no container, the padding becomes 0.
     */
    fun addLayoutPaddingListener() {
        paymentButtonContainer?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val observer = paymentButtonContainer?.viewTreeObserver
                observer?.removeOnGlobalLayoutListener(this)
                val height = paymentButtonContainer?.measuredHeight ?: 0
                flexWrapperView?.apply {
                    setPadding(paddingLeft, paddingTop, paddingRight, height)
                }

            }
        })
    }

    fun setSingleMediaTrack(mediaTrack: MediaTrack) {
        topComponent?.setSingleMediaTrack(mediaTrack)
    }

    /**
     * Works only when the header is a ProductPageDetailView with a main button. That button
     * becomes the wrapper's hit view, and the wrapper reports back through isViewHit.
     */
    fun attachMainButtonHit() {
        val overView = topComponent as? ProductPageDetailView
        overView?.mainBtn?.let {
            addLayoutPaddingListener()
            flexWrapperView?.setViewForHit(it)
        }
    }

    /**
     * The sticky bar slides up (duration 300) only on a hit while DownloadService is not working
     * on this product; every other case slides it down (duration 200).
     */
    override fun isViewHit(hit: Boolean) {
        if (hit && DownloadService.book_id != book?.bookId) {
            ViewAnimationUtils.slideToUp(paymentButtonContainer, 300)
        } else {
            ViewAnimationUtils.slideToDown(paymentButtonContainer, 200)
        }
    }

    /**
     * Works only while the page is visible and has a book. The share button is replaced by a
     * spinner from onStart until taskIsComplete.
     */
    fun shareBook() {
        if (book != null && fragmentVisible) {
            CoreAnalyticsHandler.sendEventToAnalytics(
                activity,
                AnalyticEventName.ShareBookFromOverView.name
            )
            BookShareHelper(requireActivity(),
                coverView?.thumbnail?.drawingCache, book).start(
                object : BookShareHelper.BookShareHelperInterface {
                    override fun onStart() {
                        shareBookLoading?.visibility = View.VISIBLE
                        shareBookButton?.visibility = View.GONE
                    }

                    override fun taskIsComplete() {
                        shareBookLoading?.visibility = View.GONE
                        shareBookButton?.visibility = View.VISIBLE
                    }
                })
        }
    }

    /**
     * Inserts the product name into the success string and passes the result through
     * PersianClass.farsiNumbers before showing it.
     */
    fun showSubDownloadSuccess() {
        showSuccessToast(
            PersianClass.farsiNumbers(
                java.lang.String.format(
                    getString(R.string.successSubDownload),
                    book?.bookName
                )
            )
        )
    }
}
