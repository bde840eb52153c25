/*
 * Starts playback for a HoldBook by choosing the sound or video repository from the book's type
 * flags. It then stamps the book's modification time and broadcasts a reading-books update. The
 * companion object holds fragmentState, which every instance shares, and the is*State helpers read
 * it.
 */
package com.ixritix

import android.content.Context
import android.content.Intent
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.model.MediaTrack
import javax.inject.Inject

class MediaContentRepository @Inject constructor( val context: Context,

private val soundPlayRepository: SoundPlayRepository,
private val videoPlayRepository: VideoPlayRepository) {


    enum class FragmentState {
        AudioPlayer,
        MediaPlayList,
        None,
        VideoPlayer,
    }

    /**
     * Flags are checked in order: podcast, then audio, then video. A book flagged as both podcast
     * and audio goes only to startPodcast, and only when mediaTrack is non-null. The timestamp and
     * broadcast still run for any non-null book, even when no branch matched. A null holdBook does
     * nothing.
     */
    fun openMedia(holdBook: HoldBook?, mediaTrack: MediaTrack?) {
        holdBook?.let {
            if (holdBook.isPodcast) {
                mediaTrack?.let {
                    soundPlayRepository.startPodcast(holdBook, mediaTrack)
                }
            } else if (holdBook.isAudioFormat) {
                 soundPlayRepository.startAudioBook(holdBook)
            } else if (holdBook.isVideo) {
                videoPlayRepository.startVideo(holdBook, mediaTrack)
            }
            holdBook.setTimeModify(context, holdBook.bookId)
            context.sendBroadcast(Intent("READING_BOOKS_UPDATE_KEY"))
        }
    }

    fun syncPositionByServer(holdBook: HoldBook) {
        soundPlayRepository.getLastPositionFromServer(holdBook.bookId)
    }

    companion object {
        var fragmentState: FragmentState = FragmentState.None
        /**
         * A different JVM name is needed because the var above already generates a
         * setFragmentState(FragmentState) setter with the same signature.
         */
        @JvmName("changeFragmentState") fun setFragmentState(state: FragmentState) { fragmentState = state }
    }

    fun isEmptyState() = fragmentState == FragmentState.None

    fun isPlayerState() = fragmentState == FragmentState.AudioPlayer

    fun isPlayListState() = fragmentState == FragmentState.MediaPlayList
}
