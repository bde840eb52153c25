/*
 * Asks the server where the user last was in a book and, depending on the answer, offers to jump
 * there. checkSyncStatusWithServer writes the book's sync flag as false in the books database,
 * then posts the stat request. A parsed reply sets the flag true and passes the book status to
 * showDialogForConfirmSync, which calls BookSyncInterface only if the user accepts. A failed
 * request opens showDialogForTry, whose retry starts the same request again and whose cancel sets
 * the flag true. Both network callbacks check viewIsRunning first, so no dialog is built while it
 * is false.
 */
package fennodor.bookModule

import android.content.Context

import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import com.fennodor.superDialog.setButton
import com.fennodor.superDialog.setCancelListener
import com.fennodor.superDialog.setMessage
import com.fennodor.superDialog.setWithoutCancelBtn

import fennodor.bookModule.databases.BooksSQLiteHelper
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener

import kotlin.jvm.JvmField

import org.json.JSONException
import org.json.JSONObject

class BookSyncHelper(private val context: Context) {
    @JvmField
    var bookSyncInterface: BookSyncInterface? = null
    /**
     * Read when the response arrives, not when the request is sent; while false, replies show no
     * dialog and write no flags.
     */
    @JvmField
    var viewIsRunning: Boolean = true

    /**
     * A missing same_device key or a wrongly typed value throws JSONException, which is caught
     * below, so neither dialog opens.
     */
    fun showDialogForConfirmSync(
        bookStatus: JSONObject,
        currentPage: Int,
        withNewPosition: Boolean
    ) {
        try {
            val sameDevice = bookStatus.getBoolean("same_device")
            val alert = if (bookStatus.isNull("alert")) "" else bookStatus.getString("alert")
            val index = if (bookStatus.isNull("last_index")) 0 else bookStatus.getInt("last_index")
            val percentage =
                if (bookStatus.isNull("percentage")) 0 else bookStatus.getInt("percentage")
            // An empty string is treated like null because getInt fails on ""; e.g. position_tmp
            // "" gives 0 and "20" gives 20.
            var position = if (bookStatus.isNull("position_tmp") ||
                bookStatus.getString("position_tmp") == ""
            )
                0
            else
                bookStatus.getInt("position_tmp")

            // The server's position is read only when withNewPosition is true; otherwise it is 0
            // whatever the payload holds.
            val newPosition =
                if (withNewPosition) if (bookStatus.isNull("position") ||
                    bookStatus.getString("position") == ""
                )
                    0
                else
                    bookStatus.getString("position").toInt()
                else 0

            // Offer the jump only for readings from another device when the local page is unknown
            // (-1) or differs; e.g. currentPage 12 with position_tmp 20 prompts, but currentPage
            // 20 does not. This branch needs sameDevice false and the next needs it true, so at
            // most one dialog opens per call.
            if ((currentPage == -1 || currentPage != position) && !sameDevice) {
                DialogBuilder(context).setMessage(alert).setButton(
                    SuperDialogButtonModel(
                        "بله",
                        onClicked = {
                            bookSyncInterface?.onSuccess(
                                index,
                                percentage,
                                position,
                                newPosition
                            )
                        }
                    )
                ).build().show(SDialogType.INFO)
            }
            // For same-device replies, a non-empty alert is only shown as a notice whose single
            // button does nothing.
            if (sameDevice && alert != "") {
                DialogBuilder(context).setMessage(alert).setButton(
                    SuperDialogButtonModel(
                        "باشه",
                        onClicked = {}
                    )
                ).setWithoutCancelBtn(true)
                    .build().show(SDialogType.INFO)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Its button calls checkSyncStatusWithServer with the same arguments, so a retry that fails
     * again returns here.
     */
    fun showDialogForTry(bookId: String?, currentPage: Int, withNewPosition: Boolean) {
        DialogBuilder(context).setMessage(R.string.sync_error).setButton(
            SuperDialogButtonModel(
                "سعی مجدد",
                onClicked = {
                    checkSyncStatusWithServer(
                        bookId,
                        currentPage,
                        withNewPosition
                    )
                },
                color = R.color.red_v6
            )
        ).setCancelListener {
            // Dismissing without retrying still sets the flag true, so the false written before
            // the request does not remain.
            setSendingGetSyncStat(
                bookId,
                true
            )
        }.build().show(SDialogType.ERROR)
    }

    /**
     * Returns without a request when there is no network or no logged-in user.
     */
    fun checkSyncStatusWithServer(bookId: String?, currentPage: Int, withNewPosition: Boolean) {
        if (!StaticMethods.isNetworkAvailable(context, true)) return
        if (!UserInfoManager.userIsLogin(context)) return
        try {
            // A null bookId becomes the text "null" in the path.
            val s1 = String.format("user/book/%s/stat/get", bookId)
            val apiEntity = APIEntity()
            apiEntity.addParam("book_id", bookId)
            val apiClient = APIClient(
                context,
                s1,
                false
            )
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {
                    if (viewIsRunning) showDialogForTry(bookId, currentPage, withNewPosition)
                }

                override fun onSuccessJSONObject(responseObject: JSONObject) {
                    // The whole reply is dropped, so the flag written before the request stays
                    // false.
                    if (!viewIsRunning) return
                    try {
                        val output = responseObject.getJSONObject("output")
                        val bookStatus = output.getJSONObject("BookStatus")
                        val show = output.getBoolean("result")
                        // Both flags are set before result is checked, so a false result still
                        // counts as a completed fetch.
                        setSendingGetSyncStat(bookId, true)
                        StaticMethods.setSyncIsGet(context, true)
                        if (show) showDialogForConfirmSync(
                            bookStatus,
                            currentPage,
                            withNewPosition
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // On a malformed reply, the path, request parameters and raw response are
                        // sent to LogCenter; the flag stays false.
                        val s2 = String.format("user/book/%s/stat/get", bookId)
                        LogCenter.sendFailedDataToServer(
                            context,
                            apiEntity.entitiesString,
                            responseObject,
                            s2, e.message
                        )
                    }
                }
            })
            // Stays unmarked until the server's answer arrives
            setSendingGetSyncStat(bookId, false)
            apiClient.postData(apiEntity, true, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A new BooksSQLiteHelper is made on each call; true means the status was received or the user
     * gave up retrying.
     */
    fun setSendingGetSyncStat(bookId: String?, sent: Boolean) {
        val booksSqLiteHelper = BooksSQLiteHelper(context)
        booksSqLiteHelper.updateGetSyncStatus(bookId, sent)
    }

    /**
     * Receives last_index, percentage and position_tmp, plus position when withNewPosition was
     * true; each is 0 when null.
     */
    interface BookSyncInterface {
        fun onSuccess(index: Int, percentage: Int, position: Int, newPosition: Int)
    }
}
