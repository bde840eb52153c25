/*
 * Runs audio playback as a foreground media browser service. It publishes a media session, keeps a
 * media-style notification with previous, play/pause, next and close buttons, and pauses or
 * resumes the shared MediaController on audio focus and call-state changes. Playback events from
 * AudioNotificationManager reach didReceivedNotification, and the track-change, play, pause and
 * buffered events rebuild the notification. Notification buttons return as service intents to
 * onStartCommand, which sends pause and play through the session's transport controls to
 * mediaSessionCallback and sends skips straight to MediaController. The session and the
 * pausedByPhone flag are shared by these paths, and onCreate builds the session before any intent
 * is handled.
 */
package com.briteTec.manager

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.app.NotificationCompat
import androidx.media.session.MediaButtonReceiver
import com.welnonex.MainActivity
import com.briteTec.phonemidea.AudioPlayerUtility
import com.briteTec.utils.SpeedUtils
import com.fennodor.helpers.FrescoLoader
import com.fennodor.helpers.KeyMapper
import com.soldaria.R
import com.dorririx.PaletteHelper
import fennodor.bookModule.model.MediaTrack
import java.io.IOException

class AudioPlayerService : MediaBrowserServiceCompat(), AudioManager.OnAudioFocusChangeListener, AudioNotificationManager.NotificationCenterDelegate {
   /**
    * Created in initMediaSession from onCreate and released in onDestroy. Every use goes through
    * ?., so a call made while it is null is skipped.
    */
   private var mediaSession:     MediaSessionCompat? = null
   private var phoneStateListener: PhoneStateListener? = null
   /**
    * Set only when a ringing or active call pauses audio that was playing. The idle branch of the
    * call listener checks it so it resumes only what a call stopped.
    */
   private var pausedByPhone = false

   /**
    * The notification is rebuilt only when a track comes with the event. On audioPlay the stored
    * speed for the track's book is applied, and obj!! makes audioPlay throw if it arrives without
    * a track. A stored "0" skips the speed change. A null stored value passes the != "0" test, so
    * SpeedUtils.getSpeed("0") is applied.
    */
   override fun didReceivedNotification(id: Int, obj: MediaTrack?) {

      if ((id == AudioNotificationManager.audioChangeTrack || id == AudioNotificationManager.audioPlay || id == AudioNotificationManager.audioPause || id == AudioNotificationManager.audioBuffered) && obj != null) {
         refreshNotification(obj)
      }

      if (id == AudioNotificationManager.audioPlay) {
         val value = AudioPreference.getSpeed(applicationContext, obj!!.bookId)
         if (value != "0") {
            try {
               MediaController.instance.setSpeed(SpeedUtils.getSpeed(value ?: "0"))
            } catch (e: IOException) {
               e.printStackTrace()
            }
         }
      }

      // stopForeground(true) removes the notification and leaves foreground state. The service
      // itself is not stopped here.
      if (id == AudioNotificationManager.audioClose || id == AudioNotificationManager.audioNotificationClose) {
         stopForeground(true)
      }
   }

   /**
    * Registered in onCreate for the "audio.countdown_finish" broadcast. It pauses playback, then
    * sends "sleepTime_timer_finish" so other components can react to the timer's end.
    */
   private val finishTimerReceiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
         MediaController.instance.pauseAudio()

