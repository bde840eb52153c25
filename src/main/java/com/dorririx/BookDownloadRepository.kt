/*
 * Asks the server for a book's download link and, when it is granted, queues the file with
 * DownloadService. downloadBook picks the subscription or normal endpoint, posts through
 * APIClient, and parses the reply into BookDownloadModel inside the success callback. The reply is
 * checked in order: a downloadError shows a warning dialog and stops, a non-empty error shows a
 * toast and stops, and a message shows an info dialog and then continues. In subscription mode the
 * plan and prime flag are saved, and then the service is started. The caller's listener gets
 * onError on request failure or a downloadError, and onSuccessJSONObject after the service starts.
 */
package com.dorririx

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.fennodor.interfaces.VMResource
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import com.fennodor.superToast.SToastType
import com.fennodor.superToast.ToastBuilder
import com.google.gson.Gson
import fennodor.bookModule.R
import fennodor.bookModule.databases.BooksSQLiteHelper
import fennodor.bookModule.helper.SubDownloadLimitationRepo
import fennodor.bookModule.model.BookDownloadModel
import fennodor.bookModule.model.HoldBook
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import fennodor.com.fidiboxmodule.FidiboxAPIHelper
import fennodor.com.fidiboxmodule.QRActivity
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig
import org.json.JSONObject

class BookDownloadRepository(private val context: Context?) {
    //main data
    val dialog = MutableLiveData<DialogBuilder>()
    val toast = MutableLiveData<String>()

    // download response
    private val downloadResponseSource = MutableLiveData<VMResource<BookDownloadModel>>()
    /**
     * This is the same LiveData instance as downloadResponseSource, so observers of either see the
     * same values.
     */
    val downloadResponse: MutableLiveData<VMResource<BookDownloadModel>> = downloadResponseSource

    /**
     * Builds a new toast on each call, styled as ERROR.
     */
    private fun showErrorToast(message: String?){
        ToastBuilder(context).apply {
            setMessage(message)
        }.build().show(SToastType.ERROR)
    }

    fun downloadBook(
        book: HoldBook?,
        inSubMode: Boolean,
        superInterfaceListener: SuperInterfaceListener? = null
    ) {
        // The book must be non-null; null throws here before any request is sent. For example,
        // bookId "42" gives "book/42/download-subscription" when inSubMode is true and
        // "book/42/download" otherwise.
        val url =
            String.format((if (inSubMode) "book/%s/download-subscription" else "book/%s/download"), book!!.bookId)
        val apiClient = APIClient(context, url, false)
        apiClient.superInterfaceListener = object : SuperInterfaceListener {

            override fun onError() {
                superInterfaceListener?.onError()
                // The caller is told first. The try makes sure a failure while building or showing
                // the toast is only printed.
                try {
                    showErrorToast(context?.getString(R.string.error_in_download))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessJSONObject(jsonObject: JSONObject) {
                // With a null context the reply is ignored: no dialog, no service start and no
                // callback to the caller.
                if (context != null) {
                    try {
                        val response: BookDownloadModel =
                            Gson().fromJson(jsonObject.toString(), BookDownloadModel::class.java)
                        // A null message or error becomes "", so the isNotEmpty checks below treat
                        // missing and empty the same way.
                        val message: String = response.message ?: ""
                        val error: String = response.error ?: ""
                        val output = response.output

                        //if user needs to active box or plus
                        val downloadError = output.downloadError
                        // downloadError takes precedence over error and message: only the warning
                        // dialog appears, and the book is not queued.
                        if (downloadError != null) {
                            val showBoxClose = output.showBoxClose

                            // Only showBoxClose == true selects the exit label; null or false
                            // gives the plain acknowledgement label with a no-op click.
                            val btnText =
                                if (showBoxClose == true) "خروج از طرح ویژه" else "باشه"

                            DialogBuilder(context).apply {
                                setMessage(downloadError)
                                setWithoutCancelBtn(true)
                                setButton(
                                    SuperDialogButtonModel(
                                        btnText,
                                        onClicked = {
                                            //out of box plan
                                            if (showBoxClose == true) {
                                                // Runs only when the user taps the exit label: it
                                                // calls plusDeactivate and then
                                                // QRActivity.Deactivate.
                                                val fidiboxHelper = FidiboxAPIHelper(context)
                                                fidiboxHelper.plusDeactivate()
                                                QRActivity.Deactivate(context)
                                            }
                                        }
                                    )
                                )
                            }.build().show(SDialogType.WARNING)

                            //set error of downloading state
                            superInterfaceListener?.onError()

                            //stop method inside of string of errors null status
                            return
                        }

                        // Unlike downloadError, this path ends without calling either method on
                        // the caller's listener.
                        if (error.isNotEmpty()) {
                            showErrorToast(error)
                            return
                        }


                        //show message
                        if (message.isNotEmpty()) {
                            // The dialog's button does nothing beyond closing it, and processing
                            // continues to queue the download.
                            DialogBuilder(context).apply {
                                setMessage(message)
                                setButton(SuperDialogButtonModel(null, R.string.ok, onClicked = {  }))
                                setWithoutCancelBtn(true)
                            }.build().show(SDialogType.INFO)
                        }



                        //set current plan
                        if (inSubMode) {
                            // These are saved before the service starts. A specialMessage also
                            // opens the limitation dialog, built using the book's
                            // isReadingFormat().
                            SubscriptionConfig.setCurrentPlan(context, output.subPlan)
                            BooksSQLiteHelper(context).setPrime(book)
                            val specialMessage = output.specialMessage
                            if (specialMessage != null) {
                                val repo = SubDownloadLimitationRepo(context, book.isReadingFormat())
                                repo.showLimitationDialog(specialMessage)
                            }
                        }


                        //add to waiting list for downloading
                        val intent = Intent(context, DownloadService::class.java)
                        // IS_SUB_MODE_DOWNLOADING is this request's mode, while is_sub_mode and
                        // is_plus_mode come from the book itself, so they can differ.
                        intent.putExtra("fileName", book.getFileName())
                        intent.putExtra("URL", output.url)
                        intent.putExtra("BOOK_CRC", output.crc)
                        intent.putExtra("BOOK_P", output.bookP)
                        intent.putExtra("NAME", book.bookName)
                        intent.putExtra("is_sub_mode", book.isSubMode)
                        intent.putExtra("is_plus_mode", book.isPlusMode)
                        intent.putExtra("IS_SUB_MODE_DOWNLOADING", inSubMode)
                        intent.putExtra("ID", book.bookId)
                        // The file name is added to DownloadService's shared static waiting_list
                        // before the service is started.
                        DownloadService.waiting_list.add(book.getFileName())
                        context.startService(intent)
                        superInterfaceListener?.onSuccessJSONObject(jsonObject)
                    } catch (e: Exception) {
                        // Any parse or UI exception is only printed; if it happens before the last
                        // line, the caller receives no callback.
                        e.printStackTrace()
                    }
                }
            }

        }
        // Sends a POST with an empty APIEntity; all results are handled in the listener set above.
        apiClient.postData(APIEntity(), false, false)

    }
}
