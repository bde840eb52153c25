/*
 * Shows the user's book library as a list that is filled from the database in pages, searched with
 * a text box and narrowed by a filter or sort menu. A view model loads each page; this fragment
 * observes the books it returns and a running count of results, and each page it receives asks for
 * the next one at the offset built up from that count. Reloads run only while the fragment is
 * resumed, so a change made while it is paused only shows up when onResume reloads.
 * configChildViewModel has to run before any reload, because loadBooks reaches the view model
 * through a nullable reference and does nothing while it is unset.
 */
package com.quarevex

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvoNex.itemsCore.ItemOverFlowModel
import com.belvoNex.menuView.core.SuperBottomSheetListView
import com.welnonex.MainActivity
import com.enums.LibraryTypeBook
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.theme.AppThemeHandler
import com.fennodor.views.MainButton
import com.soldaria.R
import com.telroNor.LibraryFilterMenuCreator
import com.telroNor.LibraryFilterMode
import com.synoRa.LibrarySortMode
import com.synoRa.SynoRaCreator
import com.melleRio.LibraryFragmentViewModel

import fennodor.bookModule.model.HoldBook

class LibraryFragment : LibraryBaseFragment(),
    Observer<ArrayList<HoldBook>> {

    /**
     * Set by onResume and cleared by onPause; reloadBooks returns early while it is false.
     */
    private var resumed = false
    private var recyclerContainer: FrameLayout? = null
    private var sortButton: ImageView? = null
    private lateinit var activeFilterFrame: RelativeLayout
    private lateinit var activeFilterTitle: TextView
    private lateinit var loading: ProgressBar
    /**
     * Running total of rows loaded in the current reload, used as the offset of the next page;
     * reloadBooks resets it to 0.
     */
    private var resultOffset = 0
    private var viewModel3: LibraryFragmentViewModel? = null
    private lateinit var searchPhrase: EditText
    private var emptyContainer: LinearLayout? = null
    private var freeLoggedInText: TextView? = null
    private var loginButton: MainButton? = null
    /**
     * Sent with every page request, so changing it only affects the list after a full reload, as
     * applyFilter does.
     */
    var filterMode: LibraryFilterMode = LibraryFilterMode.None
    /**
     * Kept so the final sort, once paging ends, uses the order the user last chose.
     */
    var sortMode: LibrarySortMode = LibrarySortMode.LastModify
    override val libraryType: LibraryTypeBook = LibraryTypeBook.AllBooks

    public override fun configChildViewModel() {
        viewModel3 = ViewModelProvider(this).get(LibraryFragmentViewModel::class.java)
        viewModel3?.books?.observe(viewLifecycleOwner, this)
        // Each count is added to the offset, so two pages of 15 rows leave resultOffset at 30 for
        // the next request.
        viewModel3?.countOfResult?.observe(viewLifecycleOwner, Observer<Int> {
            resultOffset += it
        })

    }

    override val childFragmentLayout: Int get() {
        return R.layout.fragment_library
    }

    public override fun createViewBase(view: View, inflater: LayoutInflater) {
        recyclerContainer = view.findViewById<View>(R.id.frame) as FrameLayout
        loading = view.findViewById(R.id.progressLoadingC)
        val searchResetBtn: ImageView = view.findViewById(R.id.searchResetBtn)
        view.findViewById<View>(R.id.titleOfFragment) as TextView
        activeFilterTitle = view.findViewById(R.id.activeFilterTitle)
        activeFilterFrame = view.findViewById(R.id.activeFilterFrame)
        sortButton = view.findViewById(R.id.sortLibraryToolbar)
        activeFilterTitle.typeface = FontHelper.mainFont(activity)
        emptyContainer = view.findViewById(R.id.freeFrame)
        freeLoggedInText = view.findViewById<View>(R.id.libraryIsEmpty) as TextView
        freeLoggedInText?.typeface = FontHelper.mainFont(activity)
        loginButton = view.findViewById(R.id.loginBtn)
        AppThemeHandler.setRipple(activity, loginButton!!)
        updateLoginState()
        loginButton?.setSafeClickListener {
            ProductOverviewFragment.Companion.showLogin(activity)
        }
        searchPhrase = view.findViewById<View>(R.id.searchBar) as EditText
        StaticMethods.isTableSize(
            requireActivity()
        )
        val `in` = inflater.inflate(
            R.layout.layout_of_recycle_view_no_padding,
            null
        ) as RecyclerView
        `in`.layoutManager = LinearLayoutManager(activity)

        // The adapter gets the same custom list id that loadBooks later passes to the view model.
        listAdapter?.customListId = customListId
        `in`.adapter = listAdapter

        recyclerContainer?.addView(`in`)

        searchResetBtn.setOnClickListener { searchPhrase.text.clear() }

        // The key is consumed only for a real Enter key event; an IME action sent with a null
        // KeyEvent returns false and falls through to the default handling.
        searchPhrase.setOnEditorActionListener { textView: TextView?, i: Int, keyEvent: KeyEvent? ->
            if (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                StaticMethods.hideKeyboard(context, searchPhrase)
                true
            } else {
                false
            }
        }
        searchPhrase.typeface = FontHelper.mainFont(activity)
        searchPhrase.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                // Every edit runs the adapter's filter on the whole current text, and the reset
                // button is shown only while that text is not empty.
                listAdapter?.filter?.filter(arg0)
                if (searchPhrase.text.toString().length > 0) {
                    searchResetBtn.visibility = View.VISIBLE
                } else {
                    searchResetBtn.visibility = View.INVISIBLE
                }
            }

            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}

            override fun afterTextChanged(arg0: Editable) {}
        })
        // Tapping the active-filter banner removes the filter, which also clears the search and
        // reloads.
        activeFilterFrame.setOnClickListener { clearFilter() }
        sortButton?.let {
            it.setOnClickListener { showSortMenu() }
            AppThemeHandler.setRipple(activity, it)
        }

    }

    fun showLoading(){
        recyclerContainer?.visibility = View.GONE
        loading.visibility = View.VISIBLE
    }

    fun hideLoading(){
        recyclerContainer?.visibility = View.VISIBLE
        loading.visibility = View.GONE
    }

    public override fun onPause() {
        resumed = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Login state and books are refreshed on every resume, after resumed is set, so that
        // reloadBooks is not turned away by its own guard.
        updateLoginState()
        reloadBooks()
    }

    override fun onSwipeRefresh() {
        val mainActivity = (activity as MainActivity)
        mainActivity.librarySyncHelper?.fetchAllUserBooksFromServer(true)
    }

    override fun onUserAccountChanged(userIsLogin: Boolean) {
        super.onUserAccountChanged(userIsLogin)
        // Only a logout triggers a reload here.
        if (!userIsLogin)
            reloadBooks()
    }

    private fun updateLoginState() {
        // Changes the view only when a user is logged in: the login button is hidden and the
        // empty-state text is swapped. A logged-out user leaves the button and text as they are.
        if (UserInfoManager.userIsLogin(activity)) {
            loginButton?.visibility = View.GONE
            freeLoggedInText?.text = getString(R.string.libFreeLoggedIn)
        }
    }

    /*
    Sort
     */



    fun sort(sortMode: LibrarySortMode){
        listAdapter?.sort(sortMode)
    }

    /**
     * The filter entries come first, then the sort orders. The current filter's name is passed to
     * mark the selected entry. Choosing an entry applies that filter or sort order.
     */
    fun showSortMenu(){
        val menuCreator = LibraryFilterMenuCreator(libraryType)
        SynoRaCreator(requireContext()).forEach { menuCreator.add(it as ItemOverFlowModel) }
        val menu = SuperBottomSheetListView(
            menuCreator,
            filterMode.name
        ) { item, position -> onSortItemSelected(item) }
        menu.show(childFragmentManager, LibraryFragment::class.java.simpleName)

    }

    private fun onSortItemSelected(item: ItemOverFlowModel) {
        // Sort entries reorder the rows already in the adapter without reloading; any other entry
        // is treated as a filter and cast to LibraryFilterMode.
        val mode = item.mode
        if (mode is LibrarySortMode) {
            sortMode = mode
            sort(mode)
        } else applyFilter(item)
    }

    /*
    Filter
     */

    private fun clearFilter(){
        applyFilter(null)
    }

    private fun applyFilter(item: ItemOverFlowModel?) {
        // The search text is cleared before the filter changes, so the adapter's text filter does
        // not stay applied to the freshly loaded rows.
        clearSearch()
        if (item == null) {
            filterMode = LibraryFilterMode.None
        } else {
            filterMode = item.mode as LibraryFilterMode
        }
        // The sort icon is tinted with the hint color when no filter is active and with the
        // active-icon color when one is, and the banner is shown only in the second case.
        if (filterMode == LibraryFilterMode.None) {
            sortButton?.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    AttributeHelper.get(context as Activity, R.attr.editTextHintColor)
                )
            )
            activeFilterFrame.setVisibility(View.GONE)
        } else {
            sortButton?.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    AttributeHelper.get(context as Activity, R.attr.iconsActiveColor)
                )
            )
            activeFilterFrame.setVisibility(View.VISIBLE)
            // A non-None filter can only come from a non-null item, so the banner shows that
            // item's title.
            activeFilterTitle.text = context?.getString(item?.title ?: 0)
        }
        reloadBooks()
    }


    /*
    SearchBar
     */
    private fun clearSearch(){
        searchPhrase.text.clear()
    }


    /**
     * After the reload starts, the search is cleared, and its text watcher then reruns the adapter
     * filter with empty text.
     */
    override fun reloadFromDB(){
        super.reloadFromDB()
        reloadBooks()
        clearSearch()
    }

    /**
     * Each non-empty batch immediately asks for the next one at resultOffset, so the whole library
     * is paged in one batch after another. An empty batch, or the download-only type, ends the
     * paging, hides the spinner and sorts once in the chosen order.
     */
    override fun onChanged(it: ArrayList<HoldBook>) {
        showBooks(it)
        if(it.size > 0 && libraryType != LibraryTypeBook.AllDownloadBooks)
            loadBooks(resultOffset)
        else {
            hideLoading()
            sort(sortMode)
        }
    }

    fun reloadBooks(){
        if(!resumed)
            return
        // The offset is reset and the adapter emptied before the first page is requested, so pages
        // from an earlier reload are not mixed in.
        resultOffset = 0
        listAdapter?.clearAllChild()
        loadBooks(resultOffset)
    }

    private fun loadBooks(offset:Int){
        // The spinner is shown only for the first page; onChanged hides it once paging ends.
        if(offset == 0)
            showLoading()
        viewModel3?.loadBooksFromDB(libraryType, offset, customListId, filterMode)
    }

    fun showBooks(data:ArrayList<HoldBook>){
        // Each page goes to the adapter's setData, and the empty view is then rechecked against
        // the adapter's item count.
        listAdapter?.setData(data)
        updateEmptyView()
    }

    fun updateEmptyView() {
        // The empty-state container is visible only when the adapter holds no items.
        val size = listAdapter!!.itemCount
        if (size < 1) {
            emptyContainer?.visibility = View.VISIBLE
        } else {
            emptyContainer?.visibility = View.GONE
        }
    }

    override val childScreenNameForAnalytics: String = ""


    /**
     * The value -1 is used when no custom list is chosen; it is passed both to the adapter and to
     * every page request.
     */
    internal var customListId = "-1"


    /**
     * Called when the adapter's data changes, so the empty view follows removals and other updates
     * as well as loads.
     */
    public override fun dataListChanged() {
        updateEmptyView()
    }

    companion object {

        var DEFAULT_RESULT_SIZE = 15

        fun newInstance(): LibraryFragment  {
            return LibraryFragment()
        }
    }
}
