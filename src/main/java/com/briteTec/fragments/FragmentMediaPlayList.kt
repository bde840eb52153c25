/*
 * Shows the track list of one audio or video book, with its header, cover, totals and a single
 * download-all button. On view creation it loads tracks from the local database into the playlist
 * held by AudioPlayListRepo and builds the adapter on that list. It then fetches the file list
 * from the server, inserts or updates each record in the database, reloads, and refreshes the
 * adapter. The overall download state comes from refreshTrackStates, which checks each track's
 * presence and queue membership; refreshDownloadState maps that to an AllDownloadState, which
 * drives the button text and what a click does. manageReceiver registers broadcast receivers and
 * AudioNotificationManager observers in onResume, removes them in onPause, and sets
 * fragmentIsRunning, the flag that many callbacks check before touching views.
 */
package com.briteTec.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.App
import com.welnonex.MainActivity
import com.briteTec.adapter.AdapterForAllTrackList
import com.briteTec.manager.AudioNotificationManager
import com.briteTec.manager.AudioPreference
import com.briteTec.manager.DownloadAudioService
import com.briteTec.manager.MediaController
import com.briteTec.phonemidea.AudioPlayListRepo
import com.briteTec.phonemidea.AudioPlayerUtility
import com.briteTec.slidinguppanelhelper.SlidingUpPanelLayout
import com.torveNex.CoverView
import com.fennodor.AnalyticEventName
import com.fennodor.CoreAnalyticsHandler
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.KeyMapper
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.StaticMethods
import com.fennodor.superClasses.BaseFragment
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import com.soldaria.R
import com.ixritix.MediaContentRepository
import com.ixritix.SoundPlayRepository
import com.ixritix.VideoPlayRepository
import com.melleRio.MediaTOCViewModel

import fennodor.bookModule.databases.BooksSQLiteHelper
import fennodor.bookModule.databases.CoreBookTableHelper
import fennodor.bookModule.databases.DownloadQueueTableHelper
import fennodor.bookModule.helper.ContentCoverHelper
import fennodor.bookModule.helper.ProductHelper
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.model.MediaTrack
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

/**
 * Receives playback events through NotificationCenterDelegate and delete requests from the track
 * adapter through CallbackInterface.
 */
