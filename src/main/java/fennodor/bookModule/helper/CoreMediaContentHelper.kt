/*
 * Loads media playback data for a book: the last played track from the recent-play table, a server
 * sync of the reading position through ProductHelper's BookSyncHelper, and a stream or download
 * link for one track from the API. getMediaUrl builds request parameters, picks an endpoint by
 * video, audio or subscription audio, posts it, and parses the JSON reply into a BookDownloadModel
 * with Gson. It reports the model through the callback, or null on an API error, a reported
 * download error, or an exception during setup. A reported download error also raises a warning
 * dialog whose button can deactivate the box plan.
 */
package fennodor.bookModule.helper

import android.content.Context
import com.fennodor.helpers.StaticMethods
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import com.google.gson.Gson
import fennodor.bookModule.BookSyncHelper
import fennodor.bookModule.databases.DownloadQueueTableHelper
import fennodor.bookModule.databases.RecentPlayTableHelper
import fennodor.bookModule.model.BookDownloadModel
import fennodor.bookModule.model.MediaTrack
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import fennodor.com.fidiboxmodule.FidiboxAPIHelper
import fennodor.com.fidiboxmodule.FidiboxConfig
import fennodor.com.fidiboxmodule.QRActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * The context serves the table helpers, the API client and the dialog. bookSyncCallback may be
 * null and is only handed on to the sync helper.
 */
class CoreMediaContentHelper(private val context: Context, private val bookSyncCallback: BookSyncHelper.BookSyncInterface?) {

    /**
     * Each instance builds its own ProductHelper, which supplies the BookSyncHelper used for
     * position sync.
     */
    var productHelper: ProductHelper = ProductHelper(context)

    fun loadLastTrack(bookId: String): MediaTrack {
        return RecentPlayTableHelper.getInstance(context).getLastTrack(bookId)
    }

    /**
     * Delegates directly to loadLastTrack, so both return the same table lookup.
     */
    fun getRecentTrack(bookId: String): MediaTrack {
        return loadLastTrack(bookId)
    }

    /**
     * The sync check is started first, with its flag set to true, and only then is
     * bookSyncCallback attached to the helper returned by getBookSyncHelper().
     */
    fun getLastPositionFromServer(bookId: String, currentPage: Int) {

            productHelper.getBookSyncHelper().checkSyncStatusWithServer(bookId, currentPage, true)
            productHelper.getBookSyncHelper().bookSyncInterface = bookSyncCallback
    }


    fun getMediaUrl(mMediaTrack: MediaTrack?, isStream: Boolean, isVideo: Boolean, callback: (obj: BookDownloadModel?) -> Unit ,showLoading: Boolean = false) {

        // A null track returns at once without calling the callback, so callers get no reply in
        // that case.
        if (mMediaTrack == null) return

        try {

            var entity: APIEntity = APIEntity()
            entity.addParam("book_id", mMediaTrack.bookId)
                .addParam("file_id", mMediaTrack.trackId)


            // In download mode the track is written to the download queue table before the request
            // is sent, so the queue entry exists whatever the server answers.
            if(isStream){
                entity.addParam("type", "STREAM")
            }
            else{
                DownloadQueueTableHelper.getInstance(context).insertToDB(mMediaTrack)
                entity.addParam("type", "DOWNLOAD")
            }

            var url: String
            // For example, bookId "12" for subscription audio gives
            // "audio/12/file/download-subscription". Video ignores isUseInSub and always uses the
            // plain video download path.
            if(isVideo){
                url = String.format("video/%s/file/download", mMediaTrack.bookId)
            }
            else {
                if(mMediaTrack.isUseInSub()) {
                    url = String.format("audio/%s/file/download-subscription", mMediaTrack.bookId)
                }else{
                    url = String.format("audio/%s/file/download", mMediaTrack.bookId)
                }
            }

            // showLoading is passed to the client and defaults to false in the signature.
            var client: APIClient = APIClient(context, url,showLoading)
            client.setSuperInterfaceListener(object : SuperInterfaceListener{
                override fun onError() {
                    callback(null)
                }

                override fun onSuccessJSONObject(data: JSONObject) {

                    val gson = Gson()
                    // The whole response object is mapped onto BookDownloadModel, and
                    // output.downloadError decides which branch below runs.
                    var bookDownloadModel = gson.fromJson(data.toString(),
                        BookDownloadModel::class.java
                    )

                    try{
                        // A download error is shown as a warning; when the box plan must be closed, the button deactivates it
                        if(bookDownloadModel.output.downloadError != null )
                        {
                            val builder = DialogBuilder(context)

                            val btnText = if(bookDownloadModel.output.showBoxClose == true){"خروج از طرح کتاب‌یار"}else{"باشه"}
                            builder.setMessage(builder,bookDownloadModel.output.downloadError).setButton(builder,
                                SuperDialogButtonModel(btnText, onClicked = {
                                    if(bookDownloadModel.output.showBoxClose == true){
                                        FidiboxConfig.setBoxBookPassword(context,false,"","")
                                        FidiboxAPIHelper(context).plusDeactivate()
                                        QRActivity.Deactivate(context)
                                    }
                                })).build().show(SDialogType.WARNING)

                            // The callback gets null as soon as the dialog is shown, without
                            // waiting for the button press.
                            callback(null)
                        }
                        else{
                            callback(bookDownloadModel)
                        }
                    }catch ( e : JSONException){
                        e.printStackTrace()
                    }
                }

            }
            )
            client.postData(entity, false, false)
        }catch (e: Exception){

            // Any exception while building or sending the request, including the queue insert, is
            // reported to the caller as null.
            e.printStackTrace()
            callback(null)
        }


    }

    interface GetUrlInterface{
        fun newUrl(url: String)

        fun onError()
    }

    companion object {
        /**
         * Joins the storage root, book id and part id with slashes; bookID "12" and partId "3"
         * give mainStorageFolder followed by "/12/3".
         */
        fun getAudioFilePath(bookID: String, partId: String): String {
            return (StaticMethods.mainStorageFolder + "/" + bookID + "/" + partId)
        }
    }


}
