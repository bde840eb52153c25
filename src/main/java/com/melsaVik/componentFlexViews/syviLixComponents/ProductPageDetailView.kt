/*
 * Builds the top detail block of a product page: it inflates a fixed layout, binds a HoldBook into
 * it and decides which purchase, secondary and subscription buttons appear and what they say. The
 * parent calls setData, which runs bindBook and then setBtnPrvState; that in turn runs
 * updateSubButton and then updateSecondaryButton. Button clicks go to onBuyClick, onSecondaryClick
 * and onSubClick, which add to the basket, open a reader or media player, or start a download.
 * Parent callbacks such as setDownloadProgress, downloadResultHandler and setStopDownloadingState
 * switch between the button row and the download row. The shared fields book, hasCompleteData and
 * fragmentIsVisible gate most of this work, and many paths dereference book with !!, so setData
 * must run before any click or open method.
 */
package com.melsaVik.componentFlexViews.syviLixComponents

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.belvoNex.menuView.productPageActionMenu.PPActionMenuAdapter
import com.belvoNex.menuView.productPageActionMenu.ProductPageActionMenuDialog
import com.welnonex.MainActivity
import com.briteTec.manager.DownloadAudioService
import com.briteTec.manager.MediaController
import com.briteTec.uicomponent.CircularSeekBar
import com.daimajia.numberprogressbar.NumberProgressBar
import com.fennodor.FidiboxCheckerMode
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.superClasses.SafeClickListener
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import com.fennodor.superToast.SToastType
import com.fennodor.theme.AppThemeHandler
import com.fennodor.views.MainButton
import com.quarevex.ProductOverviewFragment
import com.soldaria.R
import com.dorririx.BookDownloadRepository
import com.dorririx.ContentUsingRepository
import com.dorririx.DownloadService
import com.model.CallToActionHandler

import fennodor.bookModule.databases.BooksSQLiteHelper
import fennodor.bookModule.databases.DownloadQueueTableHelper
import fennodor.bookModule.helper.BookResolver
import fennodor.bookModule.helper.EbookDownloadCancel
import fennodor.bookModule.helper.FavoritesHelper
import fennodor.bookModule.helper.SubDownloadLimitationRepo
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.model.MediaTrack
import fennodor.bookModule.productPages.topSegments.ProductPageInfoSegment
import fennodor.bookModule.productPages.topSegments.ProductTopInfoSegmentBase
import fennodor.com.apicoremodule.api.APIInterfaceListener
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import fennodor.com.fidiboxmodule.FidiboxConfig
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig

import org.json.JSONObject

/**
 * The constructor passes context!! to the parent, so a null context throws here before any view is
 * inflated.
 */
class ProductPageDetailView(context: Context?):ContentOverviewTopComponentParent(context!!),ProductTopInfoSegmentBase.OnClickSubtitle {
    /**
     * This holds the same nullable context as the constructor argument; most methods read it with
     * !! or ?. rather than taking a context of their own.
     */
    internal var context: Context? = context
    /**
     * This starts as true and changes only through setFavoriteState's sibling setFragmentState.
     * When it is false, server favorite calls, button refreshes, the download-limit dialog and the
     * pass-callback UI are skipped.
     */
    internal var fragmentIsVisible: Boolean = true

    lateinit var addToFav: ImageView
    lateinit var bookRateBar: RatingBar
    private var infoSegment: ProductTopInfoSegmentBase? = null
    /**
     * This is set only by setData. While it is false, setBtnPrvState returns at once and bindBook
     * leaves btnRow as it is, so the buttons keep their layout defaults.
     */
    private var hasCompleteData: Boolean = false


    private lateinit var btnRow: LinearLayout

    private lateinit var downloadRow: LinearLayout
    private lateinit var rateBookCount: TextView
    /**
     * This is nullable because setBtnPrvState hides it and sets it to null once the book is bought
     * or free; after that, every mainBtn?. call in this class does nothing.
     */
    var mainBtn: MainButton? = null
        private set
    lateinit var subBtn: MainButton
        private set
    private lateinit var secondaryBtn: MainButton
    private lateinit var gapView: View
    lateinit var progressRow: NumberProgressBar
    private lateinit var offPrice: TextView
    private lateinit var infoSegmentFrame: FrameLayout
    private lateinit var circleProgress: CircularSeekBar
    private lateinit var downloadingFrame: RelativeLayout
    private lateinit var cancelDownloading: ImageView
    private lateinit var moreAction: ImageView

