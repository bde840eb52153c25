/*
 * Shows the user's subscription library books in a RecyclerView and loads them page by page from
 * the local database through LibraryFragmentViewModel. Two LiveData observers drive the paging:
 * countOfResult adds each page's count to offset, and each non-empty books batch requests another
 * load at the current offset. An empty batch ends the loop, removes the loading row and sorts the
 * list. onResume and reloadFromDB restart from offset 0 with a cleared adapter. Subscription state
 * sets the adapter's disabled mode and the window root's background color, and an inflated empty
 * view is swapped into staticViews while the list has no items.
 */
package com.quarevex

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnonex.MainActivity
import com.adapter.LibraryBooksAdapter
import com.enums.LibraryTypeBook
import com.fennodor.AnalyticEventName
import com.fennodor.helpers.FontHelper
import com.fennodor.views.MainButton
import com.soldaria.R
import com.telroNor.LibraryFilterMode
import com.synoRa.LibrarySortMode
import com.melleRio.LibraryFragmentViewModel
import fennodor.bookModule.model.HoldBook
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig
import fennodor.testapp.com.subscriptionmodule.helpers.SubPlanDescriptionTooltip
import fennodor.testapp.com.subscriptionmodule.interfaces.PlanLimitationViewCallback
import fennodor.testapp.com.subscriptionmodule.models.PlanTooltip

class SubLibraryFragment : LibraryBaseFragment(), PlanLimitationViewCallback {
    private var viewModel4: LibraryFragmentViewModel? = null
    private var emptyLabel: TextView? = null
    private var staticViews: LinearLayout? = null
    private var emptyView: View? = null
    /**
     * Start index for the next database page. reloadBooks resets it to 0 and every countOfResult
     * value raises it, for example from 0 to 20 after a page of 20 reported results.
     */
    private var offset = 0
    /**
     * Kept so updateSubscriptionState can recolor the window root later; it is assigned in
     * createViewBase before updateSubscriptionState first runs there, which the lateinit requires.
     */
    private lateinit var mainView: View

    override fun createViewBase(view: View, inflater: LayoutInflater) {
        mainView = view
        staticViews = view.findViewById(R.id.staticViews)
        emptyLabel = view.findViewById(R.id.myPlusBooksLabel)
        // The empty view is built before any data arrives, so the first updateEmptyState after a
        // batch has a view to attach.
        createEmptyView()
        // Applies the subscription mode at creation; onUserSubscriptionChanged applies it again
        // later.
        updateSubscriptionState()

        view.findViewById<TextView>(R.id.titleOfFragment).apply {
            setTypeface(FontHelper.getMainBoldFont(activity))
            text = getString(R.string.plusLibraryTitle)
        }

        // init recycle view
        view.findViewById<RecyclerView>(R.id.recycleList).apply {
            layoutManager = LinearLayoutManager(activity)
            // The inherited listAdapter is the same instance that setBooks fills and reloadBooks
            // clears.
            adapter = listAdapter
        }
    }

    /**
     * Re-evaluates the empty view whenever this callback reports a data change.
     */
    override fun dataListChanged() {
        updateEmptyState()
    }

    private fun createEmptyView() {
        // staticViews is passed as the parent only for layout params; attachToRoot is false, so
        // toggleEmptyView decides when the view is shown.
        emptyView = LayoutInflater.from(requireContext())
            .inflate(R.layout.plus_history_list_empty_layout, staticViews, false)
        val emptyImage = emptyView!!.findViewById<View>(R.id.emptyImage) as ImageView
        val emptyLabel = emptyView!!.findViewById<View>(R.id.emptyLabel) as TextView
        val emptyActionButton = emptyView!!.findViewById<View>(R.id.emptyActionButton) as MainButton

        emptyImage.setImageResource(R.drawable.lib_empty_image)
        emptyLabel.text = getString(R.string.plusLibraryEmptyList)
        emptyActionButton.visibility = View.VISIBLE
        emptyActionButton.text = getString(R.string.plusLibraryEmptyButtonText)
        // Opens the subscription page; the cast requires the host activity to be MainActivity.
        emptyActionButton.setOnClickListener { (activity as MainActivity).showSubPage(true) }
    }

    private fun updateEmptyState() {
        // listAdapter must be set by now, because the !! throws on null. This shows the empty view
        // for an empty list and hides it otherwise.
        if (listAdapter?.itemCount!! < 1) {
            // The list label and the empty view never show together: the label hides while the
            // empty view is attached, and it returns once items exist.
            emptyLabel?.visibility = View.GONE
            toggleEmptyView()
        } else {
            emptyLabel?.visibility = View.VISIBLE
            staticViews?.removeView(emptyView)
        }
    }

    /**
     * Removing first keeps the empty view attached at most once, because ViewGroup.addView throws
     * for a child that already has a parent; repeated empty updates just move it to the end of
     * staticViews.
     */
    private fun toggleEmptyView() {
        staticViews?.removeView(emptyView)
        staticViews?.addView(emptyView)
    }

    override fun showTooltip(tooltip: PlanTooltip) {
        showPlanTooltip(tooltip)
    }

