/*
 * Drives the full-screen and collapsed audio player for a book's tracks, turning playback events
 * into on-screen state and turning taps into playback, download, speed and sleep-timer commands.
 * MediaController holds the playback state. AudioNotificationManager pushes per-track events into
 * didReceivedNotification, and four broadcast receivers report sleep countdown, sleep end,
 * download progress and download completion. All of these are attached in onResume and detached in
 * onPause through manageReceiver, which also sets fragmentIsShown to gate panel and layout
 * updates. The view references are filled by bindViews during onCreateView, so every refresh
 * method depends on that call having run first.
 */
package com.briteTec.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.App
import com.belvoNex.menuView.core.SuperBottomSheetListView
import com.welnonex.MainActivity
import com.briteTec.manager.AudioNotificationManager
import com.briteTec.manager.AudioPlayerService
import com.briteTec.manager.AudioPreference
import com.briteTec.manager.DownloadAudioService
import com.briteTec.manager.MediaController
import com.briteTec.manager.PlayerSleepControlService
import com.briteTec.manager.TimeConverterUtil
import com.briteTec.phonemidea.AudioPlayListRepo
import com.briteTec.sheets.DrivingModeSheet
import com.briteTec.sheets.PlaybackSleepActionItem
import com.briteTec.sheets.PlaybackSleepListCreator
import com.briteTec.sheets.PlaybackSpeedActionItem
import com.briteTec.sheets.PlaybackSpeedListCreator
import com.briteTec.slidinguppanelhelper.SlidingUpPanelLayout
import com.briteTec.uicomponent.CircularSeekBar
import com.briteTec.utils.SleepUtils
import com.briteTec.utils.SpeedUtils
import com.torveNex.ProductPageCoverView
import com.facebook.drawee.view.SimpleDraweeView
import com.fennodor.AnalyticEventName
import com.fennodor.CoreAnalyticsHandler
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.FrescoLoader
import com.fennodor.helpers.PersianClass
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import com.quarevex.ProductOverviewFragment
import com.soldaria.R
import com.dorririx.FragmentCentralManger
import com.ixritix.SoundPlayRepository

import fennodor.bookModule.databases.BooksSQLiteHelper
import fennodor.bookModule.databases.CoreBookTableHelper
import fennodor.bookModule.databases.DownloadQueueTableHelper
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.model.MediaTrack

import java.util.concurrent.TimeUnit

/**
 * Listens for player notifications, handles every clickable control through one onClick, and
 * receives drag events from the progress SeekBar.
 */
