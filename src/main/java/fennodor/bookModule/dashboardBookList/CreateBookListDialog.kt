/*
 * Shows a dialog that takes a list title, posts it through the CREATE_DASHBOARD_BOOK_LIST call and
 * reports the outcome to the DashboardBookListDialogsInterface given at construction. A submit
 * click checks the field, disables the button and hides the keyboard, and then createBookList
 * builds the request. Both server callbacks turn the button back on, and only success dismisses
 * the dialog. A non-empty bookId is sent along with the new list.
 */
package fennodor.bookModule.dashboardBookList

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.newAPI.APINameList
import com.fennodor.superClasses.BaseDialogFragment
import com.fennodor.views.MainButton

import fennodor.bookModule.R
import fennodor.bookModule.enums.UserCustomListActionType
import fennodor.bookModule.interfaces.DashboardBookListDialogsInterface
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener

import org.json.JSONObject

class CreateBookListDialog(var bookId : String? = null, private val dialogsCallback: DashboardBookListDialogsInterface? = null) : BaseDialogFragment(true) , DialogInterface.OnDismissListener {
    override fun getFragmentLayout(): Int = R.layout.create_book_list_layout

    lateinit var submit: MainButton
    lateinit var inputTitle: EditText

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        val title = view.findViewById<TextView>(R.id.titleLabel)
        val subTitle = view.findViewById<TextView>(R.id.subTitle)
        // inputTitle is assigned before the early return below, so onDialogClose can still reach
        // it when a recreated dialog closes at once; submit stays uninitialized on that path.
        inputTitle = view.findViewById(R.id.inputTitle)
        // A dialog that the system recreates has no callback of its own: it closes.
        if (dialogsCallback == null) return dismiss()
        submit = view.findViewById(R.id.submit)
        val cancel  = view.findViewById<MainButton>(R.id.cancel)
        title.typeface = FontHelper.getMainBoldFont(context)
        subTitle.typeface = FontHelper.mainFont(context)
        inputTitle.typeface = FontHelper.mainFont(context)

        submit.setSafeClickListener {
            // Only a zero-length field is refused, so a title made only of spaces passes. The
            // string is set as the field's error, and no request is sent.
            if(inputTitle.text.isEmpty()){
                inputTitle.error = "\u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u0646\u0627\u0645 \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a"
                return@setSafeClickListener
            }
            // Disabling the button stops repeat taps from sending a second request while one is
            // pending; each callback below turns it back on.
            submit.setEnabled(false)
            StaticMethods.hideKeyboard(context , this)
            createBookList(inputTitle.text.toString())
        }
        cancel.setSafeClickListener {
            dismiss()
        }
    }
    private fun createBookList(title : String){
        // New lists are always created private, and this same false value is also passed as
        // postData's second argument.
        val isPublic = false

        val entity = APIEntity().apply {
            addParam("title", title)
            addParam("isPublic", isPublic)
            // bookId is sent only when it is non-null and non-empty, so null or "" creates a list
            // without that field.
            bookId?.run {
                if (this.isNotEmpty()) {
                    addParam("bookId", this)
                }
            }
        }
        val coroutine = APIClient(context, APINameList.CREATE_DASHBOARD_BOOK_LIST, true)
        coroutine.listenerNew = object : APIInterfaceListener {
            override fun onError(errorJSON: JSONObject) {
                showFailToast(R.string.generalFailMessage)
                dialogsCallback?.userListTaskFailed()
                submit.isEnabled = true
            }

            override fun onSuccessJSONObject(result: JSONObject) {
                showToast("\u0639\u0645\u0644\u06cc\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f")
                dialogsCallback?.userListTaskIsDone(result, UserCustomListActionType.CreateNew)
                submit.isEnabled = true
                dismiss()
            }
        }
        coroutine.postData(entity, isPublic, true)
    }

    override fun onDialogClose() {
        StaticMethods.hideKeyboard(context ,inputTitle )
    }

    override fun configViewModel() {

    }
}
