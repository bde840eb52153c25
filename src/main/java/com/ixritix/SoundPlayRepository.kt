/*
 * Drives audiobook and podcast playback from the UI layer. It picks which track to play and then
 * does one of four things: expand the sliding player panel, open the player or playlist fragment,
 * or ask the user before switching books. The chosen track goes to the MediaController singleton
 * along with matching start and end progress calls. startAudioBook and startPodcast set
 * currentBook, which playTrackAtPosition later reads to find a track when the BookSyncInterface
 * callback reports a new position. URLs for tracks come from CoreMediaContentHelper, and download
 * URLs are written to the book table before the download service starts.
 */
package com.ixritix

import android.content.Context
import android.content.Intent
import com.App
import com.welnonex.MainActivity
import com.briteTec.fragments.FragmentMainAudioBook
import com.briteTec.fragments.FragmentMediaPlayList
import com.briteTec.fragments.SoundPlayerFragment
import com.briteTec.manager.AudioPreference
import com.briteTec.manager.DownloadAudioService
import com.briteTec.manager.MediaController
import com.briteTec.slidinguppanelhelper.SlidingUpPanelLayout
import com.fennodor.helpers.StaticMethods
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import com.fennodor.superToast.SToastType
import com.fennodor.superToast.ToastBuilder
import com.soldaria.R
import fennodor.bookModule.BookSyncHelper
import fennodor.bookModule.databases.CoreBookTableHelper
import fennodor.bookModule.helper.CoreMediaContentHelper
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.model.MediaTrack
import javax.inject.Inject

/**
 * The branches that expand the panel cast context to MainActivity, so context must be that
 * activity whenever those branches run.
 */
class SoundPlayRepository @Inject constructor(private val context: Context) : BookSyncHelper.BookSyncInterface {

    /**
     * The helper is built with this repository as its BookSyncInterface listener. It serves the
     * recent-track lookup, the URL requests and the server position request.
     */
    var mediaContentHelper: CoreMediaContentHelper = CoreMediaContentHelper(context, this)

    /**
     * Only newPosition and index are passed on, so the track at that index is saved and played
     * from newPosition.
     */
    override fun onSuccess(index: Int, percentage: Int, position: Int, newPosition: Int) {
        playTrackAtPosition(newPosition, index)
    }

    /**
     * Looks up the track keyed by the current book's id joined with index, stores position as its
     * saved progress and plays it. A duration that is missing or not an integer parses to 0, and
     * the method then returns without saving or playing, which also keeps the division below from
     * dividing by zero.
     */
    fun playTrackAtPosition(position: Int, index: Int) {
        val FileTrack: MediaTrack? = CoreBookTableHelper.getInstance(context).getUniqueTrackFile(currentBook?.bookId + index)
        var duration = 0
        try {
            duration = Integer.parseInt(FileTrack?.duration.toString())
        } catch (_: Exception) {
        }

        if (duration == 0) {
            return
        }

        // Integer division truncates to a whole percent before the float conversion. Position 45
        // and duration 120 give 4500 / 120 = 37, so audioProgress becomes 0.37.
        val f = (position * 100 / duration).toFloat()
        FileTrack!!.audioProgressSec = position
        FileTrack.audioProgress = f / 100

        // Progress is persisted before playback starts.
        CoreBookTableHelper.getInstance(context).updateLastProgress(FileTrack)

        // Every branch plays the track and starts book-progress tracking. Only the same-track case
        // differs: it clears AudioPreference.playingMediaTrack first.
        if (MediaController.getInstance().playingSongDetail == null) {
            MediaController.getInstance().playAudio(FileTrack)
            MediaController.getInstance().startPercentOfBook(App.applicationContext, FileTrack.bookId, FileTrack.trackId)
        } else if (MediaController.getInstance().playingSongDetail?.uniqId != FileTrack.uniqId) {
            MediaController.getInstance().playAudio(FileTrack)
            MediaController.getInstance().startPercentOfBook(App.applicationContext, FileTrack.bookId, FileTrack.trackId)

        } else {
            AudioPreference.playingMediaTrack = null
            MediaController.getInstance().playAudio(FileTrack)
            MediaController.getInstance().startPercentOfBook(App.applicationContext, FileTrack.bookId, FileTrack.trackId)

        }

    }

