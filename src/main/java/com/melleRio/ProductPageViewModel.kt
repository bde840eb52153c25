/*
 * Backs a product page: it loads one book's details, checks audio capacity under a subscription,
 * and syncs a book's track list into local tables, publishing each result through LiveData fields.
 * Each method builds an APIClient, attaches a listener and posts an APIEntity. The callbacks
 * assign LiveData through value, which LiveData permits only on the main thread. The methods share
 * no state with each other and can be called in any order. onCleared cancels the job behind the
 * class's coroutine scope.
 */
package com.melleRio

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fennodor.helpers.KeyMapper
import com.fennodor.interfaces.VMResource
import com.fennodor.models.ActionHandleModel
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorririx.BookDownloadRepository
import com.ixritix.LocalBooksRepository
import fennodor.bookModule.R
import fennodor.bookModule.databases.BooksSQLiteHelper
import fennodor.bookModule.databases.CoreBookTableHelper
import fennodor.bookModule.databases.RecentPlayTableHelper
import fennodor.bookModule.model.BookDownloadModel
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.model.MediaTrack
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.json.JSONException
import org.json.JSONObject

class ProductPageViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * parentJob is the parent of coroutineScope, so cancelling it in onCleared stops every
     * coroutine launched in that scope, which runs on the main dispatcher.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob)

    private val localBooksRepository = LocalBooksRepository(application)
    private val baseDownloadRepository = BookDownloadRepository(application)


    /**
     * Receives the top-level error text from a capacity check.
     */
    val error = MutableLiveData<String>()
    val success = MutableLiveData<String>()
    /**
     * Holds either a success with the parsed HoldBook or error(null) when the detail request
     * fails.
     */
    val productModel = MutableLiveData<VMResource<HoldBook>>()
    /**
     * Holds the last track written by getSingleTrackListFromServer.
     */
    val singleMediaTrack = MutableLiveData<MediaTrack>()
    /**
     * Carries ready-built dialogs that the observing view is expected to show.
     */
    val dialogLiveData = MutableLiveData<DialogBuilder>()

    private val audioSubResultLiveData = MutableLiveData<VMResource<BookDownloadModel.SpecialMessage>>()
    val audioSubGetResult: LiveData<VMResource<BookDownloadModel.SpecialMessage>> = audioSubResultLiveData


    fun getAudioInSub(product: HoldBook?) {
        // The book id appears twice: once in the path and once as the book_id body parameter added
        // below.
        APIClient(getApplication(), String.format("audio/%s/file/check-capacity", product?.bookId), true).apply {
            listenerNew = object : APIInterfaceListener {
                override fun onError(json: JSONObject?) {
                    try {
                        // If the key is missing, getString throws; the exception is caught here,
                        // so no error value is published.
                        audioSubResultLiveData.value = VMResource.error(json?.getString(KeyMapper.ERROR_KEY))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessJSONObject(json: JSONObject?) {
                    // The whole response body is mapped onto BookDownloadModel and its fields are
                    // then checked in order.
                    val bookDownload = Gson().fromJson(java.lang.String.valueOf(json), BookDownloadModel::class.java)

                    val output = bookDownload.output

                    // Precedence runs as follows: an output.downloadError shows an error dialog
                    // and ends the handling; otherwise a non-empty top-level error goes to error;
                    // otherwise an optional info dialog is shown, then the plan is saved and
                    // specialMessage is published.
                    if (output.downloadError != null) {
                        dialogLiveData.value = DialogBuilder(null).apply {
                            setMessage(this, output.downloadError)
                            setWithoutCancelBtn(this, true)
                            setButton(this, SuperDialogButtonModel("باشه"))
                            setDialogType(this, SDialogType.ERROR)
                        }
                    } else {
                        // Missing message or error values become empty strings, so the isNotEmpty
                        // checks below decide which branch runs.
                        val message: String? = bookDownload.message ?: ""
                        val error = bookDownload.error ?: ""
                        if (error.isNotEmpty()) {
                            this@ProductPageViewModel.error.value = error
                        } else {
                            if (message!!.isNotEmpty()) {
                                dialogLiveData.value = DialogBuilder(null).apply {
                                    setMessage(this, message)
                                    // The OK button has an empty click handler and does no work of
                                    // its own.
                                    setButton(this, SuperDialogButtonModel(titleRes = R.string.ok, onClicked = {
                                    }))
                                    setWithoutCancelBtn(this, true)
                                    setDialogType(this, SDialogType.INFO)
                                }
                            }

                            try {
                                // The current plan is saved before success is published, so
                                // observers reacting to the result already see the new plan; if
                                // saving throws, no success value is set.
                                SubscriptionConfig.setCurrentPlan(getApplication(), bookDownload.output.subPlan)
                                audioSubResultLiveData.value = VMResource.success(output.specialMessage)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                        }

                    }
                }
            }
        }.postData(APIEntity().apply {
            addParam("book_id", product?.bookId)
        }, false, false)
    }

    fun getBookDetailData(actionHandleModel: ActionHandleModel?, productUuid: String?, bottomLoading: Boolean, showLoading: Boolean = true) {
        // A null or empty id returns immediately, so productModel receives no value.
        if (productUuid.isNullOrEmpty()) return


        try {
            val entity = APIEntity()
            entity.addParam("bookId", productUuid)
            entity.addInputs(actionHandleModel?.input)

            // showLoading goes to the client, and bottomLoading is passed to postData below.
            APIClient(getApplication(), String.format("galaxy/api/v1/book/%s/get/", productUuid), showLoading).apply {

                superInterfaceListener = object : SuperInterfaceListener {
                    override fun onError() {
                        productModel.value = VMResource.error(null)
                    }

                    override fun onSuccessJSONObject(json: JSONObject) {
                        try {
                            val output = json.getJSONObject("output")
                            val isPlusMode = json.getBoolean("isPlusMode")
                            // A missing flag counts as false.
                            val bookIsAvailableInPlusMode = output.has("bookIsAvailableInPlusMode") && output.getBoolean("bookIsAvailableInPlusMode")


                            val bookObject = output.getJSONObject("book")
                            val productDetail = Gson().fromJson(bookObject.toString(), object : TypeToken<HoldBook>() {}.type) as HoldBook


                            // Taken together, the three branches set plus mode to isPlusMode &&
                            // available && !free: for example, true/true/free gives false, and
                            // isPlusMode false gives false whatever the other flags are.
                            if (isPlusMode && bookIsAvailableInPlusMode && productDetail.free.not())
                                productDetail.setPlusMode(true)
                            else if (isPlusMode && (bookIsAvailableInPlusMode.not() || productDetail.free)) productDetail.setPlusMode(false)
                            else if (isPlusMode.not()) productDetail.setPlusMode(false)

                            val booksSQLiteHelper = BooksSQLiteHelper(getApplication())

                            // For a book already in the local database, the stored copy can
                            // override the flag computed from the server.
                            val inListBookId = booksSQLiteHelper.isInListBookId(productDetail.bookId)

                            if (inListBookId) {
                                val oldHoldBook = booksSQLiteHelper.getBookWithID(productDetail.bookId)

                                // A locally stored sample is dropped once the book is readable through Plus
                                if (oldHoldBook.isSample(getApplication())) {
                                    // A local sample that is not available through Plus keeps its
                                    // stored plus flag.
                                    if (bookIsAvailableInPlusMode) {
                                        // The database row goes first, then deleteProduct runs on
                                        // the old model; the fresh detail keeps the flag computed
                                        // from the server.
                                        booksSQLiteHelper.deleteBook(oldHoldBook.bookId)
                                        oldHoldBook.deleteProduct()
                                    } else {
                                        productDetail.setPlusMode(oldHoldBook.isPlusMode)
                                    }
                                } else {
                                    // For a non-sample local copy, the stored flag always wins
                                    // over the server-derived one.
                                    productDetail.setPlusMode(oldHoldBook.isPlusMode)
                                }
                            }

                            productModel.value = VMResource.success(productDetail)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            // The failure is reported with the same formatted path; productModel
                            // is not updated, so observers get no value for this request.
                            LogCenter.sendFailedDataToServer(getApplication(), entity.entitiesString, json, String.format("galaxy/api/v1/book/%s/get/", productUuid), e.message)
                        }

                    }
                }
            }.postData(entity, bottomLoading, false)


        } catch (e: Exception) {
            // Errors raised while the request is being built are only printed.
            e.printStackTrace()
        }

    }

    fun getSingleTrackListFromServer(holdBook: HoldBook) {
        val entity = APIEntity()
        entity.addParam("book_id", holdBook.bookId)
        var url = "video/%s/file/list"
        // Podcasts use the audio path, and every other book uses the video path.
        if (holdBook.isPodcast) {
            url = "audio/%s/file/list"
        }
        APIClient(getApplication(), String.format(url, holdBook.bookId), false).apply {
            superInterfaceListener = object : SuperInterfaceListener {
                // Failures are ignored and singleMediaTrack keeps its previous value.
                override fun onError() {

                }

                override fun onSuccessJSONObject(json: JSONObject) {
                    try {
                        val book = json.getJSONObject("output").getJSONObject("book")
                        val filesArray = json.getJSONObject("output").getJSONArray("files")

                        // Starting from an empty MediaTrack means an empty files array publishes
                        // that empty track.
                        var mediaTrack = MediaTrack()
                        var ii = 0


                        while (ii < filesArray.length()) {
                            val trackObject = filesArray.getJSONObject(ii)
                            mediaTrack = MediaTrack(book, trackObject)
                            // Each track is upserted: an existing record is updated, while a new
                            // one first loses any recent-play entry with the same trackId and is
                            // then inserted with its array index ii.
                            val isInList = CoreBookTableHelper.getInstance(getApplication()).isInList(mediaTrack)
                            if (isInList) {
                                CoreBookTableHelper.getInstance(getApplication()).updateAudioRecord(mediaTrack)
                            } else {
                                RecentPlayTableHelper.getInstance(getApplication()).deleteItem(mediaTrack.trackId)
                                CoreBookTableHelper.getInstance(getApplication()).insertAudio(mediaTrack, ii)
                            }

                            ii++
                        }


                        // Only the last track of the array is published, not the whole list.
                        singleMediaTrack.value = mediaTrack
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }


            }
        }.postData(entity, false, false)

    }


    override fun onCleared() {
        super.onCleared()
        // Cancelling the parent job ends any coroutine still running in coroutineScope once the
        // ViewModel is cleared.
        parentJob.cancel()
    }
}
