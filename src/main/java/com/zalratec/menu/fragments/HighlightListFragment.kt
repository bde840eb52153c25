/*
 * Shows the open book's highlights in a menu hosted by MenuParentFragment and lets the reader jump
 * to, delete or annotate them. Highlights arrive from the activity-scoped
 * ReadingFragmentViewModel, are sorted with HighlightComparator and handed to
 * HighlightListAdapter, whose callbacks land here. Adding or editing a note opens
 * AddNoteOnHighlightDialog with this fragment as its callback. The dialog's result comes back
 * through finalHighlight, which saves it and redraws the rows.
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
import com.AddNoteOnHighlightDialog
import com.data.AnnotationState
import com.data.Highlight
import com.fennodor.reader.R
import com.fennodor.superClasses.BaseFragment
import com.fennodor.views.SimpleDividerItemDecoration
import com.telleTor.HighlightComparator
import com.zalratec.menu.adapters.HighlightListAdapter
import com.mellerio.ReadingFragmentVMFactory
import com.mellerio.ReadingFragmentViewModel
import net.nightwhistler.pageturner.dto.TocEntry
import net.nightwhistler.pageturner.view.bookview.BookView

class HighlightListFragment : BaseFragment(), HighlightListAdapter.CallBack, AddNoteOnHighlightDialog.NoteDialogCallback {

    var viewModel: ReadingFragmentViewModel? = null
    var adapter: HighlightListAdapter? = null

    @BindView(R.id.recycleList)
    lateinit var recycleList: RecyclerView

    override fun getScreenNameForAnalytics() = ""

    override fun getFragmentLayout() = R.layout.highligh_list_fragment

    override fun reselectedThis() {
    }

    override fun configViewModel() {
        // The ViewModel is scoped to the activity, so this list and any other fragment of that
        // activity asking for ReadingFragmentViewModel share one instance.
        viewModel = ViewModelProvider(requireActivity(), ReadingFragmentVMFactory(requireActivity().application, getMenuParentFragment().bookId)).
                get(ReadingFragmentViewModel::class.java)
    }

    fun getMenuParentFragment(): MenuParentFragment {
        // Throws when there is no parent or the parent is not a MenuParentFragment.
        return parentFragment as MenuParentFragment
    }

    override fun onSwipeRefresh() {
    }

    fun showAddNoteDialog(highLight: Highlight) {
        val f = AddNoteOnHighlightDialog(highLight, this)
        // The dialog is shown through the child fragment manager, so it belongs to this fragment
        // and reports back through the callback passed in.
        f.show(childFragmentManager, "")
    }

    companion object {
        fun newInstance(): HighlightListFragment {
            val myFragment = HighlightListFragment()
            return myFragment
        }
    }

    override fun onDeleteClicked(highLight: Highlight, position: Int) {
        // The highlight is marked Deleted and saved rather than removed outright. Its row is
        // dropped from the list right away.
        highLight.state = AnnotationState.Deleted
        viewModel?.updateAnnotation(highLight)
        // minus builds a new list without the first element equal to the highlight, and setData
        // takes that list.
        adapter?.let { it.setData(it.highlights - highLight) }
    }

    var tableOfContents: List<TocEntry> = ArrayList()

    fun getBookView(): BookView? {
        return getMenuParentFragment().bookView
    }

    override fun finalHighlight(highlight: Highlight) {
        // This only redraws the current rows; the adapter's list is not replaced here, so a new
        // list arrives only through the highlightList observer.
        viewModel?.insertAnnotation(highlight)
        adapter?.notifyDataSetChanged()
    }

    // Title of the table-of-contents entry whose href matches the highlight's spine resource
    override fun getSpineTitle(highLight: Highlight): String {
        for (x in tableOfContents) {
            // Because of the safe calls, a missing BookView, spine or resource gives a null href,
            // which matches only an entry whose href is also null; a null index still throws.
            if (x.href == getBookView()?.spine?.getResourceForIndex(highLight.index!!)?.href) {
                return x.title
            }
        }
        // Returned when no table-of-contents entry has a matching href.
        return ""
    }

    override fun onAddNoteClicked(highLight: Highlight, position: Int) {
        showAddNoteDialog(highLight)
    }

    override fun onEditClick(highLight: Highlight, position: Int) {
        // Editing opens the same dialog as adding a note, with the same highlight object.
        showAddNoteDialog(highLight)
    }

    override fun onItemClicked(highLight: Highlight) {
        // Jumps to the highlight's start offset within its spine index; the menu closes even when
        // there is no BookView to move.
        getBookView()?.navigateTo(highLight.index!!, highLight.start!!)
        getMenuParentFragment().closeThis()
    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        ButterKnife.bind(this, view)
        // The table of contents is read once here for getSpineTitle, and it is empty when there is
        // no BookView.
        tableOfContents = getBookView()?.tableOfContents ?: ArrayList()
        recycleList.layoutManager = LinearLayoutManager(requireContext())
        recycleList.addItemDecoration(SimpleDividerItemDecoration(requireActivity(), resources.getDimensionPixelSize(R.dimen.padding_size15)))
        adapter = HighlightListAdapter(requireContext(), this)
        recycleList.adapter = adapter
        // Observed only for the view's lifetime; with a null viewModel no rows are ever shown.
        viewModel?.highlightList?.observe(this.viewLifecycleOwner, Observer {
            val sorter = HighlightComparator()
            // Each emission is sorted before setData, so rows follow HighlightComparator's order.
            sorter.sort(it)
            adapter?.setData(it)
        })
    }


}
