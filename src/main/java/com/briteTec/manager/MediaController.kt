/*
 * Drives audiobook playback through one ExoPlayer and keeps the playing track, its progress and
 * its reading statistics in step with that player. playAudio picks a source (a downloaded file, a
 * sample URL or a freshly fetched stream URL), and playFromUrl prepares the player.
 * PlaybackStateListener then reacts to READY by seeking to the saved position and starting a
 * one-second progress timer, and to ENDED by saving and moving through the playlist. The playing
 * track is not held here but reread from AudioPreference on each access, so every method sees
 * whatever was last stored there. cleanupPlayer is the shared teardown that releases the player,
 * stops the timer and can save progress and stop AudioPlayerService.
 */
package com.briteTec.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import com.App
import com.briteTec.phonemidea.AudioPlayListRepo
import com.briteTec.phonemidea.AudioPlayerUtility
import com.briteTec.utils.SpeedUtils
import com.fennodor.FidiboxCheckerMode
import com.fennodor.helpers.StaticMethods
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.ixritix.SoundPlayRepository
import com.zenlaVex.MediaSourceExtractor
import fennodor.bookModule.ReadingDataHandler
import fennodor.bookModule.databases.CoreBookTableHelper
import fennodor.bookModule.helper.CoreMediaContentHelper
import fennodor.bookModule.model.MediaTrack
import fennodor.bookModule.model.StudyState
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max
import kotlin.math.min

/**
 * Reached through the companion's instance, so the player, the timer and the study-start fields
 * are shared by all callers that use it.
 */
class MediaController {
    /**
     * timerLock serializes creating and cancelling progressTimer, so a start always cancels the
     * previous timer before it schedules a new one.
     */
    private val timerLock = Any()
    private val progressLock = Any()


    /**
     * Set to true just before prepare() and cleared on the first STATE_READY, so onPlaybackReady
     * runs once per prepare and not on later READY changes after seeks or rebuffering. Null counts
     * as false there.
     */
    var isPreparing: Boolean? = null
    var audioPlayer: SimpleExoPlayer? = null

    /**
     * Created by startProgressTimer and cancelled by stopProgressTimer; it is null while no
     * progress ticks are scheduled.
     */
    private var progressTimer: Timer? = null

    /**
     * startPercentage and startDate are written by startPercentOfBook's onPostExecute and read by
     * setStudyState as the start of a study session.
     */
    private var startPercentage = 0f
    private var startDate = (0).toLong()


    /**
     * While this is true, progress timer ticks return early and leave the track's stored progress
     * untouched.
     */
    var changeProgressByUser = false
    /**
     * The JvmName avoids a JVM signature clash with the property's own generated setter of the
     * same name; both just assign the flag.
     */
    @JvmName("changeProgressByUserNow") fun setChangeProgressByUser(byUser: Boolean) { changeProgressByUser = byUser }


    /**
     * Parses the string as a Uri and passes it to MediaSourceExtractor with the application
     * context, whether it is a local file path or a stream URL.
     */
    private fun buildMediaSource(url: String): MediaSource {
        return MediaSourceExtractor.createMediaSource(App.applicationContext!!, Uri.parse(url))
    }

    private fun initPlayer() {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(App.applicationContext!!).build()
        val trackSelector = DefaultTrackSelector(App.applicationContext!!)
        // ExoPlayer's DefaultAllocator takes trimOnReset, the allocation size and the initial
        // count, so 32 buffers of 65536 bytes (2 MiB) are preallocated and trimmed when the player
        // resets.
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(/* trimOnReset= */ true,
                /* individualAllocationSize= */ 65536,
                32))
            .build()
        audioPlayer = SimpleExoPlayer.Builder(
            App.applicationContext!!
        )
            .setLoadControl(loadControl)
            .setTrackSelector(trackSelector)
            .setBandwidthMeter(bandwidthMeter)
            .build()