    /**
     * confirm dialog: does user want change play track?
     */
    fun confirmChangeTrack(model: HoldBook, OldMediaTrack: MediaTrack?) {

        // Choosing yes replaces the playing track with the chosen book's recent track. The old
        // track's progress is ended and its song and position saved, then the new track's progress
        // starts and the player fragment opens. Dismissing the dialog shows the playlist instead.
        val builder = DialogBuilder(context)
        builder.setMessage(builder, R.string.change_play_track)
        builder.setButton(builder, SuperDialogButtonModel(null, R.string.yes) {
            val mMediaTrack = mediaContentHelper.getRecentTrack(model.bookId)

            MediaController.getInstance().playAudio(mMediaTrack)
            // With no previous track there is nothing to end or save.
            if (OldMediaTrack != null) {
                MediaController.getInstance().endPercentOfBook(App.applicationContext, OldMediaTrack)
                AudioPreference.saveLastSong(context, OldMediaTrack)
                AudioPreference.saveLastSongPosition(context, OldMediaTrack)
            }

            MediaController.getInstance().startPercentOfBook(App.applicationContext, mMediaTrack.bookId, mMediaTrack.trackId)

            FragmentMainAudioBook.setFragment(context, SoundPlayerFragment.newInstance(model), true)
        })
        builder.setCancelListener(builder) {
            showPlaylist(model)
        }

        builder.build().show(SDialogType.WARNING)

    }

    /**
     * show play list of audio book
     */
    fun showPlaylist(model: HoldBook) {
        FragmentMainAudioBook.setFragment(context, FragmentMediaPlayList.newInstance(model), true)
    }

    /** show play player of audio book
     */
    fun showPlayer(model: HoldBook) {
        FragmentMainAudioBook.setFragment(context, SoundPlayerFragment.newInstance(model), true)
    }

    fun downloadAudioDetail(mediaTrack: MediaTrack?) {

        // On a result, the URL is saved to the book table before DownloadAudioService is started.
        // On a null result, an error toast is shown and nothing is stored.
        mediaContentHelper.getMediaUrl(
            mediaTrack,
            false, false,
            { result ->
                if (result != null) {

                    mediaTrack?.downloadUrl = result.output.url
                    CoreBookTableHelper.getInstance(context).updateTrackDownloadUrl(mediaTrack)

                    val audioIntent = Intent(context, DownloadAudioService::class.java)
                    context.startService(audioIntent)


                } else {

                    val builder = ToastBuilder(context)
                    builder.setMessage(builder, R.string.errorDownloadMediaFile)
                    builder.build().show(SToastType.ERROR)

                }
            }, false)

    }

    fun getLastPositionFromServer(bookId: String) {
        // Called at the end of both start methods, right after the sync flag is cleared.
        mediaContentHelper.getLastPositionFromServer(bookId, -1)
    }

    fun getNewUrl(track: MediaTrack?, callback: CoreMediaContentHelper.GetUrlInterface) {

        // This call passes true as the first flag and stores nothing. A result with a null URL
        // reaches callback.newUrl as an empty string, while a null result calls onError.
        mediaContentHelper.getMediaUrl(
            track,
            true, false,
            { result ->
                result?.let {
                    val url = it.output.url
                    callback.newUrl(url ?: "")
                } ?: callback.onError()
            }, false)

    }

    /**
     * Set by both start methods; playTrackAtPosition builds its track key from this book's id.
     */
    var currentBook: HoldBook? = null

