/*
 * A stateless singleton that maps a SonLoadFor value to a query on the book database helper,
 * passing the context and book id through.
 */
package com.briteTec.phonemidea

import android.content.Context
import fennodor.bookModule.databases.CoreBookTableHelper
import fennodor.bookModule.model.MediaTrack

/**
 * Loads the media items stored on the phone for a book.
 */
class PhoneMediaControl private constructor() {

    enum class SonLoadFor {
        /** The book's audio files as kept in the local track table, in playlist order. */
        Files
    }

    fun getSongs(context: Context?, loadFor: SonLoadFor, bookId: String?): ArrayList<MediaTrack> {
        // The when is exhaustive over the enum, so a new constant won't compile until it gets a
        // branch here.
        return when (loadFor) {
            SonLoadFor.Files -> CoreBookTableHelper.getInstance(context).getAudioList(bookId)
        }
    }

    companion object {
        @Volatile
        private var instance: PhoneMediaControl? = null

        @JvmStatic
        fun getInstance(): PhoneMediaControl =
            instance ?: synchronized(PhoneMediaControl::class.java) {
                instance ?: PhoneMediaControl().also { instance = it }
            }
    }
}