         sendBroadcast(Intent("sleepTime_timer_finish"))
      }
   }

   /**
    * Subscribes to all seven playback events, the timer broadcast and call state before building
    * the session. onDestroy undoes each of these registrations.
    */
   override fun onCreate() {
      super.onCreate()

      val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

      AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioPause)
      AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioPlay)
      AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioChangeTrack)
      AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioLoading)
      AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioClose)
      AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioNotificationClose)
      AudioNotificationManager.getInstance().addObserver(this, AudioNotificationManager.audioBuffered)

      registerReceiver(finishTimerReceiver, IntentFilter("audio.countdown_finish"))

      listenPhoneState()

      initMediaSession()
   }

   override fun onDestroy() {
      super.onDestroy()

      unlistenPhoneState()

      AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioChangeTrack)
      AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioLoading)
      AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioPlay)
      AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioPause)
      AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioClose)
      AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioNotificationClose)
      AudioNotificationManager.getInstance().removeObserver(this, AudioNotificationManager.audioBuffered)

      unregisterReceiver(finishTimerReceiver)

      // The session is deactivated and marked STOPPED before release, so connected controllers see
      // a stopped state before the session goes away.
      mediaSession?.isActive = false
      updatePlaybackState(PlaybackStateCompat.STATE_STOPPED)
      mediaSession?.release()

      stopForeground(true)
   }

   private val mediaSessionCallback = object : MediaSessionCompat.Callback() {

      override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
         return super.onMediaButtonEvent(mediaButtonEvent)
      }

      // Audio focus is requested first. If it is denied, the session is not activated, its state
      // and metadata are not updated, and playback is not resumed.
      override fun onPlay() {
         super.onPlay()

         if (!requestFocus()) {
            return
         }

         mediaSession?.let {
            it.isActive = true
         }
         updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
         updateMetadata()

         // Only paused audio is resumed. If nothing is paused, the session still reports PLAYING,
         // but no playback is started here.
         if (MediaController.instance.isAudioPaused) {
            MediaController.instance.resumeAudio()
         }
      }

      // The player is paused only when it is playing, but PAUSED is always published, so the
      // session state matches the notification request.
      override fun onPause() {
         super.onPause()
         if (MediaController.instance.isPlayingAudio) {
            MediaController.instance.pauseAudio()
         }
         updatePlaybackState(PlaybackStateCompat.STATE_PAUSED)
      }

      // Seek and play-from-id add nothing to the base callback, so the session takes no action of
      // its own on them.
      override fun onSeekTo(pos: Long) {
         super.onSeekTo(pos)
      }

      override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
         super.onPlayFromMediaId(mediaId, extras)
      }
   }

   /**
    * Uses the stream-based focus request with this service as listener, so later focus changes
    * arrive in onAudioFocusChange. Any result other than GRANTED counts as a refusal.
    */
   private fun requestFocus(): Boolean {
      val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

      val result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
      return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
   }

   /**
    * With no current track the service stops itself on the UI thread. Otherwise the intent's
    * action picks the step. Pause and play go through the transport controls into
    * mediaSessionCallback. Skips call MediaController directly. Close cleans the player and posts
    * audioClose, which comes back through didReceivedNotification to stopForeground. Any exception
    * is printed, and START_STICKY is returned on every path.
    */
   @SuppressLint("NewApi")
   override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
      try {
         if (MediaController.instance.playingSongDetail == null) {
            AudioPlayerUtility.runOnUIThread(Runnable { stopSelf() })
            return Service.START_STICKY
         }
         val transportControls = mediaSession?.controller?.transportControls
         val action = intent?.action

         if (action == NOTIFY_SEC_PREVIOUS) {
            MediaController.instance.secPrevSong()
         }
         else if (action == NOTIFY_PAUSE) {
            transportControls?.pause()
         }
         else if (action == NOTIFY_PLAY) {
            transportControls?.play()
         }
         else if (action == NOTIFY_SEC_NEXT) {
            MediaController.instance.secNextSong()
         }
         else if (action == NOTIFY_CLOSE) {
            stopAndCleanSoundPlayer()
         }

         // Each intent also goes to MediaButtonReceiver.handleIntent, which dispatches only
         // ACTION_MEDIA_BUTTON key events to the session. The notification's own actions are not
         // media-button intents, so it ignores them.
         MediaButtonReceiver.handleIntent(mediaSession, intent)
      } catch (e: Exception) {
         e.printStackTrace()
      }
      return Service.START_STICKY
   }

   /**
    * Media buttons reach the session both through the component name and through a broadcast
    * PendingIntent to MediaButtonReceiver. Assigning sessionToken lets browser clients accepted by
    * onGetRoot connect to this session.
    */
   private fun initMediaSession() {
      val mediaButtonReceiver = ComponentName(applicationContext, MediaButtonReceiver::class.java)

      mediaSession = MediaSessionCompat(applicationContext, "LumoraPlayer", mediaButtonReceiver, null)
      mediaSession?.setCallback(mediaSessionCallback)
      mediaSession?.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)

      val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
      mediaButtonIntent.setClass(this, MediaButtonReceiver::class.java)
      val pendingItent = PendingIntent.getBroadcast(this, 0, mediaButtonIntent, 0)
      mediaSession?.setMediaButtonReceiver(pendingItent)

      sessionToken = mediaSession?.sessionToken
   }

   /**
    * A playing state offers pause and toggle. Every other state, including STOPPED, offers play
    * and toggle. Position is reported as unknown with speed 0f.
    */
   private fun updatePlaybackState(state: Int) {
      val playbackState = PlaybackStateCompat.Builder()

      if (state == PlaybackStateCompat.STATE_PLAYING) {
         playbackState.setActions(PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE)
      } else {
         playbackState.setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PLAY_PAUSE)
      }

      playbackState.setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 0f)
      mediaSession?.setPlaybackState(playbackState.build())
   }

   /**
    * Permanent loss pauses only a current, unpaused track. Transient loss pauses unconditionally.
    * Other focus changes are not handled, so regaining focus doesn't resume playback by itself.
    */
   override fun onAudioFocusChange(focusChange: Int) {
      when (focusChange) {
         AudioManager.AUDIOFOCUS_LOSS -> {
            if (MediaController.instance.isCurrentPlaying(MediaController.instance.playingSongDetail)) {
               if (!MediaController.instance.isAudioPaused) {
                  MediaController.instance.pauseAudio()
               }
            }
         }
         AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> MediaController.instance.pauseAudio()
      }
   }

   /**
    * For a sample, the activity gets the book id under "book_id" and under SHOW_PLAYER_KEY, with
    * FLAG_ACTIVITY_NEW_TASK. For any other track, only uniqId is sent under SHOW_PLAYER_KEY.
    */
   private fun buildOpenPlayerIntent(audio: MediaTrack): Intent {
      if (audio.isSample) {
         val intent = Intent(this, MainActivity::class.java)
         intent.putExtra("book_id", audio.bookId)
         intent.putExtra(KeyMapper.SHOW_PLAYER_KEY, audio.bookId)
         intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

         return intent

      } else {
         val intent = Intent(this, MainActivity::class.java)
         intent.putExtra(KeyMapper.SHOW_PLAYER_KEY, audio.uniqId)

         return intent
      }
   }

   /**
    * The action is fixed when the notification is built. While audio plays the button sends
    * NOTIFY_PAUSE, otherwise NOTIFY_PLAY, so each play or pause event rebuilds the notification to
    * flip it.
    */
   private fun buildPlayPauseAction(@IdRes playButtonResId: Int): androidx.core.app.NotificationCompat.Action {
      val intent = Intent(applicationContext, this.javaClass)

      intent.action = if (MediaController.instance.isPlayingAudio)
         NOTIFY_PAUSE
      else
         NOTIFY_PLAY

      // All four button PendingIntents use request code 0 and the same target. They stay distinct
      // only because their intent actions differ.
      val pendingIntent = PendingIntent.getService(applicationContext, 0, intent, 0)

      return androidx.core.app.NotificationCompat.Action(playButtonResId, "", pendingIntent)
   }

   private fun buildSecNextAction(): androidx.core.app.NotificationCompat.Action {
      val nextIntent = Intent(applicationContext, this.javaClass)
      nextIntent.action = NOTIFY_SEC_NEXT

      val pendingIntent = PendingIntent.getService(applicationContext, 0, nextIntent, 0)

      return androidx.core.app.NotificationCompat.Action(R.drawable.ic_sec_next_player, "", pendingIntent)
   }

   private fun buildSecPreviousAction(): androidx.core.app.NotificationCompat.Action {
      val prevIntent = Intent(applicationContext, this.javaClass)
      prevIntent.action = NOTIFY_SEC_PREVIOUS

      val pendingIntent = PendingIntent.getService(applicationContext, 0, prevIntent, 0)

      return androidx.core.app.NotificationCompat.Action(R.drawable.ic_sec_prev_player, "", pendingIntent)
   }

   private fun buildCloseAction(): androidx.core.app.NotificationCompat.Action {
      val intent = Intent(applicationContext, this.javaClass)
      intent.action = NOTIFY_CLOSE

      val pendingIntent = PendingIntent.getService(applicationContext, 0, intent, 0)

      return androidx.core.app.NotificationCompat.Action(R.drawable.ic_close, "", pendingIntent)
   }

   /**
    * A missing cover falls back to the launcher icon decoded from resources. With no current
    * track, the artist, album and title are null.
    */
   private fun updateMetadata() {
      val player = MediaController.instance.playingSongDetail

      val albumArt = player?.coverImage ?: BitmapFactory.decodeResource(this.resources, R.drawable.ic_launcher)

      mediaSession?.setMetadata(MediaMetadataCompat.Builder()
            .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, player?.author)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, player?.bookName)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, player?.trackName)
            .build())
   }

   private fun refreshNotification(playingMediaTrack: MediaTrack) {
      showNotification(playingMediaTrack)
   }

   /**
    * The browser tree is always empty, because null is sent for every parent id.
    */
   override fun onLoadChildren(parentId: String, result: Result<List<MediaBrowserCompat.MediaItem>>) {
      result.sendResult(null)
   }

   /**
    * Only callers from this app's own package get a root. Any other package gets null, which
    * refuses its connection.
    */
   override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
      return if (TextUtils.equals(clientPackageName, packageName)) MediaBrowserServiceCompat.BrowserRoot(getString(R.string.app_name), null) else null
   }

   private val channelIdName = "media_playback_channel"

   /**
    * Runs before every notification build. Creating a channel again with the same id adds no
    * second channel. Low importance keeps the controls silent. Below Android O no channel is
    * needed, so nothing is done.
    */
   private fun createNotificationChannel() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         val context = applicationContext
         val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
         val name = "Lumora player"
         val id = channelIdName
         val description = "Lumora player controls"
         val importance = NotificationManager.IMPORTANCE_LOW
         val mChannel = NotificationChannel(id, name, importance)

         mChannel.description = description
         mChannel.setShowBadge(false)
         mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
         mNotificationManager.createNotificationChannel(mChannel)
      }
   }

   /**
    * Posts the notification at once under id 5 so the service enters the foreground without
    * waiting for an image. The cover then loads asynchronously. On success it is stored on the
    * current track, the session metadata is refreshed, and the same id is posted again with the
    * large icon and a muted palette color. Samples load bookImage; other tracks load the URL from
    * getCoverImageUrl.
    */
   private fun showNotification(playingMediaTrack: MediaTrack) {
      createNotificationChannel()

      val pendingIntent = PendingIntent.getActivity(this, 1, buildOpenPlayerIntent(playingMediaTrack), PendingIntent.FLAG_UPDATE_CURRENT)

      var imageUrl = playingMediaTrack.bookImage

      if (!playingMediaTrack.isSample) {
         imageUrl = playingMediaTrack.getCoverImageUrl(applicationContext, playingMediaTrack.bookId)
      }

      val playButtonResId = if (MediaController.instance.isPlayingAudio) R.drawable.ic_action_pausenotif else R.drawable.ic_action_playnotif

      val builder = androidx.core.app.NotificationCompat.Builder(applicationContext, channelIdName)
      val mediaStyle = NotificationCompat.MediaStyle()
      // The compact-view indices refer to the addAction order below: 0 is previous, 1 is
      // play/pause, 2 is next and 3 is close.
      mediaStyle.setMediaSession(mediaSession?.sessionToken)
            .setShowCancelButton(true)
            .setShowActionsInCompactView(0, 1, 2, 4)
      builder.setStyle(mediaStyle)
      builder.setSmallIcon(R.drawable.play_icon_player)
      builder.setContentIntent(pendingIntent)

      builder.setContentTitle(playingMediaTrack.bookName)
      builder.setContentText(playingMediaTrack.narrator)
      builder.setSubText(playingMediaTrack.trackName)
      builder.setColorized(true)
      builder.setShowWhen(false)
      builder.setWhen(System.currentTimeMillis())
      builder.setVisibility(androidx.core.app.NotificationCompat.VISIBILITY_PUBLIC)
      builder.addAction(buildSecPreviousAction())
      builder.addAction(buildPlayPauseAction(playButtonResId))
      builder.addAction(buildSecNextAction())
      builder.addAction(buildCloseAction())

      // Both startForeground calls use id 5, so the image-loaded build replaces this one instead
      // of adding a second notification.
      startForeground(5, builder.build())

      FrescoLoader.getBitmap(imageUrl, object : FrescoLoader.FrescoBitmapCallback {
         override fun successLoaded(bitmap: Bitmap) {
            MediaController.instance.playingSongDetail?.coverImage = bitmap

            updateMetadata()

            builder.setLargeIcon(bitmap)
            builder.setColor(PaletteHelper.createPaletteSync(bitmap).getMutedColor(ContextCompat.getColor(applicationContext, R.color.dark_gray_v6)))

            startForeground(5, builder.build())
         }
      })
   }

   /**
    * Ringing and active-call states pause a current, unpaused track and set pausedByPhone. The
    * idle state resumes only when all of these hold: pausedByPhone is set, isCurrentPlaying is
    * false, audio is paused, and the stored track exists and is not a sample. Only then is the
    * flag cleared, so for a sample it stays set.
    */
   private fun listenPhoneState() {
      try {

         phoneStateListener = object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, incomingNumber: String?) {
               if (state == TelephonyManager.CALL_STATE_RINGING) {
                  // Phone is ringing
                  if (MediaController.instance.isCurrentPlaying(MediaController.instance.playingSongDetail)) {
                     if (!MediaController.instance.isAudioPaused) {
                        MediaController.instance.pauseAudio()
                        pausedByPhone = true
                     }
                  }
               } else if (state == TelephonyManager.CALL_STATE_IDLE) {

                  // Phone idle: resume what the call paused
                  if (pausedByPhone) {
                     if (!MediaController.instance.isCurrentPlaying(MediaController.instance.playingSongDetail)) {
                        if (MediaController.instance.isAudioPaused) {
                           if (AudioPreference.getPlayingMediaTrack() != null) {
                              if (!AudioPreference.getPlayingMediaTrack()!!.isSample) {
                                 MediaController.instance.resumeAudio()
                                 pausedByPhone = false
                              }
                           }
                        }
                     }
                  }

               } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                  // Call active
                  if (MediaController.instance.isCurrentPlaying(MediaController.instance.playingSongDetail)) {
                     if (!MediaController.instance.isAudioPaused) {
                        MediaController.instance.pauseAudio()
                        pausedByPhone = true
                     }
                  }
               }
               super.onCallStateChanged(state, incomingNumber)
            }
         }
         // Any exception raised while registering is printed. The service then runs without
         // call-state pausing.
         val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
         telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)

      } catch (ex: Exception) {
         ex.printStackTrace()
      }
   }

   private fun unlistenPhoneState() {
      try {
         val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
         // Passing the same listener object with LISTEN_NONE stops its call-state callbacks.
         telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
      } catch (ex: Exception) {
         ex.printStackTrace()
      }
   }

   /**
    * These action strings tag the service intents built for notification buttons and are matched
    * in onStartCommand.
    */
   companion object {
      val NOTIFY_PREVIOUS = "musicplayer.previous.fennodor"
      val NOTIFY_CLOSE = "musicplayer.close.fennodor"
      val NOTIFY_PAUSE = "musicplayer.pause.fennodor"
      val NOTIFY_PLAY = "musicplayer.play.fennodor"
      val NOTIFY_NEXT = "musicplayer.next.fennodor"
      val NOTIFY_SEC_NEXT = "musicplayer.sec.next.fennodor"
      val NOTIFY_SEC_PREVIOUS = "musicplayer.sec.previous.fennodor"
      val NOTIFY_DOWNLOADING = "musicplayer.downloading.fennodor"

      /**
       * Releases the player, then posts audioClose with the stored track. A running service reacts
       * to that event by leaving the foreground.
       */
      fun stopAndCleanSoundPlayer() {
         MediaController.instance.cleanupPlayer(true, true)
         stopSoundService()
      }

      fun stopSoundService() {
         AudioNotificationManager.getInstance().postNotificationName(AudioNotificationManager.audioClose, AudioPreference.getPlayingMediaTrack())
      }

      /**
       * Posts audioNotificationClose, which didReceivedNotification handles like audioClose, by
       * calling stopForeground(true).
       */
      fun closeNotificationPlayer() {
         AudioNotificationManager.getInstance().postNotificationName(AudioNotificationManager.audioNotificationClose, AudioPreference.getPlayingMediaTrack())
      }
   }
}
