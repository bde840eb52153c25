/*
 * Decides how a HoldBook is opened: in the product overview fragment, in MainActivity's media
 * player, or in a reader activity started with an explicit intent. handleContent is the main entry
 * point. It reloads non-sample books from the database and resets the box password, then branches
 * on format, download state and password. The other functions build intents or do the final
 * navigation. Several functions cast the passed Context to MainActivity or Activity, so callers
 * must pass such an instance. Both readers are started with request code 110. The shortcut helpers
 * remove dynamic launcher shortcuts and do nothing below Android 7.1.
 */
package com.dorririx

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.pm.ShortcutManager
import android.os.Build
import com.welnonex.MainActivity
import com.briteTec.phonemidea.AudioPlayListRepo
import com.fennodor.helpers.KeyMapper
import com.quarevex.ProductOverviewFragment
import fennodor.bookModule.databases.BooksSQLiteHelper
import fennodor.bookModule.helper.BookResolver
import fennodor.bookModule.model.BookPassword
import fennodor.bookModule.model.HoldBook
import fennodor.com.fidiboxmodule.FidiboxConfig

class ContentUsingRepository {
    companion object {
        fun showContentOverView(contextVal: Context, holdBook: HoldBook) {
            val productOverviewFragment = ProductOverviewFragment.newInstance(holdBook, false)
            FragmentCentralManger(contextVal).replaceFragment(productOverviewFragment)
        }

        fun openAudioPlayerList(contextVal: Context, holdBook: HoldBook) {
            // The player fragment is set only while the activity reports it is running; otherwise
            // the call does nothing.
            if ((contextVal as MainActivity).activityIsRunning)
                contextVal.setPlayListFragment(holdBook)
        }

        fun handleContent(contextVal: Context, holdBook1: HoldBook) {
            var holdBook = holdBook1
            // Samples are used exactly as passed. Any other book is replaced by its stored row, so
            // format, download and password fields come from the database.
            if (!holdBook.isSample(contextVal))
                holdBook = BooksSQLiteHelper(contextVal).getBookWithID(holdBook.bookId)

            FidiboxConfig.setBoxBookPassword(contextVal, false, "", "")


            // Sound and video take this branch before the file-name check, so they never depend on
            // a local file here. Samples and plus-mode items go to the overview; everything else
            // is played in MainActivity.
            if (holdBook.isSoundFormat || holdBook.isVideo()) {
                holdBook.setTimeModify(contextVal, holdBook.bookId)
                if (holdBook.isSample(contextVal) || holdBook.isPlusMode) {
                    showContentOverView(contextVal, holdBook)
                } else {
                    openBookInMain(contextVal, holdBook)
                }

            } else if (holdBook.getFileName().isNotEmpty()) {
                // A downloaded file that is neither EPUB nor PDF only gets its modify time updated
                // and is not opened.
                if (holdBook.bookIsDownloaded()) {
                    holdBook.setTimeModify(contextVal, holdBook.bookId)
                    if (holdBook.isEPUB) {
                        // A purchased EPUB opens only when BookResolver accepts its password;
                        // otherwise the overview is shown.
                        if (holdBook.isSample(contextVal) || BookResolver.isValidPass(contextVal, holdBook)) {
                            val intent = getEpubReaderIntent(contextVal, holdBook)
                            (contextVal as Activity).startActivityForResult(intent, 110)
                        } else {
                            showContentOverView(contextVal, holdBook)
                        }

                    } else if (holdBook.isPDF) {
                        // A purchased PDF without a stored password cannot be opened yet
                        if ((holdBook.fdpp == null || holdBook.fdpp == "0" || holdBook.fdpp == "") && !holdBook.isSample(contextVal)) {
                            showContentOverView(contextVal, holdBook)
                            return
                        }
                        val intent = getPDFReaderIntent(contextVal, holdBook)
                        (contextVal as Activity).startActivityForResult(intent, 110)
                    }

                } else {
                    showContentOverView(contextVal, holdBook)
                }
            }
        }

        /**
         * Returns an intent instead of starting anything, so the shortcut caller decides how to
         * launch it. Audio and video are sent to MainActivity with the book id under
         * SHOW_PLAYER_FROM_HOME_KEY. Formats other than EPUB, audio, video or PDF give null.
         */
        fun openBookFromShortCut(contextVal: Context, holdBook: HoldBook): Intent? {
            if (holdBook.isEPUB) {
                return getEpubReaderIntent(contextVal, holdBook)
            } else if (holdBook.isAudioFormat || holdBook.isVideo()) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.putExtra(KeyMapper.SHOW_PLAYER_FROM_HOME_KEY, holdBook.bookId)
                intent.setComponent(ComponentName(KeyMapper.FENNODOR_APP_ID_KEY, "com.welnonex.MainActivity"))
                return intent
            } else if (holdBook.isPDF) {
                return getPDFReaderIntent(contextVal, holdBook)
            }
            return null
        }


