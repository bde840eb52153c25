/*
 * Plays one video full-screen in landscape with ExoPlayer. The source is a locally stored track
 * file, a URL fetched through the repository, or a direct URI passed in the launch intent.
 * onCreate parses the intent extras, then initViews resolves the start position from the track's
 * saved progress, builds the player and calls play, which picks a source and hands it to playUri.
 * Progress is written to AudioPreference each time playback starts or stops, and again when the
 * player is released in onDestroy. The track must be set before initViews, because both
 * resolveStartPosition and play read it.
 */
package com.welnonex

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.App
import com.briteTec.manager.AudioPlayerService
import com.briteTec.manager.AudioPreference
import com.briteTec.manager.MediaController
import com.fennodor.AnalyticEventName
import com.fennodor.CoreAnalyticsHandler
import com.fennodor.superToast.SToastType
import com.fennodor.superToast.ToastBuilder
import com.soldaria.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.EventLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixritix.VideoPlayRepository
import com.zenlaVex.MediaSourceExtractor
import fennodor.bookModule.ReadingDataHandler
import fennodor.bookModule.helper.CoreMediaContentHelper
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.model.MediaTrack

class VideoPlayerActivity : AppCompatActivity() {

  private lateinit var playerView: PlayerView
  lateinit var centerLoading: ProgressBar

  private var player: SimpleExoPlayer? = null
  /**
   * Offset in milliseconds that playUri seeks to; it is set only once, in resolveStartPosition.
   */
  private var startPositionMs: Int = 0

  private var directVideoUri: Uri? = null
  private var track: MediaTrack? = null

  private var repository: VideoPlayRepository? = null

  private fun buildMediaSource(uri: Uri): MediaSource {
    return MediaSourceExtractor.createMediaSource(this, uri)
  }

  private fun showLoading(show: Boolean) {
    if (show)
      centerLoading.visibility = View.VISIBLE
    else
      centerLoading.visibility = View.GONE
  }

  /**
   * Must run before play, because playUri acts only when player is non-null.
   */
  private fun initPlayer() {
    val trackSelector = DefaultTrackSelector(this)
    // Caps the selected video tracks at standard definition.
    trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())

    player = SimpleExoPlayer.Builder(this)
      .setTrackSelector(trackSelector).build()

    playerView.player = player

