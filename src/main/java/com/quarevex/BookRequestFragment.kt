/*
 * A fragment collects a requested book's title, an optional description and a content type chosen
 * in a radio group, then posts them through APIClient when the send button is pressed with a
 * non-empty title. The radio listener keeps contentType in step with the checked button, and
 * newInstance supplies the ActionHandleModel whose method is passed to the client.
 * fragmentIsShowing is set in onResume and cleared in onPause; it gates the warning and success
 * toasts and the analytics event, and onPause also cancels the request held in gjr. A true
 * "result" inside the response's "output" object hides the keyboard and closes the screen.
 */
package com.quarevex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.fennodor.AnalyticEventName
import com.fennodor.CoreAnalyticsHandler
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.models.ActionHandleModel
import com.fennodor.superClasses.BaseFragment
import com.fennodor.views.MainButton
import com.soldaria.R
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import org.json.JSONException
import org.json.JSONObject

class BookRequestFragment : BaseFragment() {
    internal lateinit var layoutOfBookRequest: LinearLayout
    internal lateinit var sendRequestForBook: MainButton
    internal lateinit var desc: EditText
    internal lateinit var bookTitle: EditText
    internal lateinit var notFoundDetail: TextView


    override fun configViewModel() {
    }

    internal var gjr: APIClient? = null
    private var fragmentIsShowing: Boolean = false
    /**
     * Holds an enum name, sent as content_type; the TEXTUAL default matches the button checked on
     * view creation.
     */
    private var contentType: String = TypeOfContent.TEXTUAL.name
    private var action: ActionHandleModel? = ActionHandleModel()


    override fun getFragmentLayout(): Int = R.layout.fragment_book_request


    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        val title = view.findViewById<TextView>(R.id.titleOfFragment)!!
        title.text = getString(R.string.bookRequestTitle)
        title.typeface = FontHelper.getMainBoldFont(context)
        layoutOfBookRequest = view.findViewById(R.id.layoutOfBookRequest)!!
        sendRequestForBook = view.findViewById(R.id.sendRequestForBook)!!

        desc = view.findViewById(R.id.desc)!!
        desc.typeface = FontHelper.mainFont(context)
        bookTitle = view.findViewById(R.id.bookTitle)!!
        val rg = view.findViewById<RadioGroup>(R.id.type)!!
        rg.setOnCheckedChangeListener { group, checkedId ->
            contentType = when (rg.checkedRadioButtonId) {
                R.id.textType -> TypeOfContent.TEXTUAL.name
                R.id.audioType -> TypeOfContent.AUDIO.name
                R.id.videoType -> TypeOfContent.VIDEO.name
                else -> ""
            }
        }
        val textType = view.findViewById<RadioButton>(R.id.textType)!!
        // A transparent button drawable hides the radio circle so only the label shows.
        textType.setButtonDrawable(android.R.color.transparent)
        // The listener is already attached, so checking this button also sets contentType to
        // TEXTUAL through it.
        textType.isChecked = true

        val audioType = view.findViewById<RadioButton>(R.id.audioType)!!
        audioType.setButtonDrawable(android.R.color.transparent)

        val videoType = view.findViewById<RadioButton>(R.id.videoType)!!
        videoType.setButtonDrawable(android.R.color.transparent)

        textType.typeface = FontHelper.mainFont(context)
        audioType.typeface = FontHelper.mainFont(context)
        videoType.typeface = FontHelper.mainFont(context)
        sendRequestForBook.typeface = FontHelper.getMainBoldFont(context)
        bookTitle.typeface = FontHelper.mainFont(context)

        sendRequestForBook.setSafeClickListener {
            // Only the title is required; an empty description is sent as an empty string.
            if (bookTitle.text.isNotEmpty())
                sendBookRequest()
            else {
                if (fragmentIsShowing) showWarningToast(R.string.pleaseAddBookName)
            }

        }
    }


    enum class TypeOfContent {
        VIDEO, AUDIO, TEXTUAL
    }

    fun sendBookRequest() {
        // Returns without building or sending anything when the network check fails.
        if (!StaticMethods.isNetworkAvailable(activity, true))
            return
        try {
            val apiEntity = APIEntity()
            apiEntity.addParam("book_name", bookTitle.text.toString())
            apiEntity.addParam("content_type",
                    contentType)
            apiEntity.addParam(
                    "description", desc.text.toString())
            // Kept in gjr so onPause can cancel it; a null action passes a null method.
            gjr = APIClient(activity, action?.method, true).apply {
                setSuperInterfaceListener(object : SuperInterfaceListener {
                    override fun onError() {
                        showFailToast(R.string.book_request_error)
                    }

                    override fun onSuccessJSONObject(response: JSONObject) {
                        try {
                            // A missing key or non-boolean value throws JSONException, caught
                            // below; a false result does nothing, so the screen stays open with no
                            // toast.
                            val outPutJSONObject = response.getJSONObject("output")
                            val result = outPutJSONObject.getBoolean("result")
                            if (result) {
                                if (fragmentIsShowing) {
                                    showSuccessToast(R.string.bookReqestWasSuccess)
                                    CoreAnalyticsHandler.sendEventToAnalytics(activity, AnalyticEventName.SendBookRequest.name)
                                }


                                // Unlike the toast, hiding the keyboard and going back run whether
                                // or not fragmentIsShowing is true.
                                val imm =
                                    activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(bookTitle.windowToken, 0)
                                activity?.onBackPressed()
                            }
                        } catch (e1: JSONException) {
                            e1.printStackTrace()
                            // Reports the sent parameters, the raw response and the method
                            // alongside the parse error.
                            LogCenter.sendFailedDataToServer(activity, apiEntity.entitiesString, response, action?.method, e1.message)
                        }
                    }
                })
                postData(apiEntity, false, false)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onPause() {
        // Cancels a request still pending from sendBookRequest; gjr is null when none was sent.
        gjr?.cancelRequest()
        super.onPause()
        fragmentIsShowing = false
    }

    override fun onResume() {
        super.onResume()
        fragmentIsShowing = true
    }

    companion object {
        /**
         * The given action replaces the default ActionHandleModel(), so passing null leaves action
         * null.
         */
        fun newInstance(action: ActionHandleModel?): BookRequestFragment {
            val fragment = BookRequestFragment()
            fragment.action = action
            return fragment
        }
    }

    /**
     * Reports this screen under the BookRequestOpen event name.
     */
    override fun getScreenNameForAnalytics(): String {
        return AnalyticEventName.BookRequestOpen.name
    }
}
