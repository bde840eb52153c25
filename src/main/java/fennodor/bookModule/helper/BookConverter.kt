/*
 * Builds a new MediaTrack from a HoldBook in one call, copying the book's name and id and its path
 * as the file URL.
 */
package fennodor.bookModule.helper

import android.content.Context
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.model.MediaTrack

object BookConverter {
    fun bookToMediaBook(context: Context,book: HoldBook): MediaTrack {
        val newMediaBook = MediaTrack()
        newMediaBook.bookName = book.bookName
        // The track name is explicitly set to an empty string.
        newMediaBook.trackName = ""
        newMediaBook.bookId = book.bookId
        newMediaBook.fileUrl = book.path
        // Only this field needs the Context, which is why callers must supply one.
        newMediaBook.isSample = book.isSample(context)

        return newMediaBook
    }
}