        /**
         * Both reader intents name their target class explicitly inside the package given by
         * KeyMapper.FENNODOR_APP_ID_KEY, so they resolve only to that activity. The file path is
         * passed as the intent data URI.
         */
        fun getEpubReaderIntent(contextVal: Context, holdBook: HoldBook): Intent {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.component = ComponentName(KeyMapper.FENNODOR_APP_ID_KEY, "net.nightwhistler.pageturner.activity.ReadingActivity")
            intent.putExtra("RTL", holdBook.RTL)
            intent.putExtra("bookId", holdBook.bookId)
            intent.putExtra("publisherTitle", holdBook.publisher)
            intent.putExtra("isSample", holdBook.isSample(contextVal))
            intent.data = Uri.parse(holdBook.getBookFilePath())
            return intent
        }

        fun getPDFReaderIntent(contextVal: Context, holdBook: HoldBook): Intent {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.component = ComponentName(KeyMapper.FENNODOR_APP_ID_KEY, "com.radaee.reader.PDFViewAct")
            intent.putExtra("PDFPath", holdBook.getBookFilePath())
            intent.putExtra("rtl", holdBook.RTL)
            intent.putExtra("bookId", holdBook.bookId)
            intent.putExtra("fileName", holdBook.getFileName())
            intent.putExtra("bookTitle", holdBook.bookName)
            intent.putExtra("isSample", holdBook.isSample(contextVal))
            intent.putExtra("isPlusMode", holdBook.isBoxMode)
            intent.putExtra("isSubMode", holdBook.isSubMode)
            // The stored fdpp value is converted by BookPassword before being sent. handleContent
            // blocks a purchased PDF whose fdpp is null, "0" or empty before reaching here.
            intent.putExtra("PDFPswd", BookPassword(contextVal).decriptPassword(holdBook.fdpp))
            return intent
        }

        fun openBookInMain(contextVal: Context, holdBook: HoldBook) {
            // For podcasts and single videos, the first entry in the stored playlist is opened. An
            // empty list falls back to the overview. Other media open with a null item.
            if (holdBook.isPodcast || holdBook.isVideoSingle) {
                val mediaList = AudioPlayListRepo.getListFromDB(contextVal, holdBook.bookId)
                if (mediaList.isNotEmpty()) {
                    val media = mediaList[0]
                    if ((contextVal as MainActivity).activityIsRunning)
                        contextVal.openMedia(holdBook, media)
                } else {
                    showContentOverView(contextVal, holdBook)
                }
            } else {
                if ((contextVal as MainActivity).activityIsRunning)
                    contextVal.openMedia(holdBook, null)
            }
        }


        /**
         * Dynamic shortcuts exist only from Android 7.1; on older versions this is a no-op.
         */
        fun removeAllShortcut(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                val shortcutManager = context.getSystemService(ShortcutManager::class.java)
                shortcutManager.removeAllDynamicShortcuts()
            }
        }

        fun removeShortcut(context: Context, holdBook: HoldBook) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                val shortcutManager = context.getSystemService(ShortcutManager::class.java)
                val shortcuts = shortcutManager!!.dynamicShortcuts
                for (info in shortcuts) {
                    // Shortcut ids follow "shortcut_dynamic" plus the book id. For example, book
                    // id "42" matches "shortcut_dynamic42". Each match is removed by its own call.
                    if (info.id == "shortcut_dynamic" + holdBook.bookId) {
                        val shortcutIds = ArrayList<String>()
                        shortcutIds.add(info.id)
                        shortcutManager.removeDynamicShortcuts(shortcutIds)
                    }
                }
            }
        }
    }
}
