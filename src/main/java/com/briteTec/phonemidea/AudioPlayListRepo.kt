/*
 * Keeps one shared in-memory playlist of MediaTrack items and answers whether a track is at either
 * end of it. getListFromDB replaces that list with a book's audio list. Until a load happens the
 * list is empty, so every track counts as both first and last.
 */
package com.briteTec.phonemidea

import android.content.Context
import fennodor.bookModule.databases.CoreBookTableHelper
import fennodor.bookModule.model.MediaTrack

object AudioPlayListRepo {
    var playlist: ArrayList<MediaTrack> = ArrayList()
    @JvmName("playlistNow") fun getPlaylist(): ArrayList<MediaTrack> = playlist

    fun getListFromDB(context: Context?, bookId: String?): ArrayList<MediaTrack> {
        val list = CoreBookTableHelper.getInstance(context).getAudioList(bookId)
        // The returned list becomes the shared playlist itself, so later checks use this book's
        // tracks.
        playlist = list

        return list
    }

    fun isPlayListIsSingle(): Boolean{
        // Any list with fewer than two tracks, empty included, counts as single.
        return if(playlist.isEmpty() || playlist.size < 2)
            true
        else false
    }

    fun isThisFirstTrack(uniqId: String): Boolean{
        return if(isPlayListIsSingle())
            true
        else
            playlist[0].uniqId.equals(uniqId)
    }

    fun isThisLastTrack(uniqId: String): Boolean{
        return if(isPlayListIsSingle())
            true
        else
            playlist[playlist.size-1].uniqId.equals(uniqId)
    }
}