    /**
     * Builds a tooltip from the plan's title and text, creates it with the view lifecycle owner
     * and shows it below the anchor view carried by the tooltip model.
     */
    private fun showPlanTooltip(tooltip: PlanTooltip) {
        SubPlanDescriptionTooltip(
            tooltip.title,
            tooltip.text
        )
            .create(requireContext(), viewLifecycleOwner)
            .showAlignBottom(tooltip.anchorView)
    }

    override fun onPlanPurchaseClicked() {
        (activity as MainActivity).showSubPurchasePage()
    }

    /**
     * A null listAdapter makes this a no-op; a non-null one is cast to LibraryBooksAdapter before
     * sorting.
     */
    private fun sort(mode: LibrarySortMode) {
        (listAdapter as LibraryBooksAdapter?)?.sort(mode)
    }

    override fun onLibraryCardClicked() {}

    private fun updateSubscriptionState() {
        // Subscribed users get active rows on the main background; others get rows in disabled
        // mode on a gray background.
        if (SubscriptionConfig.userIsInSub(requireContext())) {
            //inja zamani ke user too sub-e chi bayad beshe!!!
            (listAdapter as LibraryBooksAdapter?)?.disableModeInPlus = false
            setRootBackground(mainView, R.color.main_background_color)
        } else {
            //inja zamani ke user too sub-e nemitoone chi bayad beshe!!!
            (listAdapter as LibraryBooksAdapter?)?.disableModeInPlus = true
            setRootBackground(mainView, R.color.gray_230)
        }
        // Rebinds every row, so rows already on screen show the changed disableModeInPlus flag.
        listAdapter?.notifyDataSetChanged()
    }

    private fun setRootBackground(view: View, color: Int) {
        // Colors view.rootView, the top of the window's view hierarchy, not just this fragment's
        // layout.
        view.rootView.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
    }

    override val childFragmentLayout: Int get() {
        return R.layout.fragment_library_plus
    }

    override val childScreenNameForAnalytics: String get() {
        return AnalyticEventName.PlusLibraryPageOpen.name
    }

    override fun configChildViewModel() {
        // The ViewModel is scoped to this fragment, so both observers below watch the same
        // LiveData instances.
        viewModel4 =
            ViewModelProvider(this).get(LibraryFragmentViewModel::class.java)
        //observer for books list
        viewModel4?.books?.observe(viewLifecycleOwner, object :
            Observer<ArrayList<HoldBook>> {
            override fun onChanged(holdBooks: ArrayList<HoldBook>) {
                setBooks(holdBooks)
                // A non-empty batch asks for the next page at the current offset. An empty batch
                // ends paging: the loading row is removed and the list is sorted by LastModify,
                // then by IsPrime.
                if (holdBooks.size > 0) {
                    loadBooks(offset)
                } else {
                    hideLoading()
                    sort(LibrarySortMode.LastModify)
                    sort(LibrarySortMode.IsPrime)
                }
            }
        })

        //observer for count of search results
        viewModel4?.countOfResult?.observe(
            viewLifecycleOwner, object : Observer<Int?> {
                override fun onChanged(integer: Int?) {
                    // Each reported count moves the paging window forward; for example, offset 20
                    // plus a count of 20 gives 40.
                    offset += integer!!
                }
            })

    }

    private fun setBooks(books: ArrayList<HoldBook>) {
        // Hands the batch to the adapter, then checks the empty state against the new item count.
        listAdapter?.setData(books)
        updateEmptyState()
    }

    override fun reloadFromDB() {
        super.reloadFromDB()
        reloadBooks()
    }

    private fun reloadBooks() {
        // Nothing is reloaded while fragmentIsAlive is false.
        if (!fragmentIsAlive) {
            return
        }
        // Resetting offset and clearing the adapter before loading restarts paging from the first
        // row instead of appending to the old items.
        offset = 0
        listAdapter?.clearAllChild()
        loadBooks(offset)
    }

    override val libraryType: LibraryTypeBook get() {
        return LibraryTypeBook.allSubscriptionBooks
    }

    fun showLoading() {}
    fun hideLoading() {
        listAdapter?.removeLoadingItem()
    }

    private fun loadBooks(offset: Int) {
        // Only a request for the first page calls showLoading; later pages skip it.
        if (offset == 0) {
            showLoading()
        }
        // Every call queries all subscription books with the fixed "-1" argument and no filter, so
        // only the offset differs between calls.
        viewModel4?.loadBooksFromDB(
            LibraryTypeBook.allSubscriptionBooks,
            offset,
            "-1",
            LibraryFilterMode.None
        )
    }

    override fun onResume() {
        super.onResume()
        // Each resume rebuilds the list from offset 0.
        reloadBooks()
    }

    override fun onUserSubscriptionChanged() {
        super.onUserSubscriptionChanged()
        // Applies row mode and background again after the base class has handled the subscription
        // change.
        updateSubscriptionState()
    }

    companion object {
        fun newInstance(): SubLibraryFragment {
            return SubLibraryFragment()
        }
    }
}
