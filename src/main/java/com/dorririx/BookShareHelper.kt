/*
 * Shares a book through an ACTION_SEND chooser. start stores the listener and shares a plain-text
 * message: a fixed Persian line, a book-page link ending in the book's id, and an empty last line.
 * The class also acts as a ShareContentTaskHelper callback: it forwards task start and completion
 * to the stored listener and shares the file produced on success through FileProvider.
 */
package com.dorririx

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import com.fennodor.helpers.KeyMapper
import fennodor.bookModule.model.HoldBook
import java.io.File

class BookShareHelper(
    context: Activity?,
    cover: Bitmap?,
    private val book: HoldBook?
) : ShareContentTaskHelper.ShareContentTaskCallback {

    private val activity: Activity? = context
    private var shareListener: BookShareHelperInterface? = null

    /**
     * Goes to the listener stored by start; before start is called, it goes nowhere.
     */
    override fun onStartTask() {
        shareListener?.onStart()
    }

    override fun onSuccessTask(result: File?) {
        shareFile(result)
    }

    override fun onFailTask() {

    }

    override fun onCompleteTask() {
        shareListener?.taskIsComplete()
    }

    private fun shareFile(result: File?) {
        // The authority is the app id key plus ".provider", and FileProvider requires it to match
        // a declared provider. A null activity or file throws here.
        val fileUri =
            FileProvider.getUriForFile(
                activity!!,
                KeyMapper.FENNODOR_APP_ID_KEY + ".provider",
                result!!
            )
        if (fileUri != null) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The MIME type comes from the content resolver for the provider URI, not from a fixed
            // value.
            shareIntent.type = activity.contentResolver.getType(fileUri)
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            var shareMessage = "یک پیشنهاد خوب برای شما"
            shareMessage =
                String.format(
                    "%s\n%s%s\n%s",
                    shareMessage,
                    "https://www.bookstore.example/book/",  //url
                    book!!.bookId,  //bookId
                    ""
                )
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            activity.startActivity(Intent.createChooser(shareIntent, "Choose an app"))
        }
    }

    private fun shareText(){
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = "text/plain"
        var shareMessage = "یک پیشنهاد خوب برای شما"
        // For bookId 123 the text becomes the fixed line, a newline, the link prefix followed by
        // 123, then a newline and nothing after it. A null book throws here.
        shareMessage = String.format(
            "%s\n%s%s\n%s",
            shareMessage,
            "https://www.bookstore.example/book/",  //url
            book!!.bookId,  //bookId
            ""
        )
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)

        // With a null activity the message is built but no chooser is shown.
        activity?.startActivity(Intent.createChooser(shareIntent, "Choose an app"))
    }

    fun start(shareInterface: BookShareHelperInterface?) {
        shareListener = shareInterface
        shareText()
    }

    interface BookShareHelperInterface {
        fun onStart()
        fun taskIsComplete()
    }
}
