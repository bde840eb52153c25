/*
 * Shows the open book's bookmarks in a menu whose parent, MenuParentFragment, supplies the book id
 * and the BookView. Bookmarks come from the activity-scoped ReadingFragmentViewModel, are sorted
 * and handed to BookmarkListAdapter, and the adapter calls back here for deletes, taps and chapter
 * titles. A tap moves the BookView to the bookmark and closes the menu. A delete marks the
 * bookmark Deleted, saves it and drops its row.
 */
package com.zalratec.menu.fragments

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.data.AnnotationState
import com.data.Bookmark
import com.fennodor.reader.R
import com.fennodor.superClasses.BaseFragment
import com.fennodor.views.SimpleDividerItemDecoration
import com.telleTor.BookmarkComparator
import com.zalratec.menu.adapters.BookmarkListAdapter
import com.mellerio.ReadingFragmentVMFactory
import com.mellerio.ReadingFragmentViewModel
import net.nightwhistler.pageturner.dto.TocEntry
import net.nightwhistler.pageturner.view.bookview.BookView

class BookmarkListFragment : BaseFragment(), BookmarkListAdapter.CallBack {

    var viewModel: ReadingFragmentViewModel? = null
    var adapter: BookmarkListAdapter? = null

    @BindView(R.id.recycleList)
    lateinit var recycleList: RecyclerView

    override fun getScreenNameForAnalytics() = ""

    override fun getFragmentLayout() = R.layout.highligh_list_fragment

    override fun reselectedThis() {
    }

    override fun configViewModel() {
        // The ViewModel is scoped to the activity, so every fragment of that activity asking for
        // this class gets one shared instance; the book id for the factory comes from the parent
        // menu.
        viewModel = ViewModelProvider(requireActivity(), ReadingFragmentVMFactory(requireActivity().application, getMenuParentFragment().bookId)).
                get(ReadingFragmentViewModel::class.java)
    }

    fun getMenuParentFragment(): MenuParentFragment {
        // Throws if there is no parent or it is of another type, so this fragment works only as a
        // child of MenuParentFragment.
        return parentFragment as MenuParentFragment
    }

    override fun onSwipeRefresh() {
    }


    companion object {
        fun newInstance(): BookmarkListFragment {
            val myFragment = BookmarkListFragment()
            return myFragment
        }
    }

    override fun onDeleteClicked(bookmark: Bookmark, position: Int) {
        bookmark.state = AnnotationState.Deleted
        viewModel?.updateAnnotation(bookmark)
        // minus gives a new list without the first element equal to the bookmark, so only that one
        // row disappears.
        adapter?.let { it.setData(it.bookmarks - bookmark) }
    }

    var tableOfContents: List<TocEntry> = ArrayList()

    fun getBookView(): BookView? {
        return getMenuParentFragment().bookView
    }


    // Title of the table-of-contents entry whose href matches the bookmark's spine resource
    override fun getSpineTitle(bookmark: Bookmark): String {
        for (x in tableOfContents) {
            // Needs a non-null index, a BookView with a spine and a resource at that index, or the
            // !! throws; the href is fetched again for every entry.
            if (x.href == getBookView()?.spine!!.getResourceForIndex(bookmark.index!!)!!.href) {
                return x.title
            }
        }
        // Returned when no table-of-contents entry has a matching href.
        return ""
    }

    override fun onItemClicked(bookmark: Bookmark) {
        // Without a BookView the jump is skipped, but the menu still closes.
        getBookView()?.navigateTo(bookmark.index!!, bookmark.position!!)
        getMenuParentFragment().closeThis()
    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        // Must run first, since recycleList is lateinit and only set by this binding.
        ButterKnife.bind(this, view)
        // Read once, so getSpineTitle uses the contents as they were when the view was built; the
        // list is empty when there is no BookView.
        tableOfContents = getBookView()?.tableOfContents ?: ArrayList()
        recycleList.layoutManager = LinearLayoutManager(requireContext())
        recycleList.addItemDecoration(SimpleDividerItemDecoration(requireActivity(), resources.getDimensionPixelSize(R.dimen.padding_size15)))
        adapter = BookmarkListAdapter(requireContext(), this)
        recycleList.adapter = adapter
        // Tied to the view lifecycle, so updates stop once the view is destroyed; while viewModel
        // is null nothing is observed and the list stays empty.
        viewModel?.bookmarkList?.observe(this.viewLifecycleOwner, Observer {
            val sorter = BookmarkComparator()
            // Each emission goes through BookmarkComparator before setData, so rows follow its
            // order rather than the order the LiveData delivers.
            sorter.sort(it)
            adapter?.setData(it)
        })
    }


}
