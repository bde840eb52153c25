/*
 * Shows one category of the user's library as a list. Books are pulled page by page from a view
 * model, handed to the base class's list adapter, and the screen switches between a spinner, the
 * list and an empty message. createViewBase builds the views and asks for the page at offset 0.
 * Each non-empty page that reaches onChanged is added to the adapter, and the next page is
 * requested at resultCount. Loading stops when an empty page arrives, or after the first page for
 * downloaded books; the spinner is then hidden and the list is sorted. The list type and the
 * custom list id and title are saved in the instance state and restored before super.onCreate.
 */
package com.quarevex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnonex.MainActivity
import com.enums.LibraryTypeBook
import com.fennodor.CoreAnalyticsHandler
import com.fennodor.helpers.FontHelper
import com.soldaria.R
import com.telroNor.LibraryFilterMode
import com.synoRa.LibrarySortMode
import com.melleRio.LibraryFragmentViewModel
import fennodor.bookModule.model.HoldBook

class GeneralLibraryFragment : com.quarevex.LibraryBaseFragment(), Observer<ArrayList<HoldBook>> {

    lateinit var progressBar: ProgressBar
    /**
     * Offset of the next page to request. It grows by each countOfResult value and is reset to 0
     * only in reload, so pages of 20 and 15 books move it to 35.
     */
    var resultCount:Int=0

    var contentFrame: FrameLayout? = null

    lateinit var emptyFrame:LinearLayout

    var filterMode: LibraryFilterMode = LibraryFilterMode.None
    /**
     * Lets the base class read the private listType.
     */
    override val libraryType: LibraryTypeBook get() = listType

    private var listType: LibraryTypeBook = LibraryTypeBook.AllBooks

    companion object {
        /**
         * The factories set fields directly instead of using arguments; onSaveInstanceState and
         * onCreate carry these fields across recreation.
         */
        fun newInstance(theListType: LibraryTypeBook): GeneralLibraryFragment {
            val fr = GeneralLibraryFragment()
            fr.listType = theListType
            return fr
        }

        fun newInstance(): GeneralLibraryFragment {
            val fr = GeneralLibraryFragment()
            fr.listType = LibraryTypeBook.AllBooks
            return fr
        }

        /**
         * Only this factory sets customListId; the others leave the default "-1".
         */
        fun newInstance(theListType: LibraryTypeBook , customListId:String , customListTitle:String): GeneralLibraryFragment {
        val fr = GeneralLibraryFragment()
        fr.listType = theListType
        fr.customListId = customListId
        fr.customListTitle = customListTitle
        return fr
    }

    }

    override val childFragmentLayout: Int
        get() = R.layout.fragment_library_general



    var viewModel2: LibraryFragmentViewModel? = null

    /**
     * Observers are bound to viewLifecycleOwner, which only exists once the view is created, so
     * this must run after that point.
     */
    override fun configChildViewModel() {
        viewModel2 = ViewModelProvider(this).get(LibraryFragmentViewModel::class.java)

        viewModel2?.books?.observe(viewLifecycleOwner,this);
        viewModel2?.countOfResult?.observe(viewLifecycleOwner, Observer {
            // The count is added rather than assigned, so each delivered page moves the offset
            // forward.
            resultCount += it
        })

    }

