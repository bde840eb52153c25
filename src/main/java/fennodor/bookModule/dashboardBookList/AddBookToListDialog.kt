/*
 * A dialog that adds one book to one of the user's saved lists, or hands off to creating a new
 * list. onCreateViewBase fills a RecyclerView with the lists read from DashboardBookListDBHelper.
 * Tapping a row asks AddToCustomListViewModel to send the add request. configViewModel observes
 * that view model's result and always shows its message as a toast. Only on success does it notify
 * the callback and close. The add-new-list button passes bookId to iNeedToCreateNew and closes.
 * onResume sizes the window.
 */
package fennodor.bookModule.dashboardBookList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.superClasses.BaseDialogFragment
import com.fennodor.views.MainButton
import fennodor.bookModule.R
import fennodor.bookModule.adapters.UserCustomListAdapter
import fennodor.bookModule.enums.UserCustomListActionType
import fennodor.bookModule.interfaces.DashboardBookListDialogsInterface

class AddBookToListDialog(private val bookId: String = "", private val callback : DashboardBookListDialogsInterface? = null,private val iNeedToCreateNew : (String)->Unit = {}) :
    BaseDialogFragment(true) {
    override fun onDialogClose() {

    }

    private var viewModel: AddToCustomListViewModel? = null

    override fun configViewModel() {
        viewModel = ViewModelProvider(this).get(AddToCustomListViewModel::class.java)
        // Observing with viewLifecycleOwner binds delivery to the dialog's view, so results that
        // arrive after the view is destroyed are dropped.
        viewModel?.callbackLivData?.observe(viewLifecycleOwner,
            Observer { model ->
                if (model.isSuccess){
                    callback?.userListTaskIsDone(null,UserCustomListActionType.AddToExist)
                    dismiss()
                }
                showToast(model.message)
            })
    }

    override fun getFragmentLayout(): Int {
        return R.layout.add_book_to_list_layout
    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        // A dialog that the system recreates has no book of its own: it closes.
        if (bookId.isEmpty()) return dismiss()
        view.findViewById<MainButton>(R.id.addNewList).setSafeClickListener {
            iNeedToCreateNew.invoke(bookId)
            dismiss()
        }
        val recycleList = view.findViewById<RecyclerView>(R.id.recycleList)
        recycleList.layoutManager = LinearLayoutManager(context)
        // The lists come from local storage, not the server, so the rows reflect whatever was last
        // saved on the device.
        val list = DashboardBookListDBHelper(requireContext()).all
        val adapter = UserCustomListAdapter(requireContext(),list)
        recycleList.adapter = adapter
        // With no saved lists, the RecyclerView is removed from the layout rather than shown
        // empty.
        if (list.isEmpty()) recycleList.visibility = View.GONE
        adapter.itemClickListener = object : UserCustomListAdapter.ItemClickListener{
            override fun clicked(listId: String) {
                viewModel?.sendAddBookRequest(bookId,listId)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = requireContext().resources.displayMetrics
        val height = displayMetrics.heightPixels
        // Half the screen height, e.g. a 2000-pixel-tall display gives a 1000-pixel-tall dialog
        // window at full width.
        val adjusted = height * 0.5
        val yAxisHeight = adjusted.toInt()
        //set the height
        val attr = dialog?.window
        // It runs on every resume, so the size is applied again after the dialog returns to the
        // foreground.
        attr?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, yAxisHeight)
    }
}