class FragmentMediaPlayList : BaseFragment(),
    AudioNotificationManager.NotificationCenterDelegate,
    AdapterForAllTrackList.CallbackInterface {
    /**
     * Set by newInstance; if it is still null when the view is built, onCreateViewBase loads it
     * from the database by bookId.
     */
    private var book: HoldBook? = null //nullable book type define at local
    internal var productHelper: ProductHelper? = null // product helper
    /**
     * Overwritten by every progress broadcast with its "filepath" extra, then compared with the
     * track's uniqId before progress is forwarded.
     */
    internal var FILEPATH: String? = null // pass same value for download broadcast
    internal var adapterForAllTrackList: AdapterForAllTrackList? = null //main adapter for tracks
    internal var durationTotal: TextView? = null
    internal var filecountTotal: TextView? = null
    private lateinit var totalTimeView: TextView // total time view

    private lateinit var coverView: CoverView // book cover
    private lateinit var formatView: ImageView // format badge of the book
    private lateinit var percentView: TextView

    internal var downloadAllStateView: Button? = null
    internal var progressLoadingC: ProgressBar? = null
    /**
     * Both flags are recomputed on each refreshTrackStates pass and read only by
     * refreshDownloadState; the cancel click also clears isInDownloadQueue directly.
     */
    internal var isFindTrackNotExist = false
    internal var isInDownloadQueue = false
    /**
     * Filters notifications and broadcasts to this book, keys the database queries and is placed
     * into the service URL.
     */
    var bookId: String = "" // book id for audio
    /**
     * Set by manageReceiver on resume and pause, and cleared in onDestroy, so late network or
     * broadcast callbacks skip view work.
     */
    internal var fragmentIsRunning = true
    internal var showLoading: BroadcastReceiver = ShowLoadingReceiver()
    internal var hideLoading: BroadcastReceiver = HideLoadingReceiver()
    /**
     * Starts as Downloaded, so a click on the button does nothing until refreshDownloadState has
     * run once.
     */
    private var downloadState: AllDownloadState = AllDownloadState.Downloaded

    /**
     * When several conditions hold, refreshDownloadState picks them in the order Downloading, then
     * ReadyToDownload, then Downloaded.
     */
    enum class AllDownloadState {
        ReadyToDownload, Downloading, Downloaded
    }


    internal var networkManager: BroadcastReceiver = NetworkManagerReceiver()

    override fun configViewModel() {
        val model = ViewModelProvider(this).get(MediaTOCViewModel::class.java)
    }

    // notification Center for receiving message from application  , it can be track change or play /pause
    override fun didReceivedNotification(id: Int, mediaTrack: MediaTrack) {
        // The id argument is ignored; only non-sample tracks of this book are pushed to the
        // adapter, one row at a time.
        if(mediaTrack.bookId==bookId) {
            if (!mediaTrack.isSample) {
                adapterForAllTrackList?.singleUpdate(mediaTrack)

            }
        }

    }

    //collapse panel when click at back button

    private fun collapsePanel() {
        // Acts only when the panel is expanded. If audio from this same book is playing and the
        // current fragment state is MediaPlayList, it swaps in SoundPlayerFragment and returns
        // instead of collapsing.
        if ((activity as MainActivity?)!!.slidingUpPanelLayout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            if (MediaController.getInstance().isPlayingAudio) {
                if (MediaContentRepository.fragmentState == MediaContentRepository.FragmentState.MediaPlayList
                    && MediaController.getInstance().playingSongDetail != null && MediaController.getInstance().playingSongDetail!!.bookId == bookId
                ) {
                    FragmentMainAudioBook.setFragment(
                        activity, SoundPlayerFragment.newInstance(
                            MediaController.getInstance().playingSongDetail!!
                        ), true
                    )
                    return
                }

            }
            if ((activity as MainActivity?)!!.slidingUpPanelLayout != null)
                (activity as MainActivity?)!!.slidingUpPanelLayout
                    .panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
    }

    //this method call from broadcast receiver and direct for cancel and refresh all track

    private fun updateDownloadState(state: AllDownloadState) {
        // Ignored once the fragment is paused or destroyed, so no view is touched after that
        // point.
        if (!fragmentIsRunning) return
        // Stored before the views change, so the download button's click handler always acts on
        // the state that is shown.
        downloadState = state
        // Downloading shows the cancel label; the other two states recompute the size and duration
        // text and differ only in the label after the separator.
        when (state) {
            AllDownloadState.Downloading -> if (downloadAllStateView != null) downloadAllStateView!!.text =
                getText(R.string.download_all_cancel)
            AllDownloadState.ReadyToDownload ->
                updateTotalsText(false)
            AllDownloadState.Downloaded -> updateTotalsText(true)
            else -> {
            }
        }
    }

    /**
     * Carries no book id check, so a finished download for any book makes this list refresh and
     * recompute its download state.
     */
    private val audioIsDownloadedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            adapterForAllTrackList?.refresh()
            refreshTrackStates()
        }
    }

    //get audio details for download

    fun getAudioFiles(listOfAudioFiles: ArrayList<MediaTrack>?) {
        // A null list throws at once. Tracks already on disk are skipped; video books go through
        // VideoPlayRepository and others through SoundPlayRepository. Each track has its own try
        // block, so one failure does not stop the rest from being queued.
        for (track in listOfAudioFiles!!) {
            try {
                if (!AudioPreference.trackIsExist(bookId, track.trackId)) {
                     if (book!=null && book!!.isVideo()){
                            val explore = VideoPlayRepository(
                                    activity
                            )
                            explore.downloadVideoDetail(track)
                    }else {
                         val explore = SoundPlayRepository(requireActivity())
                         explore.downloadAudioDetail(track)
                     }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //update progress with file size
    private val audioDownloadProgressReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Reads the "filepath", "result", "ID" and "UNIQUE_ID" extras. It acts only for this book
        // and only when the stored track's uniqId equals the broadcast file path, then passes the
        // result and the track's index to the adapter. A track that cannot be found throws at
        // trackFile!!, and the catch swallows it.
        override fun onReceive(context: Context, intent: Intent) {
            val bundle = intent.extras
            if (null != bundle) {
                try {
                    FILEPATH = bundle.getString("filepath")
                    val res = bundle.getInt("result")
                    val receivedBookID = bundle.getString("ID")
                    val uniqueId = bundle.getString("UNIQUE_ID")
                    if (bookId == receivedBookID) {
                        val trackFile = CoreBookTableHelper.getInstance(context)
                            .getUniqueTrackFile(uniqueId)
                        val filePath = trackFile!!.uniqId
                        if (filePath == FILEPATH) {
                            adapterForAllTrackList?.updateProgress(res, filePath, trackFile.index)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun getFragmentLayout(): Int = R.layout.fragmentchild_mostplay

    //check audio state and change button to re download or download finished

    fun refreshTrackStates() {
        // Example: three tracks, one missing from disk and none queued, gives ReadyToDownload. If
        // any track is in the download queue, the result is Downloading whatever else is true.
        if (!fragmentIsRunning) return
        // Reset before the loop, so one missing or queued track is enough to leave each true.
        isFindTrackNotExist = false
        isInDownloadQueue = false
        val trackList = CoreBookTableHelper.getInstance(
            activity
        ).getAudioList(bookId)
        for (track in trackList) {
            val isIsExist =
                AudioPreference.trackIsExist(track.bookId, track.trackId)
            if (!isIsExist) {
                isFindTrackNotExist = true
            }
            val inList =
                DownloadQueueTableHelper.getInstance(activity).isInList(track.uniqId)!!
            if (inList) {
                isInDownloadQueue = true
            }
        }
        refreshDownloadState()
    }

    //check download state and refresh view
    private fun refreshDownloadState() {
        // Queue membership wins over missing files, so a book with a partial download still shows
        // the cancel option.
        if (isInDownloadQueue) {
            updateDownloadState(AllDownloadState.Downloading)
        } else if (isFindTrackNotExist) {
            updateDownloadState(AllDownloadState.ReadyToDownload)
        } else {
            updateDownloadState(AllDownloadState.Downloaded)
        }
    }

    /**
     * Does nothing until onCreateViewBase has found the progress bar.
     */
    fun hideLoading() {
        if (progressLoadingC != null) {
            progressLoadingC!!.visibility = View.GONE
        }
    }

    /**
     * The dialog has only a confirming button. It deletes the file, redraws the list and
     * recomputes the state, which can turn the button from Downloaded back to ReadyToDownload.
     */
    private fun confirmDeleteTrack(mediaTrack: MediaTrack) {
        val dialogBuilder = DialogBuilder(activity)
        with(dialogBuilder) {
            setMessage(R.string.delete_audio_is_playing)
            setButton(
                SuperDialogButtonModel(titleRes = R.string.yes) {
                    AudioPreference.deleteTrack(mediaTrack)
                    adapterForAllTrackList?.notifyDataSetChanged()
                    refreshTrackStates()
                }
            )
        }
        dialogBuilder
            .build()
            .show(SDialogType.WARNING)
    }

    /**
     * Re-read from the repository on every access, so after loadTracksFromDb the same property
     * returns the newly loaded list.
     */
    private val playlist: ArrayList<MediaTrack>?
        get() = AudioPlayListRepo.getPlaylist()

    override fun getScreenNameForAnalytics(): String {
        return ""
    }

    /**
     * read data from server  and insert in db ,track detail by book id
     *
     * @param book book object , we need this for fetch data and show picked book at top page
     */
    fun fetchTrackList(book: HoldBook?) {
        // Returns early when the fragment is stopped or the book is null, so no request is sent in
        // either case.
        if (!fragmentIsRunning) return  // avoids a null exception when the fragment is stopped
        if (book == null)
            return
        // The && binds tighter than ||. This is true when the book is in the user's plan, or when
        // it is neither bought nor free; a bought book outside the plan gives false.
        val isSubscriptionFile = book.isInMyPlan || !book.isBought && !book.free
        try {
            // The blocking progress is shown only on the first load, while the adapter is missing
            // or empty; later refetches run silently.
            val showProgress =
                (adapterForAllTrackList?.itemCount ?: 0) < 1 // this condition for check this empty yet or ni so if call this each time , dont run progress
            val addTrackBooks = APIEntity()
            addTrackBooks.addParam(
                "book_id",
                book.bookId
            ) // add book id for get response
            // The path uses the bookId field, not book.bookId, and video books ignore the
            // subscription variant. Example: a bookId of 42 that needs a subscription gives
            // "audio/42/file/list-subscription".
            val serviceURL = if (book.isVideo()) String.format(
                "video/%s/file/list",
                bookId
            )
            else if (isSubscriptionFile) {
                String.format("audio/%s/file/list-subscription", bookId)
            } else {
                String.format("audio/%s/file/list", bookId)
            }
            val apiRequest = APIClient(
                activity,
                serviceURL,
                showProgress
            )

            // here check json string and return
            apiRequest.setSuperInterfaceListener(object : SuperInterfaceListener {
                // check data
                override fun onSuccessJSONObject(objectJson: JSONObject) {

                    // A response that arrives after pause is dropped entirely, including the
                    // hideLoading call below.
                    if (!fragmentIsRunning) return  // avoids a crash when the fragment is stopped
                    var isDownloadable: Boolean
                    try {
                        // Expects an "output" object holding "is_downloadable", "book" and the
                        // "files" array. A missing key throws JSONException and skips the
                        // remaining records.
                        isDownloadable =
                            objectJson.getJSONObject("output")
                                .getBoolean("is_downloadable")
                        val json =
                            objectJson.getJSONObject("output").getJSONObject(
                                "book"
                            )
                        val files =
                            objectJson.getJSONObject("output").getJSONArray(
                                "files"
                            )
                        if (!isDownloadable) setDownloadButtonVisible(false) else setDownloadButtonVisible(
                            true
                        )
                        for (i in 0 until files.length()) {
                            val record = files.getJSONObject(i)
                            val audio =
                                MediaTrack(json, record)
                            // if the file isn't downloadable then make fileUrl empty
                            if (!isDownloadable) audio.fileUrl = ""
                            // Tracks fetched through the subscription path are flagged, so later
                            // code can tell them apart from purchased files.
                            if (isSubscriptionFile) audio.setUseInSub(true)
                            // Inserts or updates each record by whether the database already has
                            // it. New rows take the loop index i as their position, so order
                            // follows the server's array.
                            val exist =
                                CoreBookTableHelper.getInstance(App.applicationContext).isInList(
                                    audio
                                )!!
                            if (exist) CoreBookTableHelper.getInstance(App.applicationContext).updateAudioRecord(
                                audio
                            ) else CoreBookTableHelper.getInstance(App.applicationContext).insertAudio(
                                audio,
                                i
                            )
                        }
                    } catch (e: JSONException) {
                        // Records processed before the failing one stay saved. The request
                        // parameters, the raw response, the URL and the message are sent to
                        // LogCenter.
                        e.printStackTrace()
                        LogCenter.sendFailedDataToServer(
                            App.applicationContext, addTrackBooks.entitiesString,
                            objectJson, serviceURL, e.message
                        )
                    }
                    loadTracksFromDb() // get data from db after insert or update data and refresh adapter data, if adapter dont create yet dont refresh
                    // The adapter gets the reloaded list and redraws; if it has not been created
                    // yet, only the database and the repository change.
                    if (playlist != null && adapterForAllTrackList != null) {
                        adapterForAllTrackList!!.setDataList(playlist!!)
                        adapterForAllTrackList!!.refresh() // refresh data
                    }
                    refreshTrackStates()
                    hideLoading()
                }

                // The toast separates having no connection from a server failure and is shown only
                // while running; hideLoading runs in either case.
                override fun onError() {
                    if (fragmentIsRunning) {
                        if (!StaticMethods.isNetworkAvailable(activity, false)) showWarningToast(R.string.no_internet) else showFailToast(
                            R.string.errorInOpenBook
                        )
                    }
                    hideLoading()
                }
            })
            apiRequest.postData(
                addTrackBooks,
                java.lang.Boolean.FALSE,
                false
            )
        } catch (e: Exception) {
            // Catches failures while building or sending the request; response parsing errors are
            // handled inside the listener.
            e.printStackTrace()
        }
    }

    private fun loadTracksFromDb() {
        // Fills the repository's playlist for this book; callers read the result through the
        // playlist property.
        AudioPlayListRepo.getListFromDB(requireContext(),bookId)
    }

    private fun setDownloadButtonVisible(visible: Boolean) {
        if (activity != null && downloadAllStateView != null) {
            // Posted to the UI thread, so it can be called safely from the network callback
            // whatever thread that runs on.
            requireActivity().runOnUiThread {
                if (visible) downloadAllStateView?.visibility =
                    View.VISIBLE else downloadAllStateView?.visibility = View.GONE
            }
        }
    }

    /**
     * Calls must alternate between true and false: Android's unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered. Five playback events are
     * observed, and five broadcasts are listened to.
     */
    fun manageReceiver(register: Boolean) {
        fragmentIsRunning = register
        if (register) {
            AudioNotificationManager.getInstance()
                .addObserver(this, AudioNotificationManager.audioPlay)
            AudioNotificationManager.getInstance()
                .addObserver(this, AudioNotificationManager.audioChangeTrack)
            AudioNotificationManager.getInstance()
                .addObserver(this, AudioNotificationManager.audioProgressDidChanged)
            AudioNotificationManager.getInstance()
                .addObserver(this, AudioNotificationManager.audioTrackFinished)
            AudioNotificationManager.getInstance()
                .addObserver(this, AudioNotificationManager.audioPause)
            // These action strings must match the ones the download service and other senders
            // broadcast, or the progress, loading and network updates never arrive.
            requireActivity().registerReceiver(
                audioDownloadProgressReceiver,
                IntentFilter("progress.com.audio.downloadmanager")
            )
            requireActivity().registerReceiver(
                audioIsDownloadedReceiver,
                IntentFilter(DownloadAudioService.BOOK_DOWNLOADED_KEY)
            )
            requireActivity().registerReceiver(
                showLoading,
                IntentFilter("SHOW_LOADING_CIR")
            )
            requireActivity().registerReceiver(
                hideLoading,
                IntentFilter("HIDE_LOADING")
            )
            requireActivity().registerReceiver(
                networkManager,
                IntentFilter("INTERNET_FENNODOR")
            )
        } else {
            AudioNotificationManager.getInstance()
                .removeObserver(this, AudioNotificationManager.audioPlay)
            AudioNotificationManager.getInstance()
                .removeObserver(this, AudioNotificationManager.audioChangeTrack)
            AudioNotificationManager.getInstance()
                .removeObserver(this, AudioNotificationManager.audioProgressDidChanged)
            AudioNotificationManager.getInstance()
                .removeObserver(this, AudioNotificationManager.audioTrackFinished)
            AudioNotificationManager.getInstance()
                .removeObserver(this, AudioNotificationManager.audioPause)
            // Removes the same five receivers that the true branch registered, so the activity
            // keeps no reference to this fragment after pause.
            requireActivity().unregisterReceiver(showLoading)
            requireActivity().unregisterReceiver(hideLoading)
            requireActivity().unregisterReceiver(audioDownloadProgressReceiver)
            requireActivity().unregisterReceiver(audioIsDownloadedReceiver)
            requireActivity().unregisterReceiver(networkManager)
        }
    }

    /**
     * Each inner receiver checks fragmentIsRunning itself, so a broadcast that is already in
     * flight during pause does nothing.
     */
    private inner class HideLoadingReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (fragmentIsRunning) {
                hideLoading()
            }
        }
    }

    private inner class ShowLoadingReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (fragmentIsRunning) {
                showLoading()
            }
        }
    }

    /**
     * A network broadcast makes the fragment recompute the download state from the database and
     * the files on disk.
     */
    private inner class NetworkManagerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (fragmentIsRunning) {
                refreshTrackStates()
            }
        }
    }

    /**
     * Index 0 of the result is the total size in bytes and index 1 is the total duration. Both are
     * rounded, formatted and shown with Farsi digits; the button reads size, a separator, then the
     * downloaded or download-all label.
     */
    private fun updateTotalsText(allAreDownloaded: Boolean) {
        val valuesArray =
            AudioPreference.calculateTotalFileSizeAndDuration(App.applicationContext, bookId)
        val totalSize = valuesArray[0]
        val totalDuration = valuesArray[1]
        val downloadText =
            PersianClass.farsiNumbers(MediaTrack.humanReadableByteCount(Math.round(totalSize), true))
        val durationText = AudioPlayerUtility.getAudioDuration(
            Math.round(totalDuration)
        )

        totalTimeView.text = PersianClass.farsiNumbers(durationText)
        if (allAreDownloaded && downloadAllStateView != null) downloadAllStateView!!.text =
            String.format(
                "%s  |  %s",
                downloadText,
                getString(R.string.allTrackDownloaded)
            ) else if (downloadAllStateView != null) downloadAllStateView!!.text = String.format(
            "%s  |  %s",
            downloadText,
            getString(R.string.download_all_track)
        )
    }

    /**
     * Fills the header and hooks the activity's sliding panel. Each panel callback returns early
     * once the fragment has stopped.
     */
    private fun setupViews(view: View) {
        view.findViewById<ImageView>(R.id.back).setOnClickListener { collapsePanel() }
        val book_name = view.findViewById<TextView>(R.id.book_name)
        book_name.typeface = FontHelper.getMainBoldFont(activity)
        book_name.text = book?.bookName
        val header_author = view.findViewById<TextView>(R.id.header_writer)
        val header_narrator = view.findViewById<TextView>(R.id.header_narrator)
        header_author.typeface = FontHelper.mainFont(activity)
        header_narrator.typeface = FontHelper.mainFont(activity)
        header_author.text = String.format(
            getString(R.string.authorFormat),
            book?.author
        )
        header_narrator.text = String.format(
            getString(R.string.narratorFormat),
            book?.narrator
        )
        (activity as MainActivity?)!!.slidingUpPanelLayout.setPanelSlideListener(object :
            SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                if (!fragmentIsRunning) return
                // Animates only for offsets strictly between 0 and 1; the fully expanded state is
                // handled in onPanelExpanded with 1.0f.
                if (slideOffset > 0 && slideOffset < 1.0f) {
                    (activity as MainActivity?)!!.startAnimationForFragment(slideOffset)
                }
            }

            override fun onPanelCollapsed(panel: View) {
                if (!fragmentIsRunning) return
                // After collapsing, the mini player is shown if an audio player exists; otherwise
                // the media frame is hidden.
                if (MediaController.getInstance().audioPlayer != null) (activity as MainActivity?)!!
                    .setAudioPlayerFragment(false) else (activity as MainActivity?)!!.hideMediaFrame()
            }

            override fun onPanelExpanded(panel: View) {
                if (!fragmentIsRunning) return
                (activity as MainActivity?)!!.startAnimationForFragment(1.0f)
            }

            override fun onPanelAnchored(panel: View) {}
            override fun onPanelHidden(panel: View) {}
        })
    }

    /**
     * The order matters: loadTracksFromDb must run before the adapter is built, because playlist!!
     * throws if the repository has no list. progressLoadingC is looked up last, so showLoading or
     * hideLoading calls made before then have no effect.
     */
    override fun onCreateViewBase(activityView: View, inflater: LayoutInflater) {
        if (book == null) book = BooksSQLiteHelper(context).getBookWithID(
            bookId
        ) // load the book from the database if none was passed
        setupViews(activityView)
        coverView = activityView.findViewById(R.id.coverView)
        totalTimeView = activityView.findViewById(R.id.totalTimeView)
        formatView = activityView.findViewById(R.id.formatView)
        percentView = activityView.findViewById(R.id.percentView)
        val track_recycler = activityView.findViewById<RecyclerView>(R.id.recycler_allSongs)
        downloadAllStateView = activityView.findViewById(R.id.downloadAllStateView)
        percentView.typeface = FontHelper.mainFont(activity)
        totalTimeView.typeface = FontHelper.mainFont(activity)
        loadTracksFromDb()
        productHelper = ProductHelper(activity)
        val layoutManager = LinearLayoutManager(activity)
        adapterForAllTrackList = AdapterForAllTrackList(
            requireActivity(),
            playlist!!,
            book
        )
        adapterForAllTrackList!!.callbackInterface = this
        track_recycler.layoutManager = layoutManager
        track_recycler.adapter = adapterForAllTrackList
        val audio = MediaController.getInstance().playingSongDetail
        if (audio != null) {
            // Scrolls to the index of whatever track MediaController is playing.
            track_recycler.smoothScrollToPosition(audio.index)
        }
        // With no item animator, the frequent single-row updates from progress and playback redraw
        // without change animations.
        track_recycler.itemAnimator = null
        if (book != null) {
            coverView.initCustomListLibrary(book!!)
            val format = ContentCoverHelper.getFormatBadgeTypeForLibrary(book!!.format, book!!.contentType)
            if (format != null) {
                formatView.setImageResource(format.toInt())
            }
            // Puts the Arabic percent sign in front of the whole-number reading percentage, then
            // converts the digits to Farsi.
            percentView.text = PersianClass.farsiNumbers(
                "\u066a" + book!!.getLastPercentage(context).toInt()
            )
        }
        fetchTrackList(book)
        // The action depends on the stored downloadState. Downloading broadcasts a cancel-all for
        // this book and switches to ReadyToDownload at once, without waiting for the service.
        // ReadyToDownload queues every missing track once the network check passes. Downloaded
        // does nothing.
        downloadAllStateView?.setOnClickListener {
            when (downloadState) {
                AllDownloadState.Downloading -> {
                    if (activity != null) {
                        val cancelAll = Intent(DownloadAudioService.DOWNLOAD_AUDIO_FILE_CANCEL)
                        activity!!.sendBroadcast(
                            cancelAll.putExtra(
                                KeyMapper.ALL_CANCEL,
                                KeyMapper.ALL_CANCEL
                            ).putExtra("ID", bookId)
                        )
                    }
                    updateDownloadState(AllDownloadState.ReadyToDownload)
                    isInDownloadQueue = false
                    adapterForAllTrackList?.notifyDataSetChanged()
                }
                AllDownloadState.ReadyToDownload -> {
                    if (!StaticMethods.isNetworkAvailable(
                            activity,
                            true
                        )
                    ) return@setOnClickListener
                    // Passes the current playlist, so only tracks missing from disk are queued.
                    getAudioFiles(playlist)
                    updateDownloadState(AllDownloadState.Downloading)
                    adapterForAllTrackList?.notifyDataSetChanged()
                }
                AllDownloadState.Downloaded -> {
                }
                else -> {
                }
            }
        }
        progressLoadingC = activityView.findViewById(R.id.progressLoadingC)
    }

    override fun onSwipeRefresh() {}
    fun showLoading() {
        if (progressLoadingC != null) {
            progressLoadingC!!.visibility = View.VISIBLE
        }
    }

    /**
     * Deletion always goes through the confirmation dialog first.
     */
    override fun onDeleteTrackClicked(track: MediaTrack) {
        confirmDeleteTrack(track)
    }

    /**
     * Keeps callbacks that arrive after destruction from touching views that no longer exist.
     */
    override fun onDestroy() {
        super.onDestroy()
        fragmentIsRunning = false
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so each pause removes exactly what the last
        // resume added.
        manageReceiver(false)
    }

    override fun onResume() {
        super.onResume()
        manageReceiver(true)
        // Downloads can finish while the receivers are off, so the list and the state are rebuilt
        // on every resume.
        if (adapterForAllTrackList != null) adapterForAllTrackList!!.refresh()
        refreshTrackStates()
        CoreAnalyticsHandler.sendEventToAnalytics(activity, AnalyticEventName.AudioPlayListOpen.name)
    }

    /**
     * The saved bundle always holds at least this one fixed entry before the superclass adds its
     * own.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(
            "WORKAROUND_FOR_BUG_19917_KEY",
            "WORKAROUND_FOR_BUG_19917_VALUE"
        )
        super.onSaveInstanceState(outState)
    }

    override fun reselectedThis() {}

    companion object {
        /**
         * A single flag shared by every instance, written by setUserVisibleHint and setVisible.
         */
        private var visibleToUser = false

        /**
         * Stores the book directly; onCreateViewBase reads from the database only when this book
         * is null.
         */
        fun newInstance(book: HoldBook?): FragmentMediaPlayList {
            val fragment = FragmentMediaPlayList()
            fragment.book = book
            fragment.bookId = book?.bookId ?: ""
            return fragment
        }

        fun isVisible(): Boolean {
            return visibleToUser
        }
        val isVisible: Boolean @JvmName("isVisibleNow") get() = visibleToUser

        fun setVisible(visibleToUser: Boolean) {
            Companion.visibleToUser = visibleToUser
        }
    }

    /**
     * Copies the hint into the shared companion flag that isVisible reads.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
    }
}