        // The listener is an inner class, so its callbacks act on this controller's player and
        // playing track.
        audioPlayer?.addListener(PlaybackStateListener())
    }

    /**
     * Posts the event id with the currently stored playing track as its payload.
     */
    fun postNotification(id: Int) {
        AudioNotificationManager.getInstance()
            .postNotificationName(id, playingSongDetail)
    }

    /**
     * Stops, releases and nulls the player, then stops the timer. With withDataSave and a
     * non-sample track, it saves percent read, position, last song and the end-of-session study
     * state. With stopService, it also stops AudioPlayerService.
     */
    fun cleanupPlayer(
        withDataSave: Boolean,
        stopService: Boolean
    ) {
      // The track is captured once before teardown, and every save step below uses this one
      // snapshot.
      var myMediaTrack = playingSongDetail

        if (audioPlayer != null) {
            try {
                audioPlayer?.stop()
                audioPlayer?.release()
                audioPlayer = null
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        stopProgressTimer()
        if (withDataSave) {
            if (myMediaTrack != null && !myMediaTrack.isSample) {

                AudioPreference.calculatePercentRead(
                    App.applicationContext,
                    myMediaTrack
                )
                saveSongPosition(App.applicationContext, myMediaTrack)
                saveLastSong(App.applicationContext, myMediaTrack)
                endPercentOfBook(App.applicationContext, myMediaTrack)
            }
        }

        if (stopService) {
            val playService = Intent(App.applicationContext, AudioPlayerService::class.java)
            App.applicationContext?.stopService(playService)
        }
    }

    /**
     * True only when a player exists, the stored track belongs to bookId and playWhenReady is set,
     * which includes a track that is still buffering.
     */
    fun currentPlayingIsThis(bookId: String): Boolean {
        return audioPlayer != null && playingSongDetail != null && bookId == playingSongDetail!!.bookId && !isAudioPaused()
    }

    /**
     * A null track yields 0. The playlist navigation methods use this index directly as the
     * track's position in the playlist.
     */
    fun getTrackIndex(mediaTrack: MediaTrack?): Int {
        return mediaTrack?.index ?: 0

    }

    /**
     * The resume point in ms is the stored fraction times the duration, so 0.5 × 120000 gives
     * 60000. A fraction of 1, as set by onTrackFinished, lands exactly on the duration and maps to
     * 0, so a finished track restarts from the beginning.
     */
    private fun getResumePosition(mMediaTrack: MediaTrack): Long {
        val currentTrackResumePosition =
            (mMediaTrack.audioProgress * audioPlayer!!.duration).toLong()
        return if (audioPlayer != null && currentTrackResumePosition == audioPlayer!!.duration) 0 else currentTrackResumePosition
    }


    /**
     * On the serial executor, adds the durations of the tracks before this one plus the seconds
     * played in it, divides by the sum of all durations and passes the percentage to
     * setStudyState. Durations 300, 200 and 100 with the second track at 50 s give endTime 350,
     * totalTime 600 and about 58.3.
     */
    fun endPercentOfBook(context: Context?, myMediaTrack: MediaTrack) {
        object : AsyncTask<Void?, Void?, Void?>() {
            var totalTime = 0f
            var endTime = 0f

            override fun doInBackground(vararg params: Void?): Void? {

                //Calculating reading duration of book.
                val plArray = CoreBookTableHelper.getInstance(context).getAudioList(
                        myMediaTrack.bookId
                    )
                for (c in plArray) {
                    if (c == null)
                        continue
                    // Tracks are matched by trackId and the loop stops there, so later tracks add
                    // nothing to endTime. An empty duration string counts as 0.
                    if (c.trackId == myMediaTrack.trackId) {
                        endTime += c.audioProgressSec
                        break
                    } else {
                        endTime += if (c.duration.isEmpty()) 0 else Integer.valueOf(c.duration)
                    }
                }
                for (c in plArray) {
                    if (c != null) {
                        totalTime += if (c.duration.isEmpty()) 0 else Integer.valueOf(c.duration)
                    }
                }
                return null
            }

            /**
             * setStudyState runs after the sums are done, and any exception it throws is
             * swallowed.
             */
            override fun onPostExecute(aVoid: Void?) {
                try {
                    setStudyState(
                        myMediaTrack,
                        endTime * 100 / totalTime
                    )
                } catch (ih: Exception) {
                }
                super.onPostExecute(aVoid)
            }
        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
    }


    /**
     * Marks the track as fully heard (progress 1) and saves percent read, position and last song.
     * It flags the book as read when AudioPlayListRepo reports the last track. A single-track
     * playlist then stops the player and service and posts audioBookFinished; otherwise
     * advanceToNextTrack moves on.
     */
    fun onTrackFinished(mMediaTrack: MediaTrack) {
        var playingMediaTrack = mMediaTrack
        playingMediaTrack.audioProgress = 1f
        AudioPreference.calculatePercentRead(App.applicationContext, playingMediaTrack)
        saveSongPosition(App.applicationContext, playingMediaTrack)
        saveLastSong(App.applicationContext, playingMediaTrack)
        if (AudioPlayListRepo.isThisLastTrack(playingMediaTrack.uniqId)) {
            AudioPreference.bookHasReadStatus(
                App.applicationContext,
                playingMediaTrack.getBookId(),
                true
            )
        }
        postNotification(AudioNotificationManager.audioTrackFinished)
        if (AudioPlayListRepo.isPlayListIsSingle()) {
            cleanupPlayer(false, true)
            postNotification(AudioNotificationManager.audioBookFinished)
        } else advanceToNextTrack(true)
    }

    /**
     * Reuses or builds the player and stops playback if it is this track or anything is playing. A
     * downloaded file for the track's book and track id is preferred over streamFileUrl.
     */
    fun playFromUrl(mMediaTrack: MediaTrack, streamFileUrl: String = "") {
        var playingMediaTrack = mMediaTrack
        try {

            if (audioPlayer == null) initPlayer()

            // C.WAKE_MODE_NETWORK holds both a CPU wake lock and a Wi-Fi lock during playback,
            // which a streamed source relies on.
            audioPlayer?.setWakeMode(C.WAKE_MODE_NETWORK)

            if ((isCurrentPlaying(playingMediaTrack) || audioPlayer?.isPlaying == true)) audioPlayer?.stop()


            var url=    if(AudioPreference.trackIsExist(playingMediaTrack.getBookId(),playingMediaTrack.getTrackId()))
                AudioPreference.getAudioFilePath(playingMediaTrack.getBookId(),playingMediaTrack.getTrackId()) else streamFileUrl

            // start loading

          audioPlayer?.setMediaSource(buildMediaSource(url = url))


            // isPreparing must be set before prepare(), because the listener's first STATE_READY
            // checks it to run onPlaybackReady. playWhenReady makes playback start as soon as the
            // player is ready.
            isPreparing = true
            audioPlayer?.playWhenReady = true
            audioPlayer?.prepare()


        } catch (e: Exception) {
            // On any failure, the track's downloaded file is removed through
            // AudioPreference.deleteTrack and onAudioLoadError is posted.
            e.printStackTrace()
            //delete download file
            AudioPreference.deleteTrack(playingMediaTrack)
            postNotification(AudioNotificationManager.onAudioLoadError)


        }
    }

    /**
     * Read from AudioPreference on every access and never cached here; callers change it through
     * AudioPreference.setPlayingMediaTrack.
     */
    val playingSongDetail: MediaTrack?
        get() {
            return AudioPreference.getPlayingMediaTrack()
        }
    /**
     * An extra accessor under a different JVM name that returns the same value as the property.
     */
    @JvmName("playingSongDetailNow") fun getPlayingSongDetail(): MediaTrack? = playingSongDetail

    /**
     * The next track is at getTrackIndex + 1, so with 5 tracks and index 4 the check 5 <= 5
     * returns early. The last song is saved before that check in every case.
     */
    fun advanceToNextTrack(byStop: Boolean) {
        val currentPlaylist:MutableList<MediaTrack> = AudioPlayListRepo.getPlaylist()

        saveLastSong(App.applicationContext, playingSongDetail)
        if (currentPlaylist.size <= getTrackIndex(playingSongDetail) + 1) {
            return
        }

        // When IS_END_OF_FILE is set, the next track is only recorded as the last and playing
        // track. The player and service are stopped and the flag is cleared without starting the
        // next track.
        if ( IS_END_OF_FILE) {
            saveLastSong(App.applicationContext,currentPlaylist.get( getTrackIndex(playingSongDetail) + 1))
            AudioPreference.setPlayingMediaTrack(currentPlaylist.get( getTrackIndex(playingSongDetail) + 1))


            cleanupPlayer(false, true)
            IS_END_OF_FILE = false
            return
        }

        // Otherwise the next track goes through playAudio, the same path as a direct selection.
        playAudio(
            currentPlaylist[getTrackIndex(
                playingSongDetail
            ) + 1]
        )
    }

    // region Playing functions
    fun isAudioLoading(): Boolean {
        // With a stored track, this reports loading when the track is neither current-playing nor
        // paused. With no player both of those are false, so it returns true.
        if (playingSongDetail == null)
            return false

        return !isCurrentPlaying(playingSongDetail) && !isAudioPaused()
    }

    /**
     * Property form under a separate JVM name; it gives the same value as the function.
     */
    val isAudioPaused: Boolean @JvmName("isAudioPausedNow") get() = isAudioPaused()

    /**
     * Paused means a player exists with playWhenReady off, so having no player counts as not
     * paused.
     */
    fun isAudioPaused(): Boolean {
        return audioPlayer != null && !audioPlayer!!.playWhenReady
    }


    /**
     * Compares uniqIds and relies on playWhenReady, so a buffering track still counts as playing.
     * mediaTrack must be non-null whenever a player and a playing track exist.
     */
    fun isCurrentPlaying(mediaTrack: MediaTrack?): Boolean {
        return audioPlayer != null && playingSongDetail != null && mediaTrack!!.uniqId == playingSongDetail!!.uniqId && !isAudioPaused()

    }

    /**
     * Unlike isCurrentPlaying, this uses ExoPlayer's isPlaying, which is false while buffering or
     * paused.
     */
    val isPlayingAudio: Boolean
        get() {
            return audioPlayer != null && playingSongDetail != null && audioPlayer!!.isPlaying
        }


    /**
     * Clamps the target to 0..duration when the duration is known. At 5000 ms, -15000 seeks to 0;
     * at 170000 ms in a 180000 ms track, +15000 seeks to 180000. With C.TIME_UNSET, only the lower
     * bound applies.
     */
    private fun seekByOffset(player: Player, positionOffsetMs: Long) {
        val positionMs = player.currentPosition + positionOffsetMs
        val durationMs = player.duration
        val seekPositionMs = if (durationMs != C.TIME_UNSET) min(positionMs, durationMs) else positionMs
        player.seekTo(
            player.currentWindowIndex,
            max(seekPositionMs, 0)
        )

    }

    /**
     * Runs once per prepare from the listener. It starts the timer, seeks to the resume position,
     * stores the track as playing, posts playBackIsReady and updates the book status through
     * ReadingDataHandler.
     */
    fun onPlaybackReady(mMediaTrack: MediaTrack) {
        var playingMediaTrack: MediaTrack? = mMediaTrack
        startProgressTimer()

        //Seek to last position
        audioPlayer?.seekTo(getResumePosition(mMediaTrack = mMediaTrack))
        AudioPreference.setPlayingMediaTrack(playingMediaTrack)
        postNotification(AudioNotificationManager.playBackIsReady)
        val readingData = ReadingDataHandler(App.applicationContext)
        readingData.setBookStatus(playingMediaTrack!!.bookId, true, false, false)

    }

    private fun saveSongPosition(context: Context?,mediaTrack: MediaTrack) {
        AudioPreference.saveLastSongPosition(context,mediaTrack)
    }

    fun saveLastSong(context: Context?,mediaTrack: MediaTrack?) {
        AudioPreference.saveLastSong(context,mediaTrack)
    }

    /**
     * Cancels any previous timer, then schedules one that fires immediately and every 1000 ms on
     * the Timer's own thread. Each tick hands its work to AudioPlayerUtility.runOnUIThread.
     */
    private fun startProgressTimer() {
        synchronized(timerLock) {
            if (progressTimer != null) {
                try {
                    progressTimer!!.cancel()
                    progressTimer = null
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            progressTimer = Timer()
            progressTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    synchronized(progressLock) {
                        AudioPlayerUtility.runOnUIThread(
                            object : Runnable {
                                override fun run() {
                                    // Skips the tick while the user changes progress, when there
                                    // is no track or player, or when playback is paused.
                                    if (changeProgressByUser || playingSongDetail == null || audioPlayer == null || isAudioPaused()) {
                                        return
                                    }
                                    try {
                                        // At position 65432 ms in a 130864 ms track, the tick
                                        // stores progress 0.5 and audioProgressSec 65 by integer
                                        // division. It then posts progress and buffering events
                                        // and saves the last song.
                                        val progress = audioPlayer!!.currentPosition.toInt()
                                        val newProgress = progress.toFloat() / audioPlayer!!.duration

                                        //set progress of song
                                        AudioPreference.getPlayingMediaTrack()!!.audioProgress =
                                            newProgress
                                        AudioPreference.getPlayingMediaTrack()!!.audioProgressSec =
                                            progress / 1000

                                        AudioNotificationManager.getInstance()
                                            .postNotificationName(
                                                AudioNotificationManager.audioProgressDidChanged,
                                                playingSongDetail
                                            )
                                        postBufferingUpdate()


                                        saveLastSong(App.applicationContext, playingSongDetail)
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        )
                    }
                }
            }, 0, 1000)
        }
    }

    /**
     * Does nothing when no timer exists; cleanupPlayer and pauseAudio call it.
     */
    private fun stopProgressTimer() {
        synchronized(timerLock) {

            if (progressTimer != null) {
                try {
                    progressTimer!!.cancel()
                    progressTimer = null
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Pauses whatever track is stored as playing.
     */
    fun pauseAudio() {
        pauseAudio(playingSongDetail)
    }

    /**
     * Returns false with no player, a null track, or a track other than the playing one. Otherwise
     * it saves progress (skipped for samples), stops the timer and turns playWhenReady off,
     * keeping the player loaded for resumeAudio.
     */
    fun pauseAudio(messageObject: MediaTrack?): Boolean {

        if (audioPlayer == null || messageObject == null) {
            return false
        }



        return if (playingSongDetail!!.uniqId == messageObject.uniqId) {

            if (!messageObject.isSample) {
                AudioPreference.calculatePercentRead(
                    App.applicationContext,
                    messageObject
                )
                saveSongPosition(App.applicationContext,messageObject)
            }
            stopProgressTimer()
            try {

                audioPlayer?.playWhenReady = false


                AudioNotificationManager.getInstance()
                .postNotificationName(
                    AudioNotificationManager.audioPause,
                    playingSongDetail
                )
                true
            } catch (e: java.lang.Exception) {
                e.printStackTrace() 
                false
            }
        } else false
    }




    /**
     * Copies the player's buffered percentage onto the stored track, using 0 without a player,
     * before posting audioBuffering.
     */
    fun postBufferingUpdate() {
        val mediaTrack = AudioPreference.getPlayingMediaTrack()
        if (mediaTrack != null) {
            mediaTrack.bufferPercent = audioPlayer?.bufferedPercentage ?: 0
        }

        AudioNotificationManager.getInstance()
            .postNotificationName(AudioNotificationManager.audioBuffering, playingSongDetail)

    }

    /**
     * A paused player on the same uniqId is simply resumed. Otherwise the track is stored as
     * playing before cleanupPlayer(true, false), so the cleanup's saves read this new track. The
     * source is then chosen in order: downloaded file, the sample's fileUrl, or a URL fetched
     * asynchronously.
     */
    fun playAudio(mMediaTrack: MediaTrack?) {
        if (mMediaTrack == null) {
            return
        }
        if (audioPlayer != null && mMediaTrack.uniqId == playingSongDetail?.uniqId && isAudioPaused()) {
            resumeAudio()
            return
        }

        AudioPreference.setPlayingMediaTrack(mMediaTrack)

        cleanupPlayer(true, false)
        if ( AudioPreference.trackIsExist(mMediaTrack.bookId,mMediaTrack.getTrackId())) {
            playFromUrl(mMediaTrack)
        } else if (mMediaTrack!!.isSample) {
            playFromUrl(mMediaTrack,mMediaTrack!!.fileUrl)
        } else {
            AudioNotificationManager.getInstance()
                .postNotificationName(AudioNotificationManager.audioLoading, mMediaTrack)
            // The fetched URL is used only if this track is still the playing one when the
            // callback arrives, so a reply for a track that has since been replaced is dropped.
            // Errors are posted under the same condition.
            SoundPlayRepository(App.applicationContext!!).getNewUrl(mMediaTrack!!,object :
                CoreMediaContentHelper.GetUrlInterface {
                override fun newUrl(url: String) {

                    if(mMediaTrack.uniqId == playingSongDetail?.uniqId) {

                        playFromUrl(mMediaTrack, streamFileUrl = url)
                    }
                }

                override fun onError() {
                    if(mMediaTrack.uniqId == playingSongDetail?.uniqId)
                        postNotification(AudioNotificationManager.onAudioLoadError)
                }
            })
        }
    }

    /**
     * Restarts the progress timer and sets playWhenReady on the existing player. It returns false
     * if there is no player or track, or if a step throws.
     */
    fun resumeAudio(): Boolean {
        try {
            if (audioPlayer == null || playingSongDetail == null) {
                return false
            }
            startProgressTimer()
            audioPlayer?.playWhenReady = true
            AudioNotificationManager.getInstance().postNotificationName(
                AudioNotificationManager.audioPlay,
                playingSongDetail
            )
        } catch (e: java.lang.Exception) {
            return false
        }
        return true
    }

    fun playNextSong() {
        advanceToNextTrack(false)
    }

    /**
     * Steps back one position through playAudio; at index 0 or below, it only saves the last song.
     */
    fun playPreviousSong() {

        val currentPlaylist = AudioPlayListRepo.getPlaylist()

        saveLastSong(App.applicationContext, playingSongDetail)
        if (getTrackIndex(playingSongDetail) <= 0) {
            return
        }
        playAudio(
            currentPlaylist[getTrackIndex(
                playingSongDetail
            ) - 1]
        )
    }

    /**
     * Jumps 15 seconds forward, clamped to the duration by seekByOffset.
     */
    fun secNextSong() {
        if (audioPlayer != null) {
            seekByOffset(audioPlayer!!, 15000L);
        }

    }

    fun secPrevSong() {
        if (audioPlayer != null) {
            seekByOffset(audioPlayer!!, -15000L);
        }
    }

    /**
     * progress is a fraction of the duration, so 0.25 of 200000 ms seeks to 50000 ms.
     */
    fun seekToProgress(progress: Float) {
        if (audioPlayer != null) {
            val whereto = (audioPlayer!!.duration * progress).toInt()
            audioPlayer!!.seekTo(whereto.toLong())
        }
    }


    fun setSpeed(speedSelected: Float) {
        try {
            // The speed is applied only when SpeedUtils allows it and a player exists; otherwise
            // the call changes nothing.
            if (SpeedUtils.isAllowToUseSpeed() && audioPlayer != null) {

                val playbackParameters = PlaybackParameters(speedSelected)
                audioPlayer?.playbackParameters = playbackParameters
            }
        } catch (e: Exception) {
            e.printStackTrace()
                
        }
    }

    //endregion


    fun setStudyState(mediaTrack: MediaTrack?,endPercent:Float){

        if(mediaTrack==null)
            return
        // Builds a study record that runs from startPercentage and startDate, set by
        // startPercentOfBook, to endPercent and the current time.
        val studyState = StudyState()
        // The book id gets a "|1" suffix in box mode and "|0" otherwise, so book "42" becomes
        // "42|1" or "42|0".
        studyState.bookId = mediaTrack.bookId+"|"+(if(FidiboxCheckerMode.getIsBoxMode(App.applicationContext)) "1" else "0")
        studyState.setSample(mediaTrack.isSample)


        studyState.startPercentage = startPercentage
        studyState.endPercentage = endPercent


        studyState.endDate = StaticMethods.getCurrentTime()
        studyState.startDate = startDate

        // An empty book id returns here after the record is built, so nothing is written.
        if (mediaTrack.getBookId() == "" || mediaTrack.getBookId().length == 0) return
        StudyState.addBookStudyStateToDB(App.applicationContext,studyState)
    }

    /**
     * Wired in initPlayer, it maps ExoPlayer state changes onto this controller's handlers and
     * notifications.
     */
    inner class PlaybackStateListener : Player.EventListener {
        override fun onPlaybackStateChanged(state: Int) {


            when (state) {
                Player.STATE_IDLE -> {
                    logMessage("STATE_IDLE")
                }
                Player.STATE_BUFFERING -> {
                    postNotification(AudioNotificationManager.audioLoading)

                    logMessage("STATE_BUFFERING")
                }
                Player.STATE_READY -> {
                    // Only the first READY after playFromUrl triggers onPlaybackReady and
                    // audioPlay.
                    if(isPreparing==true) {
                        isPreparing = false
                        playingSongDetail?.run {
                            onPlaybackReady(this)
                            postNotification(AudioNotificationManager.audioPlay)
                        }
                    }




                }

                // The natural end of a track passes the stored track to onTrackFinished, which
                // saves and then advances or stops.
                Player.STATE_ENDED -> {
                       playingSongDetail?.run {

                            onTrackFinished(this)

                       }
                }
            }

        }

        /**
         * Any playback error tears down the player and service without saving progress, then posts
         * onAudioLoadError.
         */
        override fun onPlayerError(error: ExoPlaybackException) {
            cleanupPlayer(false, true)
            postNotification(AudioNotificationManager.onAudioLoadError)


            logMessage("onPlayerError")
        }

        override fun onIsLoadingChanged(isLoading: Boolean ) {

            // audioBuffered is posted each time loading stops.
            if(!isLoading)
                postNotification(AudioNotificationManager.audioBuffered)
            logMessage("onLoadingChanged ${isLoading}")
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {

            logMessage("onIsPlayingChanged ${isPlaying}")
        }



    }
    // Hook for player state logging; currently does nothing

     fun logMessage(msg:String){}







    //*** code for start state of book

    fun startPercentOfBook(context: Context?, bookId: String?,trackId:String?) {
        // Computes startTime and totalTime the same way as endPercentOfBook, keyed by trackId.
        // Both tasks use SERIAL_EXECUTOR, so they run one after another in submission order.
        object : AsyncTask<Void?, Void?, Void?>() {
            var totalTime = 0
            var startTime = 0

            override fun doInBackground(vararg params: Void?): Void? {
                val plArray = CoreBookTableHelper.getInstance(context).getAudioList(bookId)
                for (c in plArray) {
                    if (c == null)
                        continue
                    if (c.trackId == trackId) {
                        startTime += c.audioProgressSec
                        break
                    } else {
                        startTime += if (c.duration.isEmpty()) 0 else Integer.valueOf(c.duration)
                    }
                }

                for (c in plArray) {
                    if (c != null) {
                        totalTime += if (c.duration.isEmpty()) 0 else Integer.valueOf(c.duration)
                    }
                }
                return null
            }

            override fun onPostExecute(aVoid: Void?) {
                // startPercentage is computed when the total is non-zero and is 0 otherwise.
                // startDate is always reset. A startTime of 150
                // and a totalTime of 600 gives 25.0.
                startPercentage = if (totalTime != 0)
                    (startTime * 100).toFloat() / totalTime
                else 0f
                startDate = StaticMethods.getCurrentTime()


                super.onPostExecute(aVoid)
            }
        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
    }


    companion object {
        /**
         * advanceToNextTrack checks this flag; when it is true, the next advance records the next
         * track without playing it and resets the flag.
         */
        var IS_END_OF_FILE = false
        /**
         * The instance is created lazily, once, under lazy's lock.
         */
        @get:JvmName("instance") val instance: MediaController by lazy { MediaController() }
        /**
         * Returns the same lazy instance, so Java sees both instance() and getInstance().
         */
        fun getInstance() = instance
    }
}