    fun startAudioBook(book: HoldBook) {
        currentBook = book

        // The outcome depends on this recent track compared with what MediaController reports as
        // playing.
        val mMediaTrack = mediaContentHelper.getRecentTrack(book.bookId)
        val isPlaying = MediaController.getInstance().isPlayingAudio
        val playingTrack = MediaController.getInstance().playingSongDetail

        //  player, if play mediaTrack from sound player
        if (playingTrack != null && MediaContentRepository.fragmentState == MediaContentRepository.FragmentState.AudioPlayer &&
            mMediaTrack.bookId.isNotEmpty() && mMediaTrack.uniqId == playingTrack.uniqId) {
            // The same track is already shown in the player fragment, so the panel is expanded and
            // playback resumes only if paused.
            val mainActivity = context as MainActivity
            mainActivity.slidingUpPanelLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
            if (!isPlaying) {
                MediaController.getInstance().startPercentOfBook(App.applicationContext, mMediaTrack.bookId, mMediaTrack.trackId)
                MediaController.getInstance().playAudio(mMediaTrack)
            }

        } else if (playingTrack != null && isPlaying && MediaContentRepository.fragmentState != MediaContentRepository.FragmentState.AudioPlayer &&
            mMediaTrack.bookId.isNotEmpty() && mMediaTrack.uniqId == playingTrack.uniqId) {
            // The same track is playing while another fragment is shown, so the player opens
            // without restarting playback.
            showPlayer(book)

        } else {
            //   confirm dialog, if play new mediaTrack from list of play list of audio book
            if (mMediaTrack.bookId.isNotEmpty()) {
                // The user is asked only when a different book is playing. A different track of
                // the same book, or nothing playing, starts at once. For example, opening book B
                // while book A plays shows the dialog.
                if (playingTrack != null && isPlaying && mMediaTrack.bookId != playingTrack.bookId) {
                    confirmChangeTrack(book, playingTrack)

                } else {
                    MediaController.getInstance().startPercentOfBook(App.applicationContext, mMediaTrack.bookId, mMediaTrack.trackId)
                    MediaController.getInstance().playAudio(mMediaTrack)
                    showPlayer(book)
                }
            } else {
                // An empty book id on the recent track leads to the playlist instead of playback.
                showPlaylist(book)
            }
        }

        // Runs after every branch, including while the confirm dialog is still open.
        StaticMethods.setSyncIsGet(context, false)
        getLastPositionFromServer(book.bookId)
        

    }


    fun startPodcast(model: HoldBook, podcastTrack: MediaTrack?) {
        currentBook = model

        // Same decision as startAudioBook, but the tapped podcastTrack is compared against this
        // recent track instead of the playing one.
        val mMediaTrack = mediaContentHelper.getRecentTrack(model.bookId)
        val isPlaying = MediaController.getInstance().isPlayingAudio

        //  player, if play mediaTrack from sound player
        if (podcastTrack != null && MediaContentRepository.fragmentState == MediaContentRepository.FragmentState.AudioPlayer &&
            mMediaTrack.bookId.isNotEmpty() && mMediaTrack.uniqId == podcastTrack.uniqId) {
            // Unlike the audiobook path, this branch always restarts progress and playback and
            // also opens the player.
            val mainActivity = context as MainActivity
            mainActivity.slidingUpPanelLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
            MediaController.getInstance().startPercentOfBook(App.applicationContext, podcastTrack.bookId, podcastTrack.trackId)
            MediaController.getInstance().playAudio(podcastTrack)
            showPlayer(model)

        } else if (podcastTrack != null && isPlaying && MediaContentRepository.fragmentState != MediaContentRepository.FragmentState.AudioPlayer &&
            mMediaTrack.bookId.isNotEmpty() && mMediaTrack.uniqId == podcastTrack.uniqId) {
            showPlayer(model)

        } else  {
            //   confirm dialog, if play new mediaTrack from list of play list of audio book
            if (mMediaTrack.bookId.isNotEmpty()) {
                val playingTrack = MediaController.getInstance().playingSongDetail
                // The book comparison uses the track MediaController reports as playing, not
                // podcastTrack.
                if (playingTrack != null && isPlaying && mMediaTrack.bookId != playingTrack.bookId) {
                    confirmChangeTrack(model, playingTrack)

                } else {
                    // The recent track keeps its saved place, so it is played when it is the chosen one.
                    val track = if (podcastTrack != null && podcastTrack.uniqId != mMediaTrack.uniqId) podcastTrack else mMediaTrack
                    MediaController.getInstance().startPercentOfBook(App.applicationContext, track.bookId, track.trackId)
                    MediaController.getInstance().playAudio(track)
                    showPlayer(model)
                }

            } else {
                // When the recent track has no book id, the given podcastTrack is played directly
                // and the player opened.
                MediaController.getInstance().startPercentOfBook(App.applicationContext, podcastTrack?.bookId, podcastTrack?.trackId)
                MediaController.getInstance().playAudio(podcastTrack)
                showPlayer(model)
            }
        }

        StaticMethods.setSyncIsGet(context, false)
        getLastPositionFromServer(model.bookId)
    }
}