class SoundPlayerFragment : Fragment(), View.OnClickListener, AudioNotificationManager.NotificationCenterDelegate,
    SeekBar.OnSeekBarChangeListener {

    /**
     * These lateinit views are assigned only in bindViews, so reading any of them before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var coverView: ProductPageCoverView
    private lateinit var bookName: TextView
    private lateinit var downloadingFrame: RelativeLayout
    private lateinit var circleProgress: CircularSeekBar
    /**
     * Draggable position bar whose max is set to SEEK_SCALE in bindViews; its value is mirrored
     * into seekAudioBar by updateProgress.
     */
    var progressSeekBar: SeekBar? = null
    var btnPre15: ImageView? = null
    lateinit var btnPlay: ImageView

    lateinit var btnPlayMini: ImageView
    var halfTopPlayerLayout: RelativeLayout? = null
    var toolbarLayout: RelativeLayout? = null
    private var trackName: TextView? = null
    private var narrator: TextView? = null
    private var loadingContainer: RelativeLayout? = null
    private var minimizeButton: ImageView? = null
    private var tocContainer: LinearLayout? = null
    private var buySampleLayout : LinearLayout? = null
    private var seekAudioBar: ProgressBar? = null

    var coverImage: SimpleDraweeView? = null
    var speedValue: TextView? = null
    var sleepValue: TextView? = null

    var totalTime: TextView? = null
    var btnNext15: ImageView? = null
    var btnForward: ImageView? = null
    var btnBackward: ImageView? = null
    var speedIcon: ImageView? = null
    var sleepIcon: ImageView? = null
    var downloadButton: ImageView? = null
    var downloadLayout :RelativeLayout? = null
    /**
     * Both are seeded by newInstance and live only in these fields; currentTrack is replaced by
     * every non-null notification payload.
     */
    var book: HoldBook? = null
    var currentTrack: MediaTrack? = null
    var currentTime: TextView? = null
    var bookNameQuick: TextView? = null
    /**
     * Follows the last manageReceiver call; when false, panel-slide handling and the
     * collapsed/expanded toggles do nothing, and the sample-track toast is allowed.
     */
    private var fragmentIsShown = true

    /**
     * Clears the end-of-track flag before stopping any running timer service, so a newly chosen
     * option starts from a clean state.
     */
    private fun stopSleepService() {
        MediaController.IS_END_OF_FILE = false
        if (PlayerSleepControlService.isRunning) {
            activity?.stopService(Intent(activity, PlayerSleepControlService::class.java))
        }
    }

    /**
     * The icon reflects whether AudioPreference reports a stored file for this book and track;
     * null ids are passed through as they are.
     */
    fun updateDownloadIcon() {
        if (AudioPreference.trackIsExist(book?.bookId, currentTrack?.trackId))
            downloadButton?.setImageResource(R.drawable.ic_downloaded_player)
        else
            downloadButton?.setImageResource(R.drawable.ic_download_player)
    }

    /**
     * The icons follow MediaController's paused state rather than a local flag, so they stay
     * correct when playback is changed from elsewhere.
     */
    private fun updatePlayPauseIcons() {
        if (MediaController.instance.isAudioPaused) {
            btnPlay?.setImageResource(R.drawable.ic_play_player)
            btnPlayMini?.setImageResource(R.drawable.ic_play_player)
        } else {
            btnPlay?.setImageResource(R.drawable.ic_pause_player)
            btnPlayMini?.setImageResource(R.drawable.ic_pause_player)
        }
    }

    /**
     * bufferPercent is a 0..100 value scaled onto the 0..1000 bar; for example, 45 percent becomes
     * secondary progress 450.
     */
    private fun updateSecondaryProgress(mediaTrack: MediaTrack?) {
        if (mediaTrack != null) {
            progressSeekBar?.secondaryProgress = mediaTrack.bufferPercent * 10
        }
    }

    /**
     * audioProgress is a fraction of the track; for example, 0.25 times SEEK_SCALE gives 250 on
     * both bars. It then calls onProgressChanged with fromUser false so the time labels refresh as
     * well.
     */
    private fun updateProgress(mediaTrack: MediaTrack?) {
        if (mediaTrack != null && progressSeekBar != null) {
            val progress = (mediaTrack.audioProgress * SEEK_SCALE).toInt()
            progressSeekBar?.let { it.progress = progress }
            seekAudioBar?.progress = progress
            onProgressChanged(progressSeekBar!!, progress, false)
        }
    }

    /**
     * A null track leaves the view untouched; otherwise the play/pause icons and the track text
     * and cover are redrawn.
     */
    private fun refreshTrackView(mediaTrack: MediaTrack?) {
        if (mediaTrack == null) {
            return
        }
        if (MediaController.instance.isAudioPaused) {
            updatePlayPauseIcons()
        } else {
            updatePlayPauseIcons()
        }
        updateTrackInfo(mediaTrack)
    }

    /**
     * Registered for the "audio.countdown_br" action; each tick carries the remaining
     * milliseconds.
     */
    private val sleepCountdownReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showCountdown(intent)
        }
    }

    /**
     * Splits the remaining time into whole minutes and leftover seconds; for example, 125000 ms
     * gives 2 minutes and 125 - 120 = 5 seconds, rendered as "2 : 5 " with no zero padding. The
     * result is passed through farsiNumbers and the icon is hidden in favor of the text.
     */
    private fun showCountdown(intent: Intent) {
        if (intent.extras != null) {
            val l = intent.getLongExtra("MillisUntilFinished", 0)
            sleepIcon?.visibility = View.GONE
            val text = String.format(
                "%d : %d ", TimeUnit.MILLISECONDS.toMinutes(l),
                TimeUnit.MILLISECONDS.toSeconds(l) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))
            )
            setSleepText( PersianClass.farsiNumbers(" $text"))
        }
    }

    /**
     * Fires on "sleepTime_timer_finish" once the timer service's countdown ends.
     */
    private val sleepTimerFinishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onSleepTimerFinished()
        }
    }

    /**
     * Shows a warning dialog with a single yes button; confirming deletes the current track's
     * stored file and then redraws the download icon.
     */
    fun showDeleteConfirmDialog() {
        val activity = activity
        val builder = DialogBuilder(activity)
        builder.setMessage(builder, R.string.delete_audio_is_playing)
        builder.setButton(
            builder,
            SuperDialogButtonModel(
                null, R.string.yes, 0,
                onClicked = {
                    AudioPreference.deleteTrack(currentTrack)
                    updateDownloadIcon()
                })
        )

        builder.build().show(SDialogType.WARNING)
    }

    /**
     * Pauses the current track, flips the icons to play, and puts the sleep control back to its
     * icon.
     */
    private fun onSleepTimerFinished() {
        MediaController.instance.pauseAudio(currentTrack)
        updatePlayPauseIcons()
        resetSleepDisplay()

    }

    /**
     * A skip button is enabled only when the caller allows it and the playlist has a neighbor on
     * that side, so it is disabled on the first or last track.
     */
    fun setSkipButtonsEnabled(isEnable: Boolean) {
        btnForward?.isEnabled = isEnable && hasNextTrack()
        btnBackward?.isEnabled = isEnable && hasPreviousTrack()
    }

    /**
     * Updates the circular download progress only for the track shown here; events for other books
     * or tracks are ignored.
     */
    private val audioDownloadProgressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // While the playlist screen is visible, that screen handles download progress and this
            // one skips the event.
            if (FragmentMediaPlayList.isVisible)
                return

            if (intent.extras != null) {
                try {
                    val filepath = intent.extras!!.getString("filepath")
                    val progress = intent.extras!!.getInt("result")
                    val bookId = intent.extras!!.getString("ID")
                    val uniqueId = intent.extras!!.getString("UNIQUE_ID")
                    // The broadcast's UNIQUE_ID is resolved through the book table, and the result
                    // must match both the filepath extra and the current track before the ring
                    // moves.
                    if (book?.bookId == bookId) {
                        val trackFileFromDownloadQueueTable =
                            CoreBookTableHelper.getInstance(context).getUniqueTrackFile(uniqueId)
                        val uniqId = trackFileFromDownloadQueueTable.uniqId
                        if (uniqId == filepath && currentTrack?.uniqId == uniqId) {
                            circleProgress.progress = progress
                            showDownloadingProgress()
                        }
                    }
                } catch (e: Exception) {
                    // Any lookup or extra-parsing failure is printed and dropped, so a bad
                    // broadcast never stops the receiver.
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Any running timer is stopped first; Off only restores the icon, while every other option
     * arms a new timer or the end-of-track mode.
     */
    fun onSleepOptionSelected(selectedItem: PlaybackSleepActionItem) {
        stopSleepService()
        if (selectedItem == PlaybackSleepActionItem.Off) resetSleepDisplay()
        else applySleepOption(selectedItem)
    }

    /**
     * Each event first makes its payload the current track, then goes to the driving-mode sheet if
     * one has been opened, and only then updates this view.
     */
    override fun didReceivedNotification(id_notification: Int, args: MediaTrack) {
        // A null payload ends handling here, so neither this view nor the driving sheet sees it.
        if (!updateCurrentTrack(args))
            return
        drivingSheet?.didReceivedNotification(id_notification,args)
        when (id_notification) {
            AudioNotificationManager.audioTrackFinished -> {
                // When the end-of-track sleep mode was armed, the sleep label is cleared at the
                // moment the track finishes.
                if (MediaController.IS_END_OF_FILE)  resetSleepDisplay()
                updateProgress(args)
            }
            AudioNotificationManager.audioLoading -> setLoadingVisible(true)
            AudioNotificationManager.audioBuffered -> {
                setLoadingVisible(false)
                refreshTrackView(args)
            }
            AudioNotificationManager.audioProgressDidChanged -> {
                updateProgress(args)
            }
            AudioNotificationManager.audioBuffering -> updateSecondaryProgress(args)
            AudioNotificationManager.playBackIsReady -> showSeekBar()
            else -> {
                refreshTrackView(args)
                if (id_notification == AudioNotificationManager.audioPlay){
                    updateDownloadIcon()
                    setLoadingVisible(false)
                }
            }
        }
    }


    /**
     * Created on demand in openDrivingMode and kept so that later notifications can be forwarded
     * to it.
     */
    private var drivingSheet: DrivingModeSheet? = null

    /**
     * Asks the playlist repository whether the track MediaController is playing is the last one; a
     * missing track detail is passed through orEmpty.
     */
    private fun hasNextTrack(): Boolean {
        return !AudioPlayListRepo.isThisLastTrack(MediaController.instance.playingSongDetail?.uniqId.orEmpty())
    }

    private fun hasPreviousTrack(): Boolean {
        return !AudioPlayListRepo.isThisFirstTrack(MediaController.instance.playingSongDetail?.uniqId.orEmpty())
    }

    /**
     * Throughout this class, this serves as a non-null check on currentTrack: it returns false for
     * null, and for a non-null value it stores it and returns true.
     */
    private fun updateCurrentTrack(mediaTrack: MediaTrack?): Boolean {
        if (mediaTrack == null) {
            return false
        } else {
            this.currentTrack = mediaTrack
            return true
        }
    }

    /**
     * Resumes when paused and pauses otherwise, then redraws the icons from the controller's new
     * state; without a current track it does nothing.
     */
    internal fun togglePlayPause(v: View?) {
        if (updateCurrentTrack(currentTrack)) {
            if (MediaController.instance.isAudioPaused) {
                MediaController.instance.resumeAudio()
                updatePlayPauseIcons()
            } else {
                MediaController.instance.pauseAudio()
                updatePlayPauseIcons()
            }
        }
    }

    /**
     * The sheet title comes from the timer service's current sleep time, and a chosen row is
     * routed to onSleepOptionSelected.
     */
    private fun showSleepDialog() {
        val creator = PlaybackSleepListCreator()
        SuperBottomSheetListView(creator, SleepUtils.getSleepTitle(PlayerSleepControlService.sleepTime),
            { item, position ->
           onSleepOptionSelected(item.action as PlaybackSleepActionItem)
        }).show(childFragmentManager, SoundPlayerFragment::class.java.simpleName)
    }

    private fun showSpeedDialog() {
        val creator = PlaybackSpeedListCreator()
        // The sheet title shows the current speed; a selected row's name is mapped to a numeric
        // speed and applied to playback at once.
        SuperBottomSheetListView(creator, SpeedUtils.getSpeedPlayer(),
            { item, position -> val selectedItem = item.action as PlaybackSpeedActionItem
                val speed = SpeedUtils.getSpeed(selectedItem.name)
                MediaController.instance.setSpeed(speed)
                // The chosen speed is stored per book, so it is saved only when currentTrack is known.
                // The Zero option clears the speed label instead of showing a value.
                currentTrack?.let { AudioPreference.setSpeed(requireActivity(),it.bookId,selectedItem.name) }
                if (selectedItem == PlaybackSpeedActionItem.Zero) resetSpeedDisplay()
                else setSpeedText(getString(item.titleMenu)) }).show(childFragmentManager, SoundPlayerFragment::class.java.simpleName)
    }

    /**
     * Full-book mode: skip buttons depend on the playlist, the table-of-contents entry is shown
     * and the buy-sample entry is hidden.
     */
    internal fun showPlayListLayout() {
        setSkipButtonsEnabled(true)
        tocContainer?.visibility = View.VISIBLE
        buySampleLayout?.visibility = View.GONE

    }

    /**
     * Fills in the titles, narrator line and cover. It needs both book and track; if either is
     * null, nothing changes.
     */
    fun updateTrackInfo(mediaTrack: MediaTrack?) {
        if (book != null && mediaTrack != null) {
            bookName.text = mediaTrack.bookName
            // Music entries credit the book's author with one fixed Persian prefix, while other
            // entries use a narrator prefix. The literal "null" string counts as having no
            // narrator.
            if (book?.isMusic==true){
                narrator?.text = "خواننده: ${book?.author}"
            }else{
                // Sample tracks take the narrator from the track itself, and full books take it
                // from the book record.
                narrator?.text = if (mediaTrack.isSample) {
                    if (mediaTrack.narrator != "null") "راوی: ${mediaTrack.narrator}" else ""
                } else if (book!!.narrator != "null") {
                    "راوی: ${book!!.narrator}"
                } else {
                    ""
                }
            }

            // Sample tracks carry their own image, so for them the track image replaces the book
            // cover below.
            val imagePath: String? = if (mediaTrack.isSample)
                mediaTrack.bookImage
            else
                book?.cover

            // The blurred backdrop is loaded from book.cover as it is at this point, before the
            // reassignment a few lines down.
            FrescoLoader.loadWithBlurForPlayer(requireContext(),book?.cover, coverImage!!)

            // A sample track marks the held book as an audio book so coverView renders it that
            // way.
            if (mediaTrack.isSample) {
                book?.format = "audio"
                book?.contentType = "book"
            }
            // This writes into the shared book object, so later readers of book.cover see the
            // image chosen above.
            book?.cover = imagePath


            // The cover view is cleared before it is given the changed book, so nothing from the
            // previous data stays on it.
            coverView.clearView()
            coverView.initData(book!!)

            // The collapsed bar shows "book - track" on one line, with both parts passed through
            // farsiNumbers.
            val bookName_en = PersianClass.farsiNumbers(mediaTrack.bookName)
            val trackName_en = PersianClass.farsiNumbers(mediaTrack.trackName)
            bookNameQuick?.text = String.format("%s - %s", bookName_en, trackName_en)
            trackName?.text = trackName_en

        }
    }

    /**
     * Subscribes or unsubscribes the same nine notification ids and four broadcast receivers.
     * Because Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
     * not registered, calls must alternate true then false, which the onResume/onPause pairing
     * provides.
     */
    fun manageReceiver(register: Boolean) {
        fragmentIsShown = register
        if (register) {
            AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioPlay)
            AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.playBackIsReady)
            AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioPause)
            AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioLoading)
            AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioBuffered)
            AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioChangeTrack)
            AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioProgressDidChanged)
            AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioTrackFinished)
            AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioBuffering)

            // The action strings must match what the sleep service and download service broadcast,
            // or these receivers never fire.
            activity?.registerReceiver(sleepCountdownReceiver, IntentFilter("audio.countdown_br"))
            activity?.registerReceiver(sleepTimerFinishReceiver, IntentFilter("sleepTime_timer_finish"))
            activity?.registerReceiver(audioDownloadProgressReceiver, IntentFilter("progress.com.audio.downloadmanager"))
            activity?.registerReceiver(audioIsDownloadedReceiver, IntentFilter(DownloadAudioService.BOOK_DOWNLOADED_KEY))

        } else {
            // The removal mirrors the registration above id for id, so no observer is left holding
            // this fragment after onPause.
            AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioPlay)
            AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioPause)
            AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.playBackIsReady)
            AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioLoading)
            AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioBuffered)
            AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioChangeTrack)
            AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioProgressDidChanged)
            AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioTrackFinished)
            AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioBuffering)

            activity?.unregisterReceiver(sleepCountdownReceiver)
            activity?.unregisterReceiver(sleepTimerFinishReceiver)
            activity?.unregisterReceiver(audioDownloadProgressReceiver)
            activity?.unregisterReceiver(audioIsDownloadedReceiver)

        }
    }


    /**
     * The download button and the progress frame swap places, so exactly one of them is visible at
     * a time.
     */
    private fun hideDownloadingProgress() {
        downloadingFrame.visibility = View.GONE
        downloadButton?.visibility = View.VISIBLE
    }

    /**
     * Shows the cancelable progress ring in place of the download button.
     */
    private fun showDownloadingProgress() {
        downloadingFrame.visibility = View.VISIBLE
        downloadButton?.visibility=View.GONE
    }

    /**
     * Every clickable view in the layout routes here and is told apart by its view id; several ids
     * map to the same action, such as the three play buttons.
     */
    override fun onClick(v: View) {
        val id = v.id
        // The full, mini and any playBtn control all share one toggle, so their icons change
        // together.
        if(id == R.id.btn_play_mini|| id == R.id.btn_play|| id == R.id.playBtn)
            togglePlayPause(v)
        else if (id == R.id.btn_forward)
            MediaController.instance.playNextSong()
        else if (id == R.id.btn_backward)
            MediaController.instance.playPreviousSong()
        else if(id == R.id.minimize){
            (activity as MainActivity).slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)

        }
        else if(id == R.id.tocContainer && book != null)
            (activity as MainActivity).setPlayListFragment(book!!)
        else if(id == R.id.speedFrame)
            showSpeedDialog()
        else if(id == R.id.sleepFrame){
            // Sample tracks do not offer a sleep timer while the player is shown, so a toast
            // appears instead of the dialog.
            if (updateCurrentTrack(currentTrack)) {
                if (currentTrack!!.isSample&&fragmentIsShown) {
                    Toast.makeText(activity, getString(R.string.useSampleBook), Toast.LENGTH_SHORT).show()
                    return
                }
            }
            showSleepDialog()
        }else if(id == R.id.buySampleBook ) {
            val activity = activity
            val helper = BooksSQLiteHelper(activity)
            // Reads the book row from SQLite to see whether the user already owns it; only
            // non-owners are sent to the basket.
            val book = helper.getBookWithID(currentTrack!!.bookId)
            if (!updateCurrentTrack(currentTrack) || book == null) return
            if (!book.isOwner)
                try {
                    // Any failure while adding to the basket is printed and ignored, so the player
                    // keeps running.
                    ProductOverviewFragment.addToBasket(requireActivity(),currentTrack!!.bookId,fragmentIsShown)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
        }else if(id == R.id.closeAudioPlayerQuick){
            // Stops playback and cleans up the player through the service's static helper.
            AudioPlayerService.stopAndCleanSoundPlayer()
        } else if (id==R.id.coverView){
            // Tapping the cover opens the book's product page and collapses the sliding panel so
            // that page is visible.
            if (updateCurrentTrack(currentTrack)) {
                val manger = FragmentCentralManger(requireActivity())
                manger.replaceFragment(ProductOverviewFragment.newInstance(currentTrack!!.bookId, false))
                (activity as MainActivity).slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
            }

        } else if (id == R.id.drivingMode)
            openDrivingMode()
        else if (id == R.id.btn_next15 || id == R.id.nextSecBtn) {
            // Forward and backward seek controls exist in both the full and the small player and
            // share handlers.
            MediaController.instance.secNextSong()
        } else if (id == R.id.btn_pre15 || id == R.id.prevSecBtn || id == R.id.player_previous_smallplayer)
            MediaController.instance.secPrevSong()
        else if (id == R.id.downloadingFrame){
            // Cancelling a download both tells the download service by broadcast and removes the
            // track from the queue table, keyed by the track's uniqId.
            context?.sendBroadcast(Intent(DownloadAudioService.DOWNLOAD_AUDIO_FILE_CANCEL).putExtra("UNIQUE_ID",currentTrack?.uniqId))
            DownloadQueueTableHelper.getInstance(context).deleteFromQueue(currentTrack?.uniqId)
        }else if (id == R.id.downloadBtn){
            // A stored track asks before deletion; otherwise the ring is shown at once and the
            // download request is handed to SoundPlayRepository.
            if (AudioPreference.trackIsExist(book?.bookId, currentTrack?.trackId))
                showDeleteConfirmDialog()
            else {
                showDownloadingProgress()
                SoundPlayRepository(requireContext()).downloadAudioDetail(currentTrack)
            }
        }
    }

    /**
     * A new sheet replaces any earlier reference, so only the latest sheet receives forwarded
     * notifications.
     */
    fun openDrivingMode() {
        drivingSheet=DrivingModeSheet(this)
        drivingSheet?.show(childFragmentManager,tag)
    }

    /**
     * Inflates the layout, resolves the book if only a track was given, binds the views, then
     * picks the layout mode and the loading state.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_audio_player, container, false)
        // When a factory supplied only a track, the book record is loaded from SQLite by the
        // track's bookId.
        if (book == null) {
            if (updateCurrentTrack(currentTrack))
                book = BooksSQLiteHelper(App.applicationContext).getBookWithID(currentTrack!!.bookId)
        }

        bindViews(v)
        var label = ""
        // With a track present, the playlist for its book is loaded and the speed control shows
        // either its icon for the default speed or the stored speed label.
        if (updateCurrentTrack(currentTrack)) {
            refreshTrackView(currentTrack)
            AudioPlayListRepo.getListFromDB(App.applicationContext, currentTrack!!.bookId)
            if (SpeedUtils.isSpeedDefault())
                resetSpeedDisplay()
            else{
                label = getString(SpeedUtils.getSpeedPlayerLabel())
                setSpeedText(label)
            }
        }
        // Layout priority is sample first, then podcast, then full playlist.
        var showSample = false
        if (updateCurrentTrack(currentTrack) && currentTrack!!.isSample) {
            showSample = true
            showSampleLayout()
        }

        if (!showSample &&book!=null&&book!!.isPodcast) {
            showPodcastLayout()
        }else if (!showSample)
            showPlayListLayout()

        // When the shown track is the one playing and it is paused, its position is drawn right
        // away with no loading overlay.
        val mediaController = MediaController.instance
        if (mediaController.playingSongDetail?.uniqId == currentTrack?.uniqId
            && mediaController.isAudioPaused
        ) {
            setLoadingVisible(false)
            updateProgress(mediaController.playingSongDetail)
        } else if (updateCurrentTrack(currentTrack)&&!AudioPreference.trackIsExist(currentTrack!!.bookId, currentTrack!!.trackId)) {
            // For a track that is not stored locally, the overlay is shown only while nothing is
            // playing.
            if (MediaController.instance.isPlayingAudio)
                setLoadingVisible(false)
            else
                setLoadingVisible(true)
        }
        // A stored track never shows the loading overlay, whatever the checks above decided.
        if (updateCurrentTrack(currentTrack) && AudioPreference.trackIsExist(currentTrack!!.bookId, currentTrack!!.trackId)) {
            setLoadingVisible(false)
        }
        return v
    }

    /**
     * Showing is refused for a locally stored track. Hiding uses INVISIBLE, so the overlay keeps
     * its layout space.
     */
    private fun setLoadingVisible(show: Boolean) {
        if(show){
            if (updateCurrentTrack(currentTrack)&&
                AudioPreference.trackIsExist(currentTrack?.bookId, currentTrack?.trackId)) {
                    return
            }
            setLoadingVisible(false)
            loadingContainer?.visibility= View.VISIBLE
        }else
             loadingContainer?.visibility= View.INVISIBLE
    }

    /**
     * Swaps the sleep icon for its text label; AtTheEnd only arms the end-of-track flag, and every
     * other option starts the timer service with its value.
     */
    private fun applySleepOption(selectedItem: PlaybackSleepActionItem) {
        sleepIcon?.visibility = View.GONE
        sleepValue?.visibility = View.VISIBLE
        setSleepText(selectedItem.name)
        val sleepTime = SleepUtils.getSleepValue(selectedItem)
        if (selectedItem == PlaybackSleepActionItem.AtTheEnd)
            MediaController.IS_END_OF_FILE = true
        else
            startSleepService(sleepTime)
    }

    /**
     * The timer length travels to the service in the "SELECTED_TIME" extra.
     */
    private fun startSleepService(time: Int) {
        val intent = Intent(activity, PlayerSleepControlService::class.java)
        intent.putExtra("SELECTED_TIME", time)
        requireActivity().startService(intent)
    }

    /**
     * Looks up every view, sets fonts, scales and listeners, applies the panel's current state and
     * attaches the panel slide listener. It must run before any refresh method, because those
     * methods use the fields assigned here.
     */
    fun bindViews(v: View) {
        downloadingFrame = v.findViewById(R.id.downloadingFrame)
        circleProgress = v.findViewById(R.id.circleProgress)
        val coverBackground: RelativeLayout = v.findViewById(R.id.coverBackground)
        coverImage = v.findViewById(R.id.image_songAlbumbg_mid)
        bookName = v.findViewById(R.id.bookName)
        buySampleLayout = v.findViewById(R.id.buySampleBook)
        coverView = v.findViewById(R.id.coverView)

        speedValue = v.findViewById(R.id.speedValue)
        sleepValue = v.findViewById(R.id.sleepValue)

        bookName.isSelected = true
        currentTime = v.findViewById<View>(R.id.currentTime) as TextView
        totalTime = v.findViewById<View>(R.id.totalTime) as TextView
        bookName.typeface = FontHelper.getMainBoldFont(activity)
        totalTime!!.typeface = FontHelper.mainFont(activity)
        currentTime!!.typeface = FontHelper.mainFont(activity)
        btnNext15 = v.findViewById<View>(R.id.btn_next15) as ImageView
        btnPre15 = v.findViewById<View>(R.id.btn_pre15) as ImageView
        btnBackward = v.findViewById<View>(R.id.btn_backward) as ImageView
        btnForward = v.findViewById<View>(R.id.btn_forward) as ImageView
        btnPlay = v.findViewById(R.id.btn_play)
        btnPlayMini = v.findViewById(R.id.btn_play_mini)

        speedIcon = v.findViewById<View>(R.id.speedIcon) as ImageView
        sleepIcon = v.findViewById<View>(R.id.sleepIcon) as ImageView
        downloadButton = v.findViewById<View>(R.id.downloadBtn) as ImageView
        downloadLayout = v.findViewById(R.id.downloadLayout)




        trackName = v.findViewById<View>(R.id.track_name) as TextView
        narrator = v.findViewById<View>(R.id.narrator) as TextView
        minimizeButton = v.findViewById<View>(R.id.minimize) as ImageView
        trackName?.isSelected = true
        tocContainer = v.findViewById(R.id.tocContainer)


        val btnClose = v.findViewById<View>(R.id.closeAudioPlayerQuick) as ImageView

        val progressContainer = v.findViewById<View>(R.id.progressContainer) as LinearLayout


        trackName!!.typeface = FontHelper.mainFont(activity)
        narrator!!.typeface = FontHelper.mainFont(activity)

        loadingContainer = v.findViewById<View>(R.id.loading_container) as RelativeLayout

        seekAudioBar = v.findViewById(R.id.seekAudio)
        // Both bars use SEEK_SCALE as max, so one progress value and one fraction conversion serve
        // both.
        seekAudioBar!!.max = SEEK_SCALE

        val progressBar = v.findViewById<View>(R.id.progressBar) as SeekBar
        progressSeekBar = progressBar
        progressSeekBar!!.max = SEEK_SCALE
        seekAudioBar?.progressDrawable?.setColorFilter(ContextCompat.getColor(requireActivity(),R.color.blue_v6), PorterDuff.Mode.SRC_IN);
        // The thumb tint is applied only on API 16 and above.
        if (Build.VERSION.SDK_INT >= 16)
            progressSeekBar?.thumb?.setColorFilter(ContextCompat.getColor(requireContext(),R.color.blue_v6), PorterDuff.Mode.SRC_IN);
        progressSeekBar!!.setOnSeekBarChangeListener(this)
        // Download controls are hidden for sample tracks and for tracks with an empty file URL.
        if (currentTrack?.fileUrl?.isEmpty() == true || currentTrack?.isSample == true)
            downloadLayout?.visibility = View.GONE
        val speedFrame = v.findViewById<View>(R.id.speedFrame)
        val sleepFrame = v.findViewById<View>(R.id.sleepFrame)
        // The speed control appears only when SpeedUtils allows speed changes.
        if (SpeedUtils.isAllowToUseSpeed())
            speedFrame.visibility = View.VISIBLE
        else
            speedFrame.visibility = View.GONE

        updateDownloadIcon()

        btnPre15!!.setOnClickListener(this)
        btnNext15!!.setOnClickListener(this)
        speedFrame.setOnClickListener(this)
        coverView.setOnClickListener(this)
        sleepFrame!!.setOnClickListener(this)
        downloadButton!!.setOnClickListener(this)
        downloadingFrame.setOnClickListener(this)
        btnForward!!.setOnClickListener(this)
        btnBackward!!.setOnClickListener(this)
        minimizeButton!!.setOnClickListener(this)

        tocContainer!!.setOnClickListener(this)
        buySampleLayout!!.setOnClickListener(this)
        btnClose.setOnClickListener(this)
        updatePlayPauseIcons()

        bookNameQuick = v.findViewById<View>(R.id.bookNameQuick) as TextView
        bookNameQuick!!.typeface = FontHelper.mainFont(activity)
        bookNameQuick!!.isSelected = true
        halfTopPlayerLayout = v.findViewById(R.id.layout_of_half_top_player)
        toolbarLayout = v.findViewById<View>(R.id.layoutOfAudioPlayerToolbar) as RelativeLayout
        (v.findViewById<View>(R.id.player_previous_smallplayer) as ImageView).setOnClickListener(this)
        v.findViewById<View>(R.id.drivingMode).setOnClickListener(this)
        // Tapping the collapsed bar expands the panel and swaps the collapsed header for the full
        // toolbar.
        halfTopPlayerLayout!!.setOnClickListener {
            val mainActivity = activity as MainActivity
            mainActivity.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)
            halfTopPlayerLayout!!.visibility = View.INVISIBLE
            toolbarLayout!!.visibility = View.VISIBLE
        }

        btnPlay.setOnClickListener(this)
        btnPlayMini.setOnClickListener(this)

        // The host must be MainActivity, because its sliding panel decides which header is shown
        // first; any other host fails this cast.
        val mainActivity = activity as MainActivity
        if (mainActivity.slidingUpPanelLayout.panelState ==
            SlidingUpPanelLayout.PanelState.EXPANDED
        ) {
            setExpandedPlayer()
        } else {
            setCollapsedPlayer()
        }

        //register listeners
        mainActivity.slidingUpPanelLayout.setPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            // Partial slides are ignored while the fragment is detached from events.
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                if (!fragmentIsShown)
                    return
                // Between 0 and 1 the collapsed bar fades as the panel opens; for example, offset
                // 0.3 gives alpha 0.7.
                if (slideOffset > 0 && slideOffset < 1) {
                    toolbarLayout?.visibility = View.INVISIBLE
                    halfTopPlayerLayout?.visibility=View.VISIBLE
                    halfTopPlayerLayout?.alpha=1-slideOffset
                    (activity as MainActivity).startAnimationForFragment(slideOffset)
                }
            }

            // Fully expanded runs the activity animation at its end value and shows the toolbar
            // header.
            override fun onPanelExpanded(panel: View) {
                (activity as MainActivity).startAnimationForFragment(1f)
                setExpandedPlayer()
            }

            override fun onPanelCollapsed(panel: View) {
                setCollapsedPlayer()
            }

            override fun onPanelAnchored(panel: View) {
            }

            override fun onPanelHidden(panel: View) {
            }
        })

        // Draws the titles and cover once the views exist.
        updateTrackInfo(currentTrack)
    }

    /**
     * Shows the speed as text in place of its icon.
     */
    internal fun setSpeedText(text: String) {
        speedValue?.text = PersianClass.farsiNumbers(text)
        speedIcon?.visibility= View.GONE
        speedValue?.visibility= View.VISIBLE
    }

    /**
     * Only sets the text; visibility is handled by applySleepOption and resetSleepDisplay.
     */
    internal fun setSleepText(text: String?) {
        sleepValue?.text = text
    }


    /**
     * Clears the label and shows the icon again, which marks the default speed.
     */
    internal fun resetSpeedDisplay() {
        speedValue?.text=""
        speedIcon?.visibility = View.VISIBLE
        speedValue?.visibility= View.GONE
    }


    /**
     * Hides the sleep label and shows the icon again; the label text itself is left as it was.
     */
    internal fun resetSleepDisplay() {
        sleepValue?.visibility=View.GONE
        sleepIcon?.visibility=View.VISIBLE
    }

    /**
     * Collapsed state shows the small header bar and hides the toolbar.
     */
    fun setCollapsedPlayer() {
        if (!fragmentIsShown)
            return
        halfTopPlayerLayout!!.visibility = View.VISIBLE
        toolbarLayout!!.visibility = View.INVISIBLE
    }

    /**
     * Expanded state hides the small header bar and shows the toolbar.
     */
    fun setExpandedPlayer() {
        if (!fragmentIsShown)
            return
        halfTopPlayerLayout!!.visibility = View.INVISIBLE
        toolbarLayout!!.visibility = View.VISIBLE
    }


    /**
     * Sample mode: skip buttons off, playlist hidden, purchase entry shown.
     */
    internal fun showSampleLayout() {
        setSkipButtonsEnabled(false)
        tocContainer?.visibility = View.GONE
        buySampleLayout?.visibility=View.VISIBLE
    }

    /**
     * Podcast mode: skip buttons off, and both the playlist and purchase entries hidden.
     */
    internal fun showPodcastLayout() {
        setSkipButtonsEnabled(false)
        tocContainer?.visibility = View.GONE
        buySampleLayout?.visibility=View.GONE
    }

    /**
     * Shows the seek bar together with both time labels.
     */
    fun showSeekBar() {
        progressSeekBar?.visibility=View.VISIBLE
        currentTime?.visibility=View.VISIBLE
        totalTime?.visibility=View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Detaches every observer and receiver so no event reaches this view while it is not resumed.
     */
    override fun onPause() {
        super.onPause()
        manageReceiver( false)

    }

    /**
     * Ignores its arguments and reads the player directly; milliseconds are divided by 1000 before
     * formatting, so 95000 ms becomes 95 seconds.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val currentTimeFormat =
            TimeConverterUtil.convertToHumanReadable((MediaController.instance.audioPlayer?.currentPosition!! / 1000).toInt())
        val totalTimeFormat =
            TimeConverterUtil.convertToHumanReadable((MediaController.instance.audioPlayer?.duration!! / 1000).toInt())
        currentTime?.text = PersianClass.farsiNumbers(currentTimeFormat)
        totalTime?.text = PersianClass.farsiNumbers(totalTimeFormat)
    }

    /**
     * Reattaches observers, drops the loading overlay once the controller is done preparing,
     * redraws from the playing track and logs an open event.
     */
    override fun onResume() {
        super.onResume()
        manageReceiver( true)
        if (MediaController.instance.isPreparing == false) {
            showSeekBar()
            setLoadingVisible(false)
        }
        // The view is redrawn from what MediaController is playing, which may differ from the
        // track this fragment was created with.
        refreshTrackView(MediaController.instance.playingSongDetail)
        CoreAnalyticsHandler.sendEventToAnalytics(activity, AnalyticEventName.AudioPlayerOpen.name)
    }

    /**
     * Writes one constant string pair into the saved state before the superclass saves its own
     * state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(outState)
    }

    /**
     * While the user drags, the controller is told the progress is being changed by hand.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        MediaController.instance.setChangeProgressByUser(true)
    }

    /**
     * On release, the bar value becomes a fraction for seeking; for example, 250 / 1000 gives
     * 0.25.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        MediaController.instance.setChangeProgressByUser(false)
        MediaController.instance.seekToProgress(seekBar.progress.toFloat() / SEEK_SCALE)
    }


    companion object {

        /**
         * Resolution of both progress bars; a track fraction of 0.0 to 1.0 maps to 0 to 1000.
         */
        const val SEEK_SCALE = 1000
        /**
         * All four factories set fields directly and leave the Bundle empty, so the values exist
         * only on this instance.
         */
        fun newInstance(book: HoldBook, mediaTrack: MediaTrack): SoundPlayerFragment {
            val fragment = SoundPlayerFragment()
            fragment.currentTrack=mediaTrack
            fragment.book = book
            fragment.arguments = Bundle()
            return fragment
        }
        /**
         * Shows whatever MediaController is playing; book is resolved later from the database in
         * onCreateView.
         */
        fun newInstance(): SoundPlayerFragment {
            val fragment = SoundPlayerFragment()
            fragment.currentTrack=MediaController.instance.playingSongDetail
            fragment.arguments = Bundle()
            return fragment
        }
        fun newInstance(mediaTrack: MediaTrack): SoundPlayerFragment {
            val fragment = SoundPlayerFragment()
            fragment.currentTrack=mediaTrack
            fragment.arguments = Bundle()
            return fragment
        }

        fun newInstance(book: HoldBook): SoundPlayerFragment {
            val fragment = SoundPlayerFragment()
            fragment.currentTrack=MediaController.instance.playingSongDetail
            fragment.book = book
            fragment.arguments = Bundle()
            return fragment
        }
    }
    /**
     * On a finished download the ring is hidden and the icon redrawn, unless the playlist screen
     * is visible.
     */
    private val audioIsDownloadedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if(FragmentMediaPlayList.isVisible)return
            hideDownloadingProgress()
            updateDownloadIcon()
        }
    }
}
