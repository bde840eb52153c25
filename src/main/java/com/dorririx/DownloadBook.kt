/*
 * Starts a background download of one book. It packs the server's download output and the book's
 * details into an Intent for DownloadService. The file name is added to
 * DownloadService.waiting_list before startService, so the book is already listed as waiting when
 * the service starts.
 */
package com.dorririx

import android.content.Context
import android.content.Intent
import fennodor.bookModule.model.BookDownloadModel
import fennodor.bookModule.model.HoldBook

object DownloadBook {

    fun download(context: Context,downloadResponse: BookDownloadModel, book: HoldBook, inSubMode: Boolean)
    {
        val data = downloadResponse.output
        val intent = Intent(context, DownloadService::class.java)
        intent.putExtra("fileName", book.fileName)
        intent.putExtra("URL", data.url)
        intent.putExtra("BOOK_CRC", data.crc)
        intent.putExtra("BOOK_P", data.bookP)
        intent.putExtra("NAME", book.bookName)
        // is_sub_mode comes from the book itself, while IS_SUB_MODE_DOWNLOADING carries the
        // caller's inSubMode argument.
        intent.putExtra("is_sub_mode", book.isSubMode)
        intent.putExtra("is_plus_mode", book.isPlusMode)
        intent.putExtra("IS_SUB_MODE_DOWNLOADING",inSubMode)
        intent.putExtra("ID", book.bookId)
        DownloadService.waiting_list.add(book.fileName)
        context.startService(intent)
    }
}