    override fun createViewBase(view: View, inflater: LayoutInflater) {

        contentFrame = view.findViewById(R.id.frame) as FrameLayout

        // The event name is the enum name followed by "InLib", so AllAudio sends "AllAudioInLib".
        CoreAnalyticsHandler.sendEventToAnalytics(context ,listType.name.plus("InLib"))

        progressBar = view.findViewById(R.id.progressLoadingC)
        var titleView = (view.findViewById(R.id.titleOfFragment) as TextView)
        titleView.typeface = FontHelper.getMainBoldFont(activity)
        emptyFrame = view.findViewById(R.id.freeFrame)

         var libEmpty = (view.findViewById(R.id.libraryIsEmpty) as TextView)
        libEmpty.typeface = FontHelper.mainFont(activity);

        var btnProd = (view.findViewById(R.id.allProductBtn) as Button)

        btnProd.setOnClickListener {
            var ac = (activity as MainActivity);
            ac.showAllInLibrary();

        }



        // Any list type not named here keeps whatever title the layout already has.
        when (listType) {

            LibraryTypeBook.AllBooks -> {
                titleView.text = getString(R.string.all)
            }
            LibraryTypeBook.AllReadBooks -> {
                titleView.text = resources.getString(R.string.allHasReadBooks)
            }
            LibraryTypeBook.AllReadingBooks -> {
                titleView.text = resources.getString(R.string.allReadingBooks)
            }
            LibraryTypeBook.AllAudio -> {
                titleView.text = resources.getString(R.string.allAudioBooks)
            }
            LibraryTypeBook.allPodcastBooks -> {
                titleView.text = resources.getString(R.string.allPodcastBooks)
            }
            LibraryTypeBook.AllVideos -> {
                titleView.text = resources.getString(R.string.allVideoBooks)
            }
            LibraryTypeBook.AllDownloadBooks -> {
                titleView.text = resources.getString(R.string.allMyDownlaodBooks)
            }
            LibraryTypeBook.allSubscriptionBooks -> {
                titleView.text = resources.getString(R.string.fidiboplus)
            }
            LibraryTypeBook.CustomUserList -> {
                titleView.text = customListTitle;
            }
            LibraryTypeBook.AllTextBooks -> {
                titleView.text = resources.getString(R.string.allTextBooks)
            }
            else -> {
            }

        }

        // Inflated with no parent so it is not attached yet; it is added to contentFrame by hand
        // below.
        val fr = inflater.inflate(R.layout.layout_of_recycle_view_no_padding, null)
        val recycleView = fr as RecyclerView

       recycleView.layoutManager = LinearLayoutManager(activity)

        listAdapter?.customListId = customListId

        recycleView.adapter = listAdapter
        contentFrame!!.addView(recycleView)

        // Offset 0 also shows the spinner and hides the content frame until loading ends.
        loadBooks(0)

    }

    override fun dataListChanged() {
        updateEmptyState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // A missing key keeps the value from the factory. valueOf throws if the saved name is
            // not a constant of the enum.
            listType = LibraryTypeBook.valueOf(it.getString("listType") ?: listType.name)
            customListId = it.getString("customListId") ?: customListId
            customListTitle = it.getString("customListTitle") ?: customListTitle
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("listType", listType.name)
        outState.putString("customListId", customListId)
        outState.putString("customListTitle", customListTitle)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    fun showLoading() {
        contentFrame?.visibility = View.GONE
        progressBar.visibility = View.VISIBLE

    }

    /**
     * Only the first page shows the spinner; later pages leave the visibility as it is.
     */
    fun loadBooks(offSet:Int){
        if(offSet==0)
            showLoading();
      viewModel2?.loadBooksFromDB(listType ,offSet,customListId,filterMode);

    }
    override  fun reloadFromDB(){
        super.reloadFromDB();
        reload();
    }

    fun hideLoading() {
        contentFrame?.visibility = View.VISIBLE
        progressBar.visibility = View.GONE

        // Also removes the loading row from the adapter once paging stops.
        listAdapter?.removeLoadingItem();
    }

    internal var customListId: String = "-1"
    internal var customListTitle: String = ""

    fun updateBooks(sortedBooks :ArrayList<HoldBook>){

              listAdapter?.setData(sortedBooks)
        updateEmptyState();


    }

    fun sort(sortMode: LibrarySortMode) {

        // custom user lists keep their own order
        if (listType != LibraryTypeBook.CustomUserList) {
            listAdapter?.sort(sortMode)
        }

    }

    fun reload() {
        // Does nothing after the fragment has gone, so no load starts for a dead view.
        if (!fragmentIsAlive) return
        // Resets the offset and clears the rows so a fresh load starts at 0 and does not append to
        // old data.
        resultCount=0;
        listAdapter?.clearAllChild();
        loadBooks(0);
    }

    fun updateEmptyState(){

    // The !! throws if the base class has no adapter. With zero items the empty message is shown.
    var emptyCount = listAdapter?.itemCount!!;
    if (emptyCount < 1) {
        //empty
        emptyFrame.visibility = View.VISIBLE
    } else {
        emptyFrame.visibility = View.GONE

    }

    }

    //result notify
    override fun onChanged(sortedBook: ArrayList<HoldBook>) {

        // Each page replaces or extends the adapter data through setData and refreshes the empty
        // state.
        updateBooks(sortedBook);

        // keep loading the next page while results arrive; downloaded books come in one go
        if(sortedBook.size>0 && libraryType != LibraryTypeBook.AllDownloadBooks)
            // Example: a page of 20 books moves resultCount to 20, so the page at 20 is requested
            // next; when that page is empty, the else branch runs.
            loadBooks(resultCount);
        else {
            hideLoading()
            // Sorting runs only after paging ends, so pages that arrive later cannot undo the
            // order; custom lists are skipped inside sort.
            sort(LibrarySortMode.LastModify)
        }



    }

    override val childScreenNameForAnalytics: String get() {
        return ""
    }


    override fun onRefresh() {
    }


}