    internal var book: HoldBook? = null
    internal var isWished = false
    /**
     * The parent supplies this through setSingleMediaTrack. openAudio uses it to play a podcast
     * directly, and the downloadingFrame click uses its uniqId to cancel that track's download.
     */
    private var singleMediaTrack: MediaTrack? = null

    init {
        initViews()
    }

    /**
     * The layout is inflated with a null parent, so the layout_* attributes on its root are not
     * applied; the view is attached afterwards with addView.
     */
    fun initViews() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.product_detail_view_layout, null)
        progressRow = view.findViewById(R.id.progressRow)
        bookRateBar = view.findViewById(R.id.bookRateBar)
        addToFav = view.findViewById(R.id.addToFav)
        downloadRow = view.findViewById(R.id.downloadingRow)
        btnRow = view.findViewById(R.id.btnRow)
        offPrice = view.findViewById(R.id.offPrice)
        infoSegmentFrame = view.findViewById(R.id.infoSegmentFrame)
        downloadingFrame = view.findViewById(R.id.downloadingFrame)
        circleProgress = view.findViewById(R.id.circleProgress)
        cancelDownloading = view.findViewById(R.id.cancelProgress)
        rateBookCount = view.findViewById(R.id.rateBookCount)
        mainBtn = view.findViewById(R.id.buyBtn)
        secondaryBtn = view.findViewById(R.id.secondaryBtn)
        subBtn = view.findViewById(R.id.subBtn)
        gapView = view.findViewById(R.id.gapView)
        moreAction = view.findViewById(R.id.moreAction)
        moreAction.setOnClickListener(SafeClickListener(clickAction = { showActionMenu() }))
        val rateFrame = view.findViewById<View>(R.id.rateFrame) as LinearLayout
        // The rating area opens the book's comment-list action only when a book is bound and it
        // has one; otherwise the click does nothing.
        rateFrame.setOnClickListener(SafeClickListener(clickAction = {
            book?.commentListAction?.let {
                CallToActionHandler(it).doClick(context!!)
            }
        }))
        rateBookCount.typeface = FontHelper.mainFont(context)
        offPrice.typeface = FontHelper.mainFont(context)
        AppThemeHandler.setRipple(context, moreAction)
        addView(view)
    }


    /**
     * This needs a bound book, because of book!!, and a context that is a MainActivity. If
     * newInstance returns null, no sheet is shown.
     */
    fun showActionMenu() {
        ProductPageActionMenuDialog.newInstance(book!!)?.let {
            it.show((context as MainActivity).supportFragmentManager, "Action Sheet")
        }
    }



    /**
     * The book is saved through the parent's content helper before anything else. The player opens
     * only for books that are not in sub mode; openBookByFormat reaches this method for video.
     */
    fun openMediaPlayer() {
        contentHelper?.addOrUpdateBookToDB(book)
        if (!book!!.isSubMode)
            (context as MainActivity).openMedia(book, singleMediaTrack)
    }

    /**
     * The price is formatted into the buy string. The final label is then copied to the sticky
     * payment button through the parent bridge, so both buttons show the same text.
     */
    private fun setMainButtonText(price: String) {
        mainBtn?.apply {
            text = resources.getString(R.string.buy_OV).format(PersianClass.getPriceFormat(price))
        }
        topComponentBridgeByParent?.setPaymentButtonLabel("${mainBtn?.text}")
    }

    /**
     * Unlike the main and sub buttons, this label is not mirrored to a sticky button.
     */
    private fun setSecondaryButtonText(text: String?) {
        secondaryBtn.text = text

    }

    /**
     * The same text is pushed to the sticky sub button so the two stay in sync.
     */
    private fun setSubBtnText(text: String?) {
        subBtn.text = text
        topComponentBridgeByParent?.setStickySubButtonLabel(text)
    }

    /**
     * This changes only the icon and isWished; it makes no network call, so bindBook can use it to
     * show the stored favorite state.
     */
    fun setFavoriteState(liked: Boolean) {
        isWished = liked
        if (liked) {
            addToFav.setImageResource(R.drawable.ic_bookmark_product_page_fill)
        } else {
            addToFav.setImageResource(R.drawable.ic_bookmark_product_page)
        }
    }


    /**
     * The icon updates immediately, before the server answers. If the server call fails, only an
     * error toast is shown. If the fragment is hidden, the request is not sent at all.
     */
    fun setFavorite(liked: Boolean) {
        setFavoriteState(liked)
        if (fragmentIsVisible) {
            FavoritesHelper.sendToServer(context, book?.bookId, liked, object : APIInterfaceListener {
                override fun onError(json: JSONObject?) {
                    showErrorToast(resources.getString(R.string.failSetFavourite))
                }

                override fun onSuccessJSONObject(jsonObject: JSONObject?) {
                    // Visibility is checked again because the response arrives later. If the
                    // fragment is hidden by then, the local database update, the broadcast and the
                    // toast are all skipped.
                    if (fragmentIsVisible) {
                        updateFavoritesDb(context, book, liked)
                        // The broadcast tells any registered receiver that the favorites list
                        // changed.
                        context?.sendBroadcast(Intent("FAVORITES_LIST_UPDATE_KEY"))
                        val message =
                            if (liked) resources.getString(R.string.successSetFavourite) else resources.getString(R.string.successRemoveFavourite)
                        topComponentBridgeByParent?.showToast(message, SToastType.SUCCESS)
                    }
                }
            })
        }
    }

    fun setSecondaryFilled() {
        secondaryBtn.changeStyle(MainButton.MainButtonStyle.FILL)

    }


    fun toggleFavorite() {
        setFavorite(!isWished)
    }

    /**
     * Nothing happens when StaticMethods reports no network; the visibility flag is passed on to
     * the basket call.
     */
    fun addToBasket(book: HoldBook) {
        if (StaticMethods.isNetworkAvailable(context, true))
            ProductOverviewFragment.addToBasket(context!!, book.bookId, fragmentIsVisible)
    }

    /**
     * Being bought or free counts as ownership everywhere in this class. Ownership selects the
     * open-instead-of-sample paths and hides the buy button.
     */
    fun isBoughtOrFree(book: HoldBook) = book.isBought || book.free

    /**
     * The label is chosen from a table of format, then ownership, then box mode, then download
     * state. For example, a reading book that is not bought, not free and not in box mode, with
     * its file downloaded, gets reading_sample_book. A book that is neither reading, sound nor
     * video keeps its previous label.
     */
    fun updateSecondaryButton(book: HoldBook) {
        // In-plan products never show the secondary button; for a video it is "show this".
        if (book.isInMyPlan) {
            secondaryBtn.visibility = View.GONE
            gapView.visibility = View.GONE
        } else {
            secondaryBtn.visibility = View.VISIBLE
            // The gap mirrors the sub button, so it shows only when both buttons are visible.
            // setBtnPrvState runs updateSubButton first, so subBtn's visibility is already final
            // here.
            gapView.visibility = subBtn.visibility
        }
        val isDownloaded = book.bookIsDownloaded()
        // The filled style is applied for owned books, but this method never switches it back.
        if (isBoughtOrFree(book)) {
            setSecondaryFilled()
        }
        if (book.isReadingFormat) {
            if (isBoughtOrFree(book)) {
                if (isDownloaded) {
                    setSecondaryButtonText(resources.getString(R.string.reading_the_book))
                } else {
                    setSecondaryButtonText(resources.getString(R.string.download_this))
                }
            } else if (book.isBoxMode) {
                if (isDownloaded) {
                    setSecondaryButtonText(resources.getString(R.string.reading_box))
                } else {
                    setSecondaryButtonText(resources.getString(R.string.plus_downlod_book))
                }
            } else {
                if (isDownloaded) {
                    setSecondaryButtonText(resources.getString(R.string.reading_sample_book))
                } else {
                    setSecondaryButtonText(resources.getString(R.string.downloading_sample_book))
                }
            }

        } else if (book.isSoundFormat) {
            // A sound book that is already playing shows the playing label whatever its ownership,
            // because this check comes first.
            if (MediaController.getInstance().currentPlayingIsThis(book.bookId)) {
                setSecondaryButtonText(resources.getString(R.string.audio_playing))
            } else if (isBoughtOrFree(book)) {
                setSecondaryButtonText(resources.getString(R.string.listening_audio_book))
            } else {
                if (book.isBoxMode) {
                    setSecondaryButtonText(resources.getString(R.string.listening_plus_book))
                } else {
                    setSecondaryButtonText(resources.getString(R.string.sample_listening))
                }
            }
        } else if (book.isVideo) {
            // All three video branches set the same label.
            if (isBoughtOrFree(book)) {
                setSecondaryButtonText(resources.getString(R.string.show_this))
            } else if (book.isBoxMode) {
                setSecondaryButtonText(resources.getString(R.string.show_this))
            } else {

                setSecondaryButtonText(resources.getString(R.string.show_this))
            }
        }

    }

    fun styleSubButtonGray() {
        subBtn.changeStyle(MainButton.MainButtonStyle.FILL_GRAY)
    }

    fun isUserSubscribed() = SubscriptionConfig.isUserHasSub(context!!)

    /**
     * The sub button shows only for sub-mode or in-plan items that are not bought or free. Its
     * style is FILL_PLUS for subscribers and BORDER_PLUS otherwise. It turns gray when a
     * subscriber has no capacity left and the item is not in their plan. For example, a subscriber
     * with no capacity viewing a reading book outside their plan gets a gray button labelled
     * download_the_book_in_plus. Formats other than reading and sound keep the old label.
     */
    fun updateSubButton(book: HoldBook) {
        if ((book.isSubMode || book.isInMyPlan) && !isBoughtOrFree(book)) {
            subBtn.visibility = View.VISIBLE
            // The gap mirrors the secondary button, which is the counterpart of the check in
            // updateSecondaryButton.
            gapView.visibility = secondaryBtn.visibility
        } else {
            subBtn.visibility = View.GONE
            gapView.visibility = View.GONE
        }
        if (isUserSubscribed())
            subBtn.changeStyle(MainButton.MainButtonStyle.FILL_PLUS)
        else
            subBtn.changeStyle(MainButton.MainButtonStyle.BORDER_PLUS)
        if (book.isReadingFormat) {
            if (isUserSubscribed()) {
                // An in-plan book whose sub copy is already downloaded offers to read instead of
                // download; onSubClick applies the same test.
                if (book.isInMyPlan && book.subBookIsDownloaded()) {
                    setSubBtnText(context?.getString(R.string.reading_the_book_in_plus))
                } else {
                    if (!SubscriptionConfig.doIHaveCapacity(context!!) && !book.isInMyPlan)
                        styleSubButtonGray()
                    setSubBtnText(context?.getString(R.string.download_the_book_in_plus))
                }

            } else {
                setSubBtnText(context?.getString(R.string.fennodorTextSubBtnLabel))
            }
        } else if (book.isSoundFormat) {
            if (isUserSubscribed()) {
                if (!SubscriptionConfig.doIHaveCapacity(context!!) && !book.isInMyPlan)
                    styleSubButtonGray()
                if (book.isInMyPlan) {
                    setSubBtnText(context?.getString(R.string.listening_the_book_in_plus))
                } else {
                    setSubBtnText(context?.getString(R.string.download_the_book_in_plus))
                }
            } else {
                setSubBtnText(context?.getString(R.string.fennodorAudioSubBtnLabel))
            }
        }

    }

    /**
     * A null book returns early and leaves the previous UI in place. Each call builds a new info
     * segment, fills in rating, price, rating count and discounted price, then rewires every
     * listener. The click listeners capture the book argument passed to this call.
     */
    fun bindBook(book: HoldBook?) {
        book ?: return
        infoSegment = ProductPageInfoSegment(context!!)
        infoSegmentFrame.removeAllViews()
        infoSegmentFrame.addView(infoSegment)
        infoSegment?.apply {
            onClickSubtitle = this@ProductPageDetailView
            initView(book)
        }
        bookRateBar.rating = book.rate.toFloat()
        val price = book.price
        setMainButtonText(price)
        rateBookCount.text =
            context!!.resources.getString(R.string.rateCount).format(PersianClass.farsiNumbers(book.rateCount))
        offPrice.text =
            context!!.resources.getString(R.string.offPriceFormat).format(PersianClass.getPriceFormat(book.priceReplacement))
        // btnRow is only made visible here, never hidden; with incomplete data it keeps whatever
        // visibility it had.
        if (hasCompleteData)
            btnRow.visibility = View.VISIBLE
        setBtnPrvState()
        // Tapping the single-download frame cancels that audio download. It broadcasts the cancel
        // with the track's uniqId and removes the same id from the download queue. With no
        // singleMediaTrack, both receive null.
        downloadingFrame.setOnClickListener(SafeClickListener(clickAction = {
            context?.sendBroadcast(
                Intent(DownloadAudioService.DOWNLOAD_AUDIO_FILE_CANCEL)
                    .putExtra("UNIQUE_ID", singleMediaTrack?.uniqId)
            )
            DownloadQueueTableHelper.getInstance(context)
                .deleteFromQueue(singleMediaTrack?.uniqId)
        }))
        setFavoriteState(book.favorite)
        // A favorite click requires a network connection; a user who is not logged in is sent to
        // the login screen instead of toggling.
        addToFav.setOnClickListener(SafeClickListener(clickAction = {
            if (StaticMethods.isNetworkAvailable(context, true)) {
                if (UserInfoManager.userIsLogin(context)) {
                    toggleFavorite()
                } else {
                    ProductOverviewFragment.showLogin(context)
                }
            }
        }))
        // Cancelling an ebook download constructs EbookDownloadCancel, switches back to the button
        // row and recomputes the button states.
        cancelDownloading.setOnClickListener {
            EbookDownloadCancel(context!!)
            hideDownloadingRow()
            setBtnPrvState()
        }
        subBtn.setSafeClickListener { onSubClick(book) }
        mainBtn?.setSafeClickListener { onBuyClick(book) }
        secondaryBtn.setSafeClickListener { onSecondaryClick(book) }

    }

    fun onBuyClick(book: HoldBook) {
        addToBasket(book)
    }

    /**
     * Owned books open in their format; unowned books open the box-mode path in box mode and the
     * sample path otherwise.
     */
    fun onSecondaryClick(book: HoldBook) {
        if (isBoughtOrFree(book)) {
            openBookByFormat(book)
        } else {
            if (book.isBoxMode) {
                openBookByFormatAlt(book)
            } else {
                handleSampleOpen(book)
            }
        }
    }

    override fun onClickSecondSubtitle() {
        CallToActionHandler(book?.narratorAction).doClick(context!!)
    }

    /**
     * A podcast with a non-blank channel name opens the channel action; every other case opens the
     * author action.
     */
    override fun onClickSubtitle() {
        val actionHandleModel = if (book?.isPodcast == true && !book?.channelName.isNullOrBlank()) {
            book?.channelAction
        } else {
            book?.authorAction
        }
        CallToActionHandler(actionHandleModel).doClick(context!!)
    }

    /**
     * The checks run in order. A non-subscriber gets the purchase dialog. An item outside the plan
     * must pass the download-capacity check or the method returns. Sound then goes to
     * handleSubAudio. Reading opens an already downloaded in-plan copy, or else starts a sub-mode
     * download. Other formats do nothing.
     */
    fun onSubClick(product: HoldBook) {
        val ctx = context ?: return
        if (!SubscriptionConfig.userIsInSub(ctx)) {
            topComponentBridgeByParent?.showSubPurchaseDialog()
            return
        }
        if (!product.isInMyPlan) {
            if (!SubDownloadLimitationRepo(context!!, product.isReadingFormat).checkDownloadCapacity())
                return
        }
        if (product.isSoundFormat) {
            handleSubAudio(product)
        } else if (product.isReadingFormat) {
            if (product.isInMyPlan && product.subBookIsDownloaded()) {
                openBookByFormat(product)
            } else {
                startDownload(true)
            }
        }
    }

    /**
     * The dispatch is by format; a book that is not reading, sound or video is ignored.
     */
    fun openBookByFormat(book: HoldBook) {
        if (book.isReadingFormat)
            openBook()
        else if (book.isSoundFormat)
            openAudio()
        else if (book.isVideo)
            openMediaPlayer()
    }

    fun openBookByFormatAlt(book: HoldBook) {
        openBookByFormat(book)
    }

    /**
     * In-plan audio opens directly; otherwise the parent bridge handles getting the audio through
     * the subscription.
     */
    fun handleSubAudio(book: HoldBook) {
        if (book.isInMyPlan)
            openAudio()
        else {
            topComponentBridgeByParent?.onGetAudioSubBtnClicked(book)
        }
    }

    /**
     * Reading samples go through openBook, which downloads the file first if it is missing. Sound
     * samples need a network connection and are skipped if this book is already playing. Otherwise
     * a sample MediaTrack is built from the book's fields, played, and the audio player fragment
     * is opened.
     */
    fun handleSampleOpen(book: HoldBook) {
        if (book.isReadingFormat)
            openBook()
        else if (book.isSoundFormat) {
            if (!StaticMethods.isNetworkAvailable(context!!, fragmentIsVisible))
                return
            if (MediaController.getInstance().currentPlayingIsThis(book.bookId))
                return
            setSecondaryButtonText(context!!.getString(R.string.sample_waiting))
            val mediaTrack = MediaTrack()
            mediaTrack.bookName = book.bookName
            mediaTrack.trackName = resources.getString(R.string.sample_buy_OV)
            mediaTrack.bookId = book.bookId
            val path = if (book.path.startsWith("https")) book.path else book.path.replace("http", "https")
            mediaTrack.setFileUrl(path)
            mediaTrack.isSample = true
            mediaTrack.author = book.author
            mediaTrack.narrator = book.narrator
            mediaTrack.bookImage = book.cover
            MediaController.getInstance().playAudio(mediaTrack)
            (context as MainActivity).setAudioPlayerFragment(true)

        } else if (book.isVideo) {
            openBookByFormat(book)
        }

    }

    /**
     * Owned or in-plan books are first saved to the database. Podcasts play singleMediaTrack, or
     * ask the parent to fetch it when it is still null. Other owned or in-plan audio opens
     * directly. Anything else requests a new pass and opens inside the callback.
     */
    fun openAudio() {
        if (isBoughtOrFree(book!!) || book?.isInMyPlan == true)
            contentHelper?.addOrUpdateBookToDB(book)
        // This database helper is used later in onSuccess to open the stored copy of a sub-mode
        // book.
        val db = BooksSQLiteHelper(context)
        if (book!!.isPodcast) {
            if (singleMediaTrack == null)
                topComponentBridgeByParent?.fetchSingleMediaTrack()
            else
                (context as MainActivity).openMedia(
                    book,
                    singleMediaTrack
                )
        } else {
            if (isBoughtOrFree(book!!) || book!!.isInMyPlan) {
                (context as MainActivity).openMedia(
                    book, null
                )
            } else {
                BookResolver.getNewPass(context!!,book!!)
                BookResolver.callback = (object : BookResolver.Callback{
                    override fun onError(isNetworkConnected: Boolean) {
                        if (!isNetworkConnected) {
                            DialogBuilder(context).setMessage(R.string.networkForeBookPass)
                                .setButton(SuperDialogButtonModel(titleRes = R.string.Ok)).setWithoutCancelBtn(true).build().show(SDialogType.WARNING)
                        } else {
                            setBtnPrvState()
                            showErrorToast(context!!.getString(R.string.errorInOpenBook))
                        }
                    }

                    // A sub-mode book opens its database copy. Any other book opens only when the
                    // pass has not expired; an expired pass opens nothing.
                    override fun onSuccess(expired: Boolean) {
                        if (book!!.isSubMode)
                            (context as MainActivity).openMedia(
                                db.getBookWithID(book!!.bookId),
                                null
                            )
                        else if (!expired) {
                            (context as MainActivity).openMedia(
                                book,
                                null
                            )
                        }
                    }

                })
            }
        }
    }

    fun showErrorToast(msg: String) {
        topComponentBridgeByParent?.showToast(msg, SToastType.ERROR)
    }

    fun openEpubReader(book: HoldBook) {
        context?.let { it.startActivity(ContentUsingRepository.getEpubReaderIntent(it, book)) }
    }

    fun openPdfReader(book: HoldBook) {
        context?.let { it.startActivity(ContentUsingRepository.getPDFReaderIntent(it, book)) }
    }

    /**
     * A book that is not downloaded starts a normal download instead. A downloaded book is saved
     * and reloaded from the database. EPUBs that are not samples, or that are in plus mode, must
     * have a valid pass or a new one is requested first. PDFs open when the stored fdpp is neither
     * "0" nor empty, or when the book is a sample; otherwise a pass is requested.
     */
    fun openBook() {
        MainActivity.checkMainFolderExists()
        if (book!!.bookIsDownloaded()) {
            contentHelper?.addOrUpdateBookToDB(book)
            val db = BooksSQLiteHelper(context)
            val dbBook = db.getBookWithID(book!!.bookId)
            val isPlusMode = dbBook.isPlusMode
            if (book!!.isEPUB()) {
                if (!book!!.isSample(context) || isPlusMode) {
                    if (!BookResolver.isValidPass(context, dbBook)) {
                        // The callback is assigned on BookResolver itself before getNewPass runs,
                        // so whichever assignment came last receives the result.
                        BookResolver.callback = (object : BookResolver.Callback {
                            override fun onError(isNetworkConnected: Boolean) {
                                if (!isNetworkConnected) {
                                    DialogBuilder(context).setMessage(R.string.networkForeBookPass)
                                        .setButton(SuperDialogButtonModel(titleRes = R.string.Ok)).setWithoutCancelBtn(true).build().show(SDialogType.WARNING)
                                } else {
                                    book?.deleteProduct()
                                    setBtnPrvState()
                                    showErrorToast(context!!.getString(R.string.errorInOpenBook))
                                }
                            }

                            override fun onSuccess(expired: Boolean) {
                                // Each success branch calls openBook again, so the whole check
                                // runs once more on the updated stored book.
                                if (dbBook.isSubMode)
                                    openBook()
                                else if (dbBook.isPlusMode && !expired)
                                    openBook()
                                else if (dbBook.isOwner())
                                    openBook()
                            }

                        })
                        BookResolver.getNewPass(context!!, dbBook)
                        // Returning here keeps setTimeModify and the reader from running until the
                        // pass request finishes.
                        return
                    }
                }
                openEpubReader(book!!)


            } else {
                // The stored database copy, not the in-memory book, decides this and is what gets
                // opened.
                if ((dbBook.fdpp != "0" && dbBook.fdpp != "") || dbBook.isSample(
                        context
                    )
                ) {
                    openPdfReader(dbBook)
                } else {
                    BookResolver.callback = (object : BookResolver.Callback{
                        override fun onSuccess(expired: Boolean) {
                            if (!fragmentIsVisible) return
                            // The book is reloaded from the database because the pass request may
                            // have updated the stored row; it opens only if fdpp is now set.
                            val bookWithId = BooksSQLiteHelper(context).getBookWithID(book!!.bookId)
                            if (bookWithId.fdpp != "0" && bookWithId.fdpp != "") {
                                openPdfReader(bookWithId)
                            }
                        }

                        override fun onError(isNetworkConnected: Boolean) {
                            if (!fragmentIsVisible) return
                            if (!isNetworkConnected) {
                                DialogBuilder(context).setMessage(R.string.networkForeBookPass)
                                    .setButton(SuperDialogButtonModel(titleRes = R.string.Ok)).setWithoutCancelBtn(true).build().show(SDialogType.WARNING)
                            } else {
                                book?.deleteProduct()
                                setBtnPrvState()
                                showErrorToast(context!!.getString(R.string.errorInOpenBook))
                            }
                        }

                    })
                    BookResolver.getNewPass(context!!, dbBook)
                }
            }
            // This also runs right after the PDF branch starts its asynchronous pass request,
            // before that request has finished.
            if (fragmentIsVisible)
                book!!.setTimeModify(context, book!!.bookId)
        } else {
            startDownload(false)
        }
    }

    /**
     * Guards run in order. In box mode, an unowned book must pass checkDownloadLimit. A network
     * connection is required. A running library sync shows an info toast and stops. A null book or
     * blank id stops. Only then is the book saved, the download row shown and the download
     * started; an error restores the button row.
     */
    public fun startDownload(inSubMode: Boolean) {
        if (FidiboxCheckerMode.getIsBoxMode(context)) {
            if (!book!!.bought && !book!!.free && !checkDownloadLimit(
                    context
                )
            )
                return
        }
        if (!StaticMethods.isNetworkAvailable(context!!, true))
            return
        val librarySyncHelper = (context as MainActivity).librarySyncHelper
        if (librarySyncHelper != null
            && librarySyncHelper.isSyncRunning()
        ) {
            topComponentBridgeByParent?.showToast(
                context?.getString(R.string.waitForSync) ?: "",
                SToastType.INFO
            )
            return
        }
        if (book == null) {
            return
        }
        // trim with it <= ' ' strips spaces and control characters, so an id made only of
        // whitespace counts as empty.
        if (book!!.bookId.trim { it <= ' ' }.isEmpty()) {
            return
        }
        contentHelper?.addOrUpdateBookToDB(book)
        showDownloadingRow()
        BookDownloadRepository(context).downloadBook(book!!, inSubMode,object : SuperInterfaceListener{
            override fun onSuccessJSONObject(jsonObject: JSONObject?) {}

            override fun onError() {
                hideDownloadingRow()
            }

        })
    }

    /**
     * This compares the number of plus books in the database with the configured box limit. With a
     * limit of 5, four stored books return true, while five return false and show a warning dialog
     * if the fragment is visible. A null context or any exception also returns false.
     */
    fun checkDownloadLimit(context: Context?): Boolean {
        if (context == null)
            return false
        return try {
            val allBooks = getAllBooks(context)
            val downloadLimitMax = FidiboxConfig.getBoxDownloadLimit(context)
            if (allBooks.size < downloadLimitMax) {
                true
            } else {
                if (fragmentIsVisible) {
                    val message = resources.getString(R.string.qr_download_limit_p1) +
                            downloadLimitMax.toString() +
                            resources.getString(R.string.qr_download_limit_p2)
                    DialogBuilder(context)
                            .setMessage(message)
                            .setButton(SuperDialogButtonModel("باشه"))
                            .setWithoutCancelBtn(true)
                            .build().show(SDialogType.WARNING)

                }
                false
            }
        } catch (e: Exception) {
            false
        }
    }



    /**
     * This throws if selectedBookItem is null, because bookId is read with !!.
     */
    fun updateFavoritesDb(context: Context?, selectedBookItem: HoldBook?, isFav: Boolean) {
        BooksSQLiteHelper(context).updateFavorites(selectedBookItem!!.bookId, isFav)
    }

    fun getAllBooks(context: Context?): ArrayList<HoldBook> {
        return BooksSQLiteHelper(context).allPlusBook
    }

    /**
     * Hiding btnRow and showing downloadRow are paired so that exactly one of the two rows is
     * visible. The parent is told to restyle its sticky buttons with false.
     */
    fun showDownloadingRow() {
        btnRow.visibility = View.GONE
        downloadRow.visibility = View.VISIBLE
        topComponentBridgeByParent?.reStyleStickButtons(false)

    }


    /**
     * This does not restyle the sticky buttons itself; the callers here follow it with
     * setBtnPrvState, which does.
     */
    fun hideDownloadingRow() {
        btnRow.visibility = View.VISIBLE
        downloadRow.visibility = View.GONE

    }

    // Resets the downloading UI unless this book is the one currently being downloaded
    override fun checkDownloadingState() {
        if (DownloadService.isRunning && DownloadService.book_id == book?.bookId) return
        // Even when the book is not downloading, nothing resets until complete data has arrived.
        if (hasCompleteData)
            setStopDownloadingState()
    }

    override fun clickOnSecondaryPaymentButton() {
        book?.let { onBuyClick(it) }
    }

    override fun clickOnStickySubButton() {
        book?.let { onSubClick(it) }
    }

    /**
     * A download result that arrives while the fragment is hidden is dropped, so the UI stays in
     * its downloading state.
     */
    override fun downloadResultHandler() {
        if (!fragmentIsVisible) return
        hideDownloadingRow()
        setBtnPrvState()
    }

    /**
     * The sub button is updated before the secondary button because the gap view copies the
     * sibling's visibility in each method. Nothing happens without complete data, a bound book or
     * a visible fragment.
     */
    override fun setBtnPrvState() {
        if (!hasCompleteData) return
        book?.also {
            if (fragmentIsVisible) {
                if (isBoughtOrFree(it)) {
                    mainBtn?.visibility = View.GONE
                    mainBtn = null
                }
                updateSubButton(it)
                updateSecondaryButton(it)
                topComponentBridgeByParent?.reStyleStickButtons()
            }
        }

    }

    /**
     * hasCompleteData is set before bindBook because bindBook reads it for btnRow and again
     * through setBtnPrvState.
     */
    override fun setData(book: HoldBook, withCompleteData: Boolean) {
        this.book = book
        hasCompleteData = withCompleteData
        bindBook(book)

    }

    /**
     * Each progress update also shows the download row, so progress reported before startDownload
     * still switches the view.
     */
    override fun setDownloadProgress(process: Int) {
        showDownloadingRow()
        progressRow.progress = process
    }

    override fun setFinishQRTimer() {
        setBtnPrvState()
    }

    /**
     * This reverses startSingleDownloading: the circular progress frame is hidden and the
     * more-actions button comes back.
     */
    override fun setFinishSingleDownloadingMode() {
        downloadingFrame.visibility = View.GONE
        moreAction.visibility = View.VISIBLE
    }

    override fun setFragmentState(fragmentIsVisible: Boolean) {
        this.fragmentIsVisible = fragmentIsVisible
    }

    override fun setProductSubStatus() {
        setBtnPrvState()
    }

    override fun getSingleMediaTrack(): MediaTrack? {
        return singleMediaTrack
    }

    override fun setSingleMediaTrack(mediaTrack: MediaTrack) {
        singleMediaTrack = mediaTrack
    }

    override fun setStopDownloadingState() {

        hideDownloadingRow()
        setBtnPrvState()

    }

    override fun startSingleDownloading() {
        downloadingFrame.visibility = View.VISIBLE
        moreAction.visibility = View.GONE
    }

    /**
     * This replaces book without calling bindBook, so the listeners from the last bindBook keep
     * their captured book while the button states use the new one.
     */
    override fun setBtnPrvState(product: HoldBook?) {
            this.book=product
            setBtnPrvState()
    }



    /**
     * Each percentage update also shows the single-download frame and hides the more button before
     * setting the circular progress.
     */
    override fun updateSingleDownloadProgress(percent: Int) {
        startSingleDownloading()
        circleProgress.progress = percent
    }

    companion object {
        /**
         * This is held on the companion object, so it is shared by every instance of this view.
         */
        var ppActionMenuInterface: PPActionMenuAdapter.ItemClickedInterface? = null
    }


}
