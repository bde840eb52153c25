/*
 * Starts video playback, downloads and position lookups for a book, handing URL and recent-track
 * lookups to a CoreMediaContentHelper that the init block builds with this object as its sync
 * callback. startVideo stores the book in a field that play(MediaTrack) later serializes, so the
 * track-based launch sends whatever book was set last, and the field stays null until startVideo
 * runs. URL lookups answer through lambdas: a found URL either goes to the caller's callback or is
 * saved to the track table before the download service starts.
 */
package com.ixritix

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.welnonex.VideoPlayerActivity
import com.briteTec.fragments.FragmentMainAudioBook
import com.briteTec.fragments.FragmentMediaPlayList
import com.briteTec.manager.DownloadAudioService
import com.fennodor.superToast.SToastType
import com.fennodor.superToast.ToastBuilder
import com.soldaria.R
import com.google.gson.Gson
import fennodor.bookModule.BookSyncHelper
import fennodor.bookModule.databases.CoreBookTableHelper
import fennodor.bookModule.helper.CoreMediaContentHelper
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.model.MediaTrack
import javax.inject.Inject

class VideoPlayRepository @Inject constructor(private val context: Context?) :
    BookSyncHelper.BookSyncInterface {

    private var book: HoldBook? = null
    private val mediaContentHelper: CoreMediaContentHelper

    init {
        // The !! makes construction throw when context is null, even though the other methods
        // treat context as nullable.
        mediaContentHelper = CoreMediaContentHelper(context!!, this)
    }

    private fun showPlaylist(book: HoldBook) {
        FragmentMainAudioBook.setFragment(
            context,
            FragmentMediaPlayList.newInstance(book),
            true
        )
    }

    private fun playTrackIfPresent(mediaTrack: MediaTrack?) {
        mediaTrack?.let { play(mediaTrack) }
    }

    fun downloadVideoDetail(mediaTrack: MediaTrack?) {
        mediaContentHelper.getMediaUrl(
            mediaTrack, false,
            true, {

                if (it != null) {
                    // The URL is written to the track table before the service starts, and the
                    // intent itself carries no extras.
                    mediaTrack?.downloadUrl = it.output.url
                    CoreBookTableHelper.getInstance(context)
                        .updateTrackDownloadUrl(mediaTrack)
                    val intent =
                        Intent(context, DownloadAudioService::class.java)
                    context?.startService(intent)
                } else {
                    val builder = ToastBuilder(context)
                    builder.setMessage(builder, R.string.errorDownloadMediaFile)
                    builder.build().show(SToastType.ERROR)
                }
            }, false
        )
    }

    fun getLastPositionFromServer(bookId: String?) {
        // A null bookId skips the request entirely.
        bookId?.let { mediaContentHelper.getLastPositionFromServer(it, -1) }
    }

    fun getVideoUrl(mMediaTrack: MediaTrack, callback: CoreMediaContentHelper.GetUrlInterface) {
        mediaContentHelper.getMediaUrl(mMediaTrack, true, true, {

            if (it != null) {
                // A response whose URL is null still counts as success and reaches newUrl as an
                // empty string; only a null response reaches onError.
                callback.newUrl(it.output.url ?: "")
            } else {
                callback.onError()
            }
        }, true)
    }

    fun play(uri: Uri) {
        context?.apply {
            val intent = Intent(this@VideoPlayRepository.context, VideoPlayerActivity::class.java)
            // Direct playback passes only the URI string under "direct_video", unlike
            // play(MediaTrack), which sends the book and track as JSON.
            intent.putExtra("direct_video", uri.toString())
            startActivity(intent)
        }

    }

    fun startVideo(book: HoldBook, mediaTrack: MediaTrack?) {
        this.book = book

        val recentTrack = mediaContentHelper.getRecentTrack(
            book.bookId
        )
        // Single videos and series fall back to the given track, and other books fall back to the
        // playlist screen. For example, a series with no recent track and a null mediaTrack
        // launches nothing.
        if (book.isVideoSingle || book.isTVSeries) {
            if (recentTrack.bookId.isNotEmpty()) {
                playTrackIfPresent(recentTrack)
            } else {
                playTrackIfPresent(mediaTrack)
            }
        } else {
            if (recentTrack.bookId.isNotEmpty()) {
                playTrackIfPresent(recentTrack)
            } else {
                showPlaylist(book)
            }
        }
    }

    /**
     * Sync progress reports are ignored.
     */
    override fun onSuccess(index: Int, percentage: Int, position: Int, newPosition: Int) {

    }

    fun play(mediaTrack: MediaTrack) {
        val intent = Intent(context, VideoPlayerActivity::class.java)
        // The book is whatever startVideo last stored, not a parameter of this call.
        intent.putExtra("book", Gson().toJson(book))
        intent.putExtra("track", Gson().toJson(mediaTrack))

        context?.startActivity(intent)
    }

}
