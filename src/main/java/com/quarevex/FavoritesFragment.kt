/*
 * Shows the user's favourite books as a paged list whose data comes from the LiveData of
 * FavoritesFragmentViewModel. createViewBase builds the RecyclerView, puts it inside frame,
 * attaches an endless-scroll listener and requests the first page. configChildViewModel's
 * observers push each book list into listAdapter, stop paging at the last page, end the loading
 * state and toggle the empty-state freeFrame. freeFrame is lateinit, so any observer that touches
 * it must fire only after createViewBase has assigned it. While the fragment is resumed, a
 * broadcast receiver listens for the "FAVORITES_LIST_UPDATE_KEY" action and reloads the list.
 */
package com.quarevex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnonex.MainActivity
import com.enums.LibraryTypeBook
import com.fennodor.AnalyticEventName
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.theme.AppThemeHandler
import com.soldaria.R
import com.dorririx.SmartRecyclerEndlessListenerHelper
import com.melleRio.FavoritesFragmentViewModel
import fennodor.bookModule.model.HoldBook

class FavoritesFragment : LibraryBaseFragment() {


    /**
     * One layout manager is shared by the RecyclerView and the endless listener, so the listener
     * reads scroll positions from the same layout that draws the rows.
     */
    internal lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mListView: androidx.recyclerview.widget.RecyclerView
    private lateinit var freeFrame: LinearLayout
    var frame: FrameLayout? = null
    /**
     * Stays null until createViewBase runs; the observers use safe calls, so an emission that
     * arrives before then skips the listener.
     */
    private var endlessListener : SmartRecyclerEndlessListenerHelper? = null
    private lateinit var favoritesFragmentViewModel : FavoritesFragmentViewModel



    override fun configChildViewModel() {
        favoritesFragmentViewModel = ViewModelProvider(this).get(FavoritesFragmentViewModel::class.java)
        // Each emission replaces the adapter's whole data set rather than appending to it; the
        // list is cast to non-null elements before it is handed over.
        favoritesFragmentViewModel.books.observe(viewLifecycleOwner, object : Observer<java.util.ArrayList<HoldBook?>> {
            override fun onChanged(t: java.util.ArrayList<HoldBook?>?) {
                listAdapter?.setData(t!! as java.util.ArrayList<HoldBook>)
            }
        })

        // Only a true value acts, telling the listener that no further pages should be requested;
        // false changes nothing.
        favoritesFragmentViewModel.isEndOfList.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (t!!) {
                    endlessListener?.setLastPage()
                }
            }
        })

        // The value is ignored: any emission both ends the listener's loading state and removes
        // the adapter's loading row.
        favoritesFragmentViewModel.hideLoading.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                endlessListener?.setLoaded()
                listAdapter?.removeLoadingItem()
            }
        })

        favoritesFragmentViewModel.listIsEmpty.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                // freeFrame is shown when the value is true and hidden when it is false.
                if (t!!) {
                    freeFrame.visibility = View.VISIBLE
                } else freeFrame.visibility = View.GONE

            }
        })

        // On failure, the toast appears only when the network check reports a connection. The
        // empty frame then follows the adapter: with 0 items freeFrame is shown, with 5 it is
        // hidden.
        favoritesFragmentViewModel.requestIsFailed.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (t!!) {
                    if (StaticMethods.isNetworkAvailable(requireActivity(), false))
                        showFailToast(R.string.generalFailMessage)
                    if (listAdapter?.itemCount!! < 1) freeFrame.visibility =View.VISIBLE
                    else freeFrame.visibility = View.GONE
                }

            }
        })
    }


    override val childFragmentLayout: Int get() {
        return R.layout.fragment_library_general
    }

    override fun createViewBase(view: View, inflater: LayoutInflater) {

        (view.findViewById<View>(R.id.progressLoadingC) as ProgressBar).visibility = View.GONE
        frame = view.findViewById<View>(R.id.frame) as FrameLayout
        freeFrame = view.findViewById(R.id.freeFrame)

        (view.findViewById<View>(R.id.libraryIsEmpty) as TextView).typeface = FontHelper.mainFont(activity)
        view.findViewById<Button>(R.id.allProductBtn)!!.run {
            typeface = FontHelper.mainFont(activity)
            AppThemeHandler.setRipple(activity, this)
            setOnClickListener {
                (activity as MainActivity).showAllInLibrary()
            }
        }


        (view.findViewById<View>(R.id.titleOfFragment) as TextView).run {
            text = this@FavoritesFragment.context?.getString(R.string.wishBooks)
            typeface =FontHelper.getMainBoldFont(activity)
        }



        // The RecyclerView is inflated with no parent and added to frame further down, so frame's
        // addView supplies its layout params.
        mListView =
            inflater.inflate(
                R.layout.layout_of_recycle_view_no_padding,
                null
            ) as RecyclerView

        mLayoutManager = LinearLayoutManager(activity)
        mListView.run {
            itemAnimator = DefaultItemAnimator()
            layoutManager = mLayoutManager
            adapter = listAdapter
            endlessListener = SmartRecyclerEndlessListenerHelper(
                requireActivity(),
                mLayoutManager,
                object : SmartRecyclerEndlessListenerHelper.OnLoadMoreInterface {
                    // setEndLoading is posted, so it runs after the current scroll callback
                    // returns. The page request is sent immediately, with the page number the
                    // listener supplies.
                    override fun onLoadMore(currentPage: Int) {
                        mListView.post{
                            favoritesFragmentViewModel.setEndLoading()
                        }
                        fetchBooks(currentPage)
                    }
                })

            addOnScrollListener(endlessListener!!)
        }

        frame!!.addView(mListView)
        // The first load asks for page 1; later pages come from onLoadMore.
        fetchBooks(1)

        showFrame()
    }

    /**
     * Only changes visibility when frame is not currently shown; isShown is also false when an
     * ancestor is hidden.
     */
    fun showFrame() {
        if (!frame!!.isShown)
            frame!!.visibility =View.VISIBLE
    }


    fun fetchBooks(nextPage: Int) {
        favoritesFragmentViewModel.fetchBooksFromServer(nextPage)
    }
    override val libraryType: LibraryTypeBook
        get() = LibraryTypeBook.allFavBooks
    override val childScreenNameForAnalytics: String
        get() = AnalyticEventName.FavoritesOpen.name


    override fun dataListChanged()
    {

    }

    /**
     * Every broadcast that matches the filter registered in onResume reloads the list.
     */
    private val refreshListReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshList()
        }
    }


    /**
     * Unregistering here pairs with the registration in onResume, so the receiver is active only
     * while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        activity?.unregisterReceiver(refreshListReceiver)
    }

    override fun onResume() {
        super.onResume()
            activity?.registerReceiver(refreshListReceiver, IntentFilter(
                "FAVORITES_LIST_UPDATE_KEY"))

    }

    /**
     * Requests page 0 and then empties the adapter's current items.
     */
    fun refreshList() {
        fetchBooks(0)
        listAdapter?.clearAllChild()
    }

    companion object {
        var DEFAULT_RESULT_SIZE = 18
        /**
         * The arguments bundle is attached empty; the fragment reads nothing from it here.
         */
        fun newInstance(): FavoritesFragment {
            val fragment = FavoritesFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
