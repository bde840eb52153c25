/*
 * Manages per-book passwords for downloaded books. getNewPass asks the server for a fresh
 * password, re-encodes it with resolveP and stores it in BooksSQLiteHelper, or in FidiboxConfig
 * for plus-mode EPUBs, then reports through the shared callback. isValidPass reads the stored
 * password back, and for EPUBs isEpubContentValid tests it by decrypting the first XHTML item
 * listed in the archive's OPF manifest, using the zip helpers and findXhtmlHref. State lives in
 * object-level fields, so callback must be assigned before getNewPass runs, because its success
 * paths dereference it with !!.
 */
package fennodor.bookModule.helper

import android.content.Context
import android.content.Intent
import com.fennodor.helpers.StaticMethods
import com.fennodor.requestsClasses.APIEncryption
import com.fennodor.superDialog.DialogBuilder
import com.fennodor.superDialog.SDialogType
import com.fennodor.superDialog.SuperDialogButtonModel
import fennodor.bookModule.R
import fennodor.bookModule.databases.BooksSQLiteHelper
import fennodor.bookModule.model.BookPassword
import fennodor.bookModule.model.HoldBook
import fennodor.bookModule.repositories.BasketRepository
import fennodor.bookModule.security.DecPro
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import fennodor.com.fidiboxmodule.FidiboxAPIHelper
import fennodor.com.fidiboxmodule.FidiboxConfig
import fennodor.com.fidiboxmodule.QRActivity
import org.json.JSONException
import org.json.JSONObject
import org.w3c.dom.Element
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale
import java.util.zip.ZipFile

object BookResolver {
    /**
     * One listener is shared by every getNewPass request, so assigning a new one redirects results
     * of requests already in flight.
     */
    var callback: Callback? = null
    var callbackForAddToBasket: Callback? = null
    var password: String =""

