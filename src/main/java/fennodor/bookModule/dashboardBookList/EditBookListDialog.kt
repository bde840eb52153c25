/*
 * Shows a dialog for renaming one of the user's custom book lists. onCreateViewBase fills the
 * title field from DashboardBookListDBHelper and wires the buttons. Submit hides the keyboard and
 * posts the new title, together with the list's stored description and visibility, through
 * APIClient. Results go back through editListCallback: success reports EditExisted and closes the
 * dialog, while failure calls userListTaskFailed and leaves the dialog open so the user can try
 * again.
 */
package fennodor.bookModule.dashboardBookList

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.newAPI.APINameList
import com.fennodor.superClasses.BaseDialogFragment

import fennodor.bookModule.R
import fennodor.bookModule.enums.UserCustomListActionType
import fennodor.bookModule.interfaces.DashboardBookListDialogsInterface
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener

import org.json.JSONObject

/**
 * With the default arguments, listId is empty and results are reported nowhere, since every call
 * on editListCallback is null-safe.
 */
class EditBookListDialog(
    private val listId: String = "",
    private val editListCallback: DashboardBookListDialogsInterface? = null
) : BaseDialogFragment(true) {

    private lateinit var inputTitle: EditText
    /**
     * Stays null until the end of onCreateViewBase.
     */
    private var dbHelper: DashboardBookListDBHelper? = null

    /**
     * If the helper is missing or has no list with this id, an empty description and isPublic
     * false are sent.
     */
    private fun updateBookList(listId: String, title: String) {
        // Description and isPublic are sent as the list holds them, so only the title changes.
        val stored = dbHelper?.all?.firstOrNull { it.listData?.id == listId }?.listData
        val apiEntity = APIEntity().apply {
            addParam("listId", listId)
            addParam("title", title)
            addParam("description", stored?.description ?: "")
            addParam("isPublic", stored?.isPublic ?: false)
        }
        val updateTask = APIClient(context, APINameList.UPDATE_DASHBOARD_BOOK_LIST, false).apply {
            setListenerNew(object : APIInterfaceListener {
                // The dialog stays open on error, so the typed title is not lost.
                override fun onError(`object`: JSONObject) {
                    editListCallback?.userListTaskFailed()
                }

                override fun onSuccessJSONObject(`object`: JSONObject) {
                    editListCallback?.userListTaskIsDone(
                        `object`,
                        UserCustomListActionType.EditExisted
                    )
                    this@EditBookListDialog.dismiss()
                }
            })
        }
        updateTask.postData(apiEntity, false, false)
    }

    override fun getFragmentLayout(): Int {
        return R.layout.create_book_list_layout
    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        val tvCurrentUser: TextView = view.findViewById(R.id.titleLabel)
        // Assigned before the early return below, so it is set even when the dialog closes at
        // once; onDialogClose reads it, and reading a lateinit property before assignment throws.
        inputTitle = view.findViewById(R.id.inputTitle)
        // A dialog that the system recreates has no list of its own: it closes.
        if (listId.isEmpty()) return dismiss()
        val tvSubmit: TextView = view.findViewById(R.id.submit)
        val tvCancel: TextView = view.findViewById(R.id.cancel)

        tvCurrentUser.setTypeface(FontHelper.getMainBoldFont(context))
        inputTitle.setTypeface(FontHelper.mainFont(context))
        tvSubmit.setTypeface(FontHelper.mainFont(context))
        tvCancel.setTypeface(FontHelper.mainFont(context))

        tvCurrentUser.setText(context!!.getString(R.string.editUserBoolList))
        (view.findViewById<View>(R.id.subTitle) as TextView).setTypeface(FontHelper.mainFont(context))
        tvSubmit.setText("ویرایش")
        tvSubmit.setOnClickListener(View.OnClickListener {
            StaticMethods.hideKeyboard(context, it)
            updateBookList(listId, inputTitle.text.toString())
        })

        tvCancel.setOnClickListener(View.OnClickListener {
            this.dismiss()
        })
        // Created after the listeners are set; clicks are handled on the main thread only after
        // this method returns, so updateBookList sees the helper.
        dbHelper = DashboardBookListDBHelper(context!!)
        val title: String = dbHelper!!.getListTitle(listId)
        inputTitle.setText(title)
        // Puts the caret after the last character; for a title "Fav" of length 3, the caret goes
        // to index 3.
        inputTitle.setSelection(inputTitle.text.length)
    }

    override fun onDialogClose() {
        // Hides the keyboard when the dialog closes, whether through cancel, success or the early
        // dismiss.
        StaticMethods.hideKeyboard(context, inputTitle)
    }

    override fun configViewModel() {

    }
}