    val eventLogger = EventLogger(trackSelector)
    player?.addAnalyticsListener(eventLogger)
    // Toggles the loading spinner, saves progress when playback starts or stops, and updates the
    // book status when playback ends.
    player?.addListener(PlaybackStateListener())

  }

  /**
   * Converts saved seconds to milliseconds; for example, 90 becomes 90000. A negative value gives
   * 0, and 0 leaves the current value unchanged. With no track, the result is 0.
   */
  private fun resolveStartPosition() {
    if (track != null) {
      if (track!!.audioProgressSec != 0) {
        startPositionMs = when {
          track!!.audioProgressSec >= 0 -> {
            track!!.audioProgressSec * 1000
          }
          else -> 0
        }
      }
    }else
        startPositionMs = 0
  }

  /**
   * Order matters: the views must exist before initPlayer attaches the player to playerView, and
   * the start position must be resolved before play seeks to it.
   */
  private fun initViews() {
    playerView = findViewById(R.id.player_view)
    centerLoading = findViewById(R.id.centerLoading)

    resolveStartPosition()
    initPlayer()
    play()
  }

  private fun playFromPath(path: String?) {
    path?.let {
      playUri(Uri.parse(it))
    }
  }

  /**
   * Works asynchronously: the repository later calls either newUrl, which starts playback, or
   * onError, which only shows a toast. A null track or repository does nothing.
   */
  private fun fetchTrackUrl(track: MediaTrack?) {
    track?.let {
      repository?.getVideoUrl(it, object : CoreMediaContentHelper.GetUrlInterface {
        override fun newUrl(url: String) {
          playUri(Uri.parse(url))
        }

        override fun onError() {
          showFailToast(getString(R.string.errorWhileGetUrl))
        }
      })
    }
  }

  /**
   * saveProgress runs before release because it reads the player's state. Clearing player makes
   * any repeated call a no-op.
   */
  private fun releasePlayer() {
    player?.let {
      saveProgress()
      it.release()
      player = null
    }
  }

  /**
   * Saves only while media is ready or buffering, not after it ended. The position is truncated
   * to whole seconds, e.g. 90500 ms becomes 90.
   */
  private fun saveProgress() {
    if (player != null && (player!!.playbackState == Player.STATE_READY || player!!.playbackState == Player.STATE_BUFFERING)) {
      // save progress
      track?.let {
        it.audioProgressSec = ((player?.currentPosition ?: 0L) / 1000).toInt()
        // Stores the track with its updated second count, then recalculates its percent read.
        AudioPreference.saveLastSong(this, it)
        AudioPreference.saveLastSongPosition(this, it)
        AudioPreference.calculatePercentRead(App.applicationContext, it)
      }
    }
  }


  /**
   * Inner class, so it can reach the activity's track, showLoading and saveProgress.
   */
  private inner class PlaybackStateListener : Player.EventListener {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

      when (playbackState) {
        Player.STATE_IDLE -> {

        }
        Player.STATE_BUFFERING -> {
          showLoading(true)
        }
        Player.STATE_READY -> {
          showLoading(false)
        }
        Player.STATE_ENDED -> {
          // These flags differ from the ones playUri sends when playback starts.
          ReadingDataHandler(App.applicationContext).setBookStatus(track?.bookId,
            false,
            true,
            false)
        }
      }
    }

    /**
     * Fires on both play and pause, so progress is saved at each transition.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
      saveProgress()
    }
  }


  private fun setupFullscreen() {
    this.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN)

    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    setupFullscreen()
    super.onCreate(savedInstanceState)
    setContentView(R.layout.video_activity)
    CoreAnalyticsHandler.sendEventToAnalytics(this, AnalyticEventName.VideoPlayerOpen.name)

    // This URI is used only when no track extra is present, because play checks for a track first.
    if (intent.hasExtra(VIDEO_DIRECT_URI_KEY)) {
      directVideoUri = Uri.parse(intent.getStringExtra(VIDEO_DIRECT_URI_KEY))
    }

    if (intent.hasExtra(VIDEO_TRACK_KEY)) {
      // The track is deserialised from JSON with Gson; if the extra is absent, track stays null.
      track = Gson().fromJson<MediaTrack>(intent.getStringExtra(VIDEO_TRACK_KEY),
        object : TypeToken<MediaTrack>() {}.type)
    }

    if (intent.hasExtra(VIDEO_BOOK_KEY)) {
      val book = Gson().fromJson<HoldBook>(intent.getStringExtra(VIDEO_BOOK_KEY),
        object : TypeToken<HoldBook>() {}.type)
    }

    repository = VideoPlayRepository(this)

    repository?.getLastPositionFromServer(track?.bookId)

    initViews()
  }

  /**
   * Releasing the player here also saves the last position.
   */
  override fun onDestroy() {
    super.onDestroy()
    releasePlayer()
  }

  override fun onPause() {
    super.onPause()
    manageReceiver(false)
  }

  override fun onResume() {
    super.onResume()
    manageReceiver(true)
  }

  fun manageReceiver(isRegister: Boolean) {

  }

  override fun onStart() {
    super.onStart()

  }

  override fun onStop() {
    super.onStop()

  }

  /**
   * Clears the shared audio player and its notification first. A downloaded file is preferred over
   * fetching a URL. With no track, the direct URI is used, and with neither, nothing plays.
   */
  fun play() {
    MediaController.getInstance().cleanupPlayer(true, true)
    AudioPlayerService.closeNotificationPlayer()
    if (track != null) {

      if (AudioPreference.trackIsExist(track!!.bookId, track!!.trackId)) {
        playFromPath(AudioPreference.getAudioFilePath(track!!.bookId, track!!.trackId))
      } else {
        fetchTrackUrl(track)
      }
    } else if (directVideoUri != null)
      playUri(directVideoUri!!)
  }

  /**
   * The seek targets window 0 at startPositionMs, and playWhenReady makes playback begin once
   * preparation finishes. The book status is marked even if player is null.
   */
  private fun playUri(uri: Uri) {
    val mediaSource = buildMediaSource(uri)
    player?.let {
      it.playWhenReady = true
      it.setMediaSource(mediaSource)
      it.seekTo(0, startPositionMs.toLong())
      it.prepare()
    }

    track?.let {
      ReadingDataHandler(App.applicationContext).setBookStatus(it.bookId, true, false, false)
    }
  }

  companion object {
    /**
     * Intent extra keys: the direct URI string, the track JSON and the book JSON.
     */
    const val VIDEO_DIRECT_URI_KEY = "direct_video"
    const val VIDEO_TRACK_KEY = "track"
    const val VIDEO_BOOK_KEY = "book"
  }

  fun showFailToast(message: String) {
    val builder = ToastBuilder(this)
    builder.setMessage(builder, message)

    val toast = builder.build()
    toast.show(SToastType.ERROR)

  }

  fun setEndStudyState(mediaTrack: MediaTrack?, endPercent: Int) {

  }

}