    // placeholder key codes
    @JvmField
    var OOPP = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0)

    fun getNewPassFromServer(context: Context?, book: HoldBook?) {}

    /**
     * Converts a server password into the locally stored form. Unless isOriginal is true, it is
     * first decrypted with decryptWithDefaultKey, then encrypted again with a fresh key from
     * BookPassword.newKey.
     */
    @JvmStatic
    fun resolveP(context: Context?, p: String, isOriginal: Boolean): String {
        // An empty password returns at once, so no decryption is attempted and no BookPassword is
        // created.
        if(p==""){
            return ""
        }
        var p = p
        if (!isOriginal)
            p = decryptWithDefaultKey(p)
        // The log entries mask the values and record only that each step was reached.
        StaticMethods.logTest.add("2: ***")
        val bookPassword = BookPassword(context)
        val dPass = bookPassword.newKey
        StaticMethods.logTest.add("3:dPass: ***")

        val encryptedPassword = bookPassword.encryptPassword(p, dPass)
        return encryptedPassword
    }

    /**
     * Returns the text of the first entry, in archive order, whose name contains the fragment;
     * this is a substring match, not a suffix match. Lines are rejoined with '\n', so the result
     * always ends with a newline. The platform default charset is used. No match or an IOException
     * gives "".
     */
    fun readZipEntryText(zipFile: ZipFile, entryNameContains: String): String {
        try {
            val entries = zipFile.entries()
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                val name = entry.name
                if (name.contains(entryNameContains)) {
                    val inputStream = zipFile.getInputStream(entry)
                    val reader = BufferedReader(InputStreamReader(inputStream))
                    val sb = StringBuilder()
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        sb.append(line).append('\n')
                    }
                    return sb.toString()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Uses the same first-substring-match rule as readZipEntryText, but hands back the raw stream
     * for the caller to consume. Because an empty fragment is contained in every name, an href of
     * "" opens the first entry in the archive; no entries, or an IOException, gives null.
     */
    fun openZipEntry(zipFile: ZipFile, entryNameContains: String): InputStream? {
        try {
            val entries = zipFile.entries()
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                val name = entry.name
                if (name.contains(entryNameContains)) {
                    return zipFile.getInputStream(entry)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns the href of the first element child of the first manifest element whose media-type
     * is application/xhtml+xml, or "" if none matches.
     */
    fun findXhtmlHref(opfText: String): String {
        val domParser = XmlParserForSpine()
        val doc = domParser.getDomElement(opfText)
        val nl = doc.getElementsByTagName("manifest")
        // If the document has no manifest element, item(0) is null and the next access throws;
        // isEpubContentValid catches this and reports false.
        val manifest = nl.item(0)
        val childNodes = manifest.childNodes
        for (j in 0 until childNodes.length) {
            // Node type 1 is ELEMENT_NODE, so text and comment nodes between items are skipped
            // before the cast to Element.
            if (childNodes.item(j).nodeType.toInt() == 1) {
                val child = childNodes.item(j)
                val element = child as Element
                if ("application/xhtml+xml" == element.getAttribute("media-type")) {
                    return element.getAttribute("href")
                }
            }
        }
        return ""
    }

    /**
     * Used by resolveP for passwords that arrive in server form; the key comes from
     * StaticMethods.PA over a fixed code array.
     */
    private fun decryptWithDefaultKey(p: String): String {
        // placeholder key codes
        val sPass = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        val dPass = StaticMethods.PA(sPass)
        return getDecryptedData(p, dPass)
    }

    fun getDecryptedData(responseData: String?, key: String?): String {
        return APIEncryption.decrypt(responseData, key)
    }

    /**
     * Posts book id, sample flag, current password and plus-mode flag to book/<id>/password; for
     * example, bookId 42 gives "book/42/password".
     */
    fun getNewPass(context: Context, book: HoldBook) {
        // Offline is reported as onError(false), so the caller can tell a missing network apart
        // from a server-side failure.
        if (!StaticMethods.isNetworkAvailable(context, false)) {
            if (callback != null) {
                callback!!.onError(false)
            }
            return
        }
        try {
            val entity = APIEntity()
            entity.addParam("book_id", book.bookId).addParam("isSample", book.isSample(context))
                .addParam("oldPass", book.fdpp).addParam("downloadedInPlusMode", book.isPlusMode)
            val url = String.format("book/%s/password", book.bookId)
            val client = APIClient(context, url, true)
            client.setSuperInterfaceListener(object : SuperInterfaceListener {
                // A failed request is reported as onError(true), since the network was available.
                override fun onError() {
                    if (callback != null) {
                        callback!!.onError(true)
                    }
                }

                override fun onSuccessJSONObject(jsonObject: JSONObject) {
                    try {
                        // output.result and the top-level isPlusMode are required. If either is
                        // missing, a JSONException is logged to LogCenter and no callback fires.
                        val result = jsonObject.getJSONObject("output").getBoolean("result")
                        val isPlusMode = jsonObject.getBoolean("isPlusMode")
                        // missing "expired" counts as expired
                        val expired = if (jsonObject.getJSONObject("output").has("expired"))
                            jsonObject.getJSONObject("output").getBoolean("expired")
                        else
                            true
                        val p = if (jsonObject.getJSONObject("output").has("password"))
                            jsonObject.getJSONObject("output").getString("password")
                        else
                            ""
                        // A download_error takes priority over everything else: it shows a dialog
                        // and returns without storing a password or calling the callback.
                        if (jsonObject.getJSONObject("output").has("download_error")) {
                            val downloadErrorText = jsonObject.getJSONObject("output").getString("download_error")
                            val showBoxClose = jsonObject.getJSONObject("output").getBoolean("show_box_close")
                            val btnOneText = if (showBoxClose)
                                "\u062e\u0631\u0648\u062c \u0627\u0632 \u0637\u0631\u062d \u0627\u0634\u062a\u0631\u0627\u06a9"
                            else
                                "\u0628\u0627\u0634\u0647"
                            with(DialogBuilder(context)) {
                                setMessage(downloadErrorText)
                                setButton(SuperDialogButtonModel(btnOneText, null, R.color.red_v6) {
                                    // The exit button clears the stored box password and
                                    // deactivates both the plus subscription and the QR session;
                                    // the other button only closes the dialog.
                                    if (showBoxClose) {
                                        FidiboxConfig.setBoxBookPassword(context, false, "", "")
                                        FidiboxAPIHelper(context).plusDeactivate()
                                        QRActivity.Deactivate(context)
                                    }
                                })
                                setWithoutCancelBtn(true)
                                build().show(SDialogType.ERROR)
                            }
                            return
                        }
                        if (result) {
                            // Owned books always store the password in the database, whatever plus
                            // state the server reports.
                            if (book.isOwner()) {
                                BooksSQLiteHelper(context).updatePass(book.bookId, resolveP(context, p, false))
                            } else if (book.isPlusMode) {
                                // For an expired plus-mode book nothing is stored. If the server
                                // sent a message, a dialog offers to buy the book.
                                if (expired) {
                                    var message = ""
                                    if (jsonObject.getJSONObject("output").has("message")) {
                                        message = jsonObject.getJSONObject("output").getString("message")
                                    }
                                    if (message.isNotEmpty()) {
                                        with(DialogBuilder(context)) {
                                            setMessage(message)
                                            setButton(SuperDialogButtonModel(titleRes = R.string.qr_timer_end) {})
                                            setButton(SuperDialogButtonModel(titleRes = R.string.buy_book) {
                                                BasketRepository(context).addToBasket(book.bookId) { addToBasketState, _ ->
                                                    if (addToBasketState != BasketRepository.AddToBasketState.Error) {
                                                        context.sendBroadcast(Intent("goToBasketReceiver"))
                                                    }
                                                }
                                            })
                                            build().show(SDialogType.WARNING)
                                        }
                                    }
                                } else if (isPlusMode && book.isEPUB() && book.isPlusMode) {
                                    FidiboxConfig.setBoxBookPassword(context, isPlusMode, book.bookId,
                                        resolveP(context, p, false))
                                } else {
                                    BooksSQLiteHelper(context).updatePass(book.bookId, resolveP(context, p, false))
                                }
                            }
                            // onSuccess is called on every result-true path, including expired
                            // books and books that are neither owned nor plus-mode, which store
                            // nothing; the caller decides what expired means.
                            callback!!.onSuccess(expired)
                        } else {
                            callback!!.onError(true)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        LogCenter.sendFailedDataToServer(context, entity.entitiesString, jsonObject,
                            String.format("book/%s/password", book.bookId), e.message)
                    }
                }
            })
            client.postData(entity, false, false)
        } catch (e: Exception) {
            // Failures while building the request are only printed, and no callback is invoked.
            e.printStackTrace()
        }
    }

    /**
     * Reads the password from the box store for plus-mode books or from the database otherwise,
     * decrypts it, and rejects an empty result. Non-EPUB books pass on that check alone.
     */
    fun isValidPass(context: Context?, h: HoldBook): Boolean {
        val sql = BooksSQLiteHelper(context)
        val bookPassword = BookPassword(context)
        var xPass = ""
        if (h.isPlusMode)
            xPass = bookPassword.decriptPassword(FidiboxConfig.getPlusBookPassword(context, h.bookId))
        else
            xPass = bookPassword.decriptPassword(sql.getBookWithID(h.bookId).fdpp)

        // فقط برای EPUB، محتوای XHTML را با رمز امتحان کن
        if (xPass == "" || xPass.length == 0) return false
        if (h.isEPUB() && !isEpubContentValid(context, h, xPass)) {
            // A stored EPUB whose content does not decrypt is handed to deleteProduct before false
            // is returned.
            h.deleteProduct()
            return false
        }

        return true
    }

    /**
     * Builds the content key as the StaticMethods.PA result for OOPP followed by the stored
     * password, then decrypts the manifest's first XHTML item and checks that it looks like
     * complete HTML. Any exception leaves isValid false.
     */
    fun isEpubContentValid(
        context: Context?,
        book: HoldBook,
        xPass: String
    ): Boolean {
        var zf: ZipFile? = null
        var isValid = false
        var dPass = ""
        val filePath = book.bookFilePath
        val sDPass = StaticMethods.PA(OOPP)
        dPass = sDPass + xPass
        try {
            zf = ZipFile(File(filePath))
            val opfText = readZipEntryText(zf, ".opf")

            // An OPF containing this marker is accepted without any decryption.
            if (opfText.contains("ael_fidiboid>")) {
                return true
            }

            val xhtmlHref = findXhtmlHref(opfText)
            val xhtmlStream = openZipEntry(zf, xhtmlHref)

            val xhtmlText = DecPro().DecryptionProcessEpub(context, xhtmlStream, dPass)
            // Lower-casing and removing spaces lets variants match; for example, "</ BODY>"
            // becomes "</body>". Both closing tags must be present.
            val compact = xhtmlText.lowercase(Locale.getDefault()).replace(" ", "")
            isValid = compact.contains("</body>") && compact.contains("</html>")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The finally block closes the archive on every path, including the early return for
            // the marker.
            try {
                zf?.close()
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
        return isValid
    }

    /**
     * onError's flag is false only for the offline check in getNewPass; request failures and
     * result=false report true.
     */
    interface Callback {
        fun onSuccess(expired: Boolean)
        fun onError(isNetworkConnected: Boolean)
    }
}
