/*
 * Shows the book's table of contents in a divided vertical list and marks the reader's place by
 * passing the adapter the current spine href and the anchor at the current progress position. It
 * reads the BookView from its MenuParentFragment parent. A tapped entry navigates the book to that
 * href and then closes the whole menu.
 */
package com.zalratec.menu.fragments

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.fennodor.reader.R
import com.fennodor.superClasses.BaseFragment
import com.fennodor.views.SimpleDividerItemDecoration
import com.zalratec.menu.adapters.ReaderTOCListAdapter
import net.nightwhistler.pageturner.dto.TocEntry
import net.nightwhistler.pageturner.view.bookview.BookView

class ReaderTOCFragment : BaseFragment(), ReaderTOCListAdapter.CallBack {

    @BindView(R.id.recycle_list)
    lateinit var recycleList: RecyclerView

    override fun getFragmentLayout(): Int = R.layout.reader_toc_fragment

    /**
     * Only valid while hosted as a child of MenuParentFragment, as buildChildMenus arranges;
     * otherwise the cast throws.
     */
    private fun getMenuParent(): MenuParentFragment {
        return parentFragment as MenuParentFragment
    }

    val bookView: BookView?
        get() = getMenuParent().bookView

    companion object {

        fun newInstance() =
            ReaderTOCFragment().apply {
            }
    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        ButterKnife.bind(this, view)
        recycleList.layoutManager = LinearLayoutManager(requireContext())
        recycleList.addItemDecoration(SimpleDividerItemDecoration(requireActivity()))
        recycleList.adapter =
            ReaderTOCListAdapter(
                requireActivity(),
                getTableOfContents(),
                bookView?.spine?.currentHref ?: "",
                currentAnchor(),
                this,
            )
    }

    /**
     * A missing book, spine or position falls back to an empty href and position 0 when looking up
     * the anchor.
     */
    private fun currentAnchor(): String? {
        return bookView?.booker?.getCurrentAnchor(
            bookView?.spine?.currentHref ?: "",
            bookView?.progressPosition ?: 0
        )
    }


    override fun configViewModel() {
    }

    override fun onSwipeRefresh() {
    }

    override fun getScreenNameForAnalytics(): String = ""

    override fun reselectedThis() {
    }

    /**
     * With no book view the list is empty; otherwise the contents must be non-null and an
     * ArrayList, or this line throws.
     */
    private fun getTableOfContents(): ArrayList<TocEntry> {
        return if (bookView == null) {
            ArrayList()
        } else bookView?.tableOfContents!! as ArrayList<TocEntry>
    }

    /**
     * Navigates first, then asks the parent to close the menu through the activity's back
     * handling.
     */
    override fun onItemClicked(href: String) {
        bookView?.navigateTo(href, true)
        getMenuParent().closeThis()
    }

}
