/*
 * Starts app updates from the update description stored in ConfigClass.UPDATE. handleUpdate reads
 * the type, version and dialog texts. For a version that DownloadAutoAppService reports as new, it
 * either shows a confirmation dialog ("popup") or starts a silent download ("background").
 * startUpdateDownload passes the link, version, checksum and silent flag to DownloadAutoAppService
 * in an Intent.
 */
package com.dorririx

import android.content.Context
import android.content.Intent
import com.fennodor.helpers.StaticMethods
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import org.json.JSONException
import org.json.JSONObject

class UpdateHelper(private val context: Context) {

    fun startUpdateDownload(update: JSONObject?, isSilentMode: Boolean) {

        try {
            // A null update throws here and is not caught; a missing key throws JSONException,
            // which is caught, and then the service is not started.
            val version = update!!.getString("version")
            val link = update.getString("download_link")
            val crc = update.getString("crc")

            val updateServiceIntent = Intent(context, DownloadAutoAppService::class.java)
            updateServiceIntent.putExtra("linkOfLastVersion", link)
            updateServiceIntent.putExtra("versionOfUpdating", version)
            updateServiceIntent.putExtra("isSilentModeUpdate", isSilentMode)
            updateServiceIntent.putExtra("fileCRC", crc)
            // The extra keys must match what DownloadAutoAppService reads.
            context.startService(updateServiceIntent)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun handleUpdate() {
        // Without a network connection, or with no stored update, nothing happens.
        if (StaticMethods.isNetworkAvailable(context, false)) {
            if (ConfigClass.UPDATE != null) {
                val update : JSONObject? = ConfigClass.UPDATE

                var version = ""
                var type: String? = ""

                var textMessage = ""
                var okButtonText = ""
                var cancelButtonText = ""

                // Values are read in order, so a failure keeps the ones read before it. For
                // example, a missing "message" leaves the type and version set but every dialog
                // text empty.
                try {
                    type = update!!.getString("type")
                    version = update.getString("version")

                    val message = update.getJSONObject("message")
                    textMessage = message.getString("text")
                    okButtonText = message.getString("positive_button")
                    cancelButtonText = message.getString("negative_button")

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                val builder = DialogBuilder(context)
                with(builder) {
                    builder.setMessage(textMessage)
                    // The positive button starts a download that is not silent; the negative
                    // button does nothing.
                    builder.setButton(SuperDialogButtonModel(
                            title = okButtonText,
                            onClicked = {
                                this@UpdateHelper.startUpdateDownload(update, false)
                            }
                    ))
                    builder.setButton(SuperDialogButtonModel(
                        title = cancelButtonText,
                        onClicked = {}
                    ))
                    builder.setWithoutCancelBtn(true)
                }

                // The dialog is built every time but shown only for a new version whose type is
                // "popup"; any other type does nothing.
                val newDialog = builder.build()
                if (DownloadAutoAppService.isNewVersionForDownload(context, version)) {
                    if (type == "popup") {
                        newDialog.show(SDialogType.INFO)
                    }
                    if (type == "background") {
                        startUpdateDownload(update, true)
                    }
                }
            }
        }
    }
}
