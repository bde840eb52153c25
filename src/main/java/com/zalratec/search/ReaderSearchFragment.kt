/*
 * Searches the open book from a reader screen and lists the hits. A query from the keyboard's
 * search action, or a phrase passed in at creation, starts a background SearchTask. The task shows
 * a progress dialog, updates it with a running hit count and percentage, and fills the list when
 * done. Results are also handed to ReadingActivity so a later instance can show them again.
 * Tapping a hit makes the BookView navigate to it and closes the screen.
 */
package com.zalratec.search

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.fennodor.AnalyticEventName
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.fennodor.reader.R
import com.fennodor.reader.R2
import com.fennodor.superClasses.BaseFragment
import com.fennodor.superToast.SToastType
import com.fennodor.superToast.ToastBuilder
import com.fennodor.views.SimpleDividerItemDecoration

import net.nightwhistler.pageturner.activity.ReadingActivity
import net.nightwhistler.pageturner.dto.SearchResult
import net.nightwhistler.pageturner.dto.TocEntry
import net.nightwhistler.pageturner.view.bookview.BookView

/**
 * Acts as the adapter's callback, both for item clicks and for looking up the chapter title shown
 * with each hit.
 */
class ReaderSearchFragment : BaseFragment(), SearchResultListAdapter.CallBack {
    @BindView(R2.id.search_bar_view)
    lateinit var searchBarView: EditText
    @BindView(R2.id.search_reset_btn)
    lateinit var searchResetBtn: ImageView
    @BindView(R2.id.search_result_count)
    lateinit var searchResultCount: TextView
    @BindView(R2.id.recycle_list)
    lateinit var recycleList: RecyclerView
    private var adapter: SearchResultListAdapter? = null
    @BindView(R2.id.back_toolbar)
    lateinit var backToolbar: ImageButton

    /**
     * Set only through newInstance, never from saved arguments; while it is null, performSearch
     * returns without searching.
     */
    private var bookView: BookView? = null


    private var searchingDialog: SearchingDialog? = null
    private var searchTask: SearchTask? = null
    /**
     * An empty phrase means no search starts automatically when the view is created.
     */
    private var externalPhrase: String = ""
    /**
     * Results from an earlier search. If they are non-empty, they are shown instead of opening the
     * keyboard.
     */
    private var cacheSearchResult: List<SearchResult>? = null
    private var tableOfContents: List<TocEntry> = ArrayList()

    private fun hideKeyboard() {
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        inputMethodManager?.hideSoftInputFromWindow(searchBarView.windowToken, 0)

    }

    /**
     * Moves the caret to the end of the inserted query, so further typing appends to it.
     */
    fun fillSearchBar(query: String) {
        searchBarView.setText(query)
        searchBarView.setSelection(query.length)
    }

    /**
     * Empties the list but leaves the activity's cached results untouched.
     */
    fun clearSearch() {
        searchBarView.text.clear()
        hideKeyboard()
        adapter?.clearAllItem()
    }

    override fun getFragmentLayout(): Int {
        return R.layout.reader_search_fragment
    }

    override fun getScreenNameForAnalytics(): String {
        return AnalyticEventName.SearchReaderOpen.name
    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        // Keeps this instance, with its bookView and cached fields, across configuration changes.
        // Those fields come only from newInstance and would otherwise be lost.
        retainInstance = true

        ButterKnife.bind(this, view)
        searchBarView.typeface = FontHelper.mainFont(requireContext())
        recycleList.layoutManager = LinearLayoutManager(context)
        recycleList.addItemDecoration(SimpleDividerItemDecoration(requireContext()))
        recycleList.isNestedScrollingEnabled = false

        adapter = SearchResultListAdapter(requireContext(), this)

        recycleList.adapter = adapter
        // Read once per view creation. An absent bookView leaves an empty list, so getSpineTitle
        // then returns an empty string.
        tableOfContents = bookView?.tableOfContents ?: ArrayList()

        searchingDialog = SearchingDialog(requireContext())
        searchBarView.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {

                // Only the IME search action triggers a search. Returning false for other actions
                // lets the default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard()
                    this@ReaderSearchFragment.performSearch(v.text.toString())

                    return true

                }
                return false
            }
        })

        searchBarView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Shows the reset button only while the bar holds text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                val text = searchBarView.text
                if (text.isNotEmpty()) {
                    searchResetBtn.visibility = View.VISIBLE
                } else {
                    searchResetBtn.visibility = View.GONE

                }
            }

        })
        // Cancelling the dialog, for example with back, cancels the running task, which then
        // reaches onCancelled instead of onPostExecute.
        searchingDialog?.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(di: DialogInterface?) {
                searchTask?.cancel(true)
            }
        })

        backToolbar.setOnClickListener {
            (activity as ReadingActivity).onBackPressed()
            hideKeyboard()
        }

        searchResetBtn.setOnClickListener {
            clearSearch()
        }
        // Startup priority: an external phrase is searched first. Otherwise non-empty cached
        // results are shown, with the bar refilled from the first result's query. In every other
        // case, including an empty cache, the keyboard opens for a new query.
        if (externalPhrase.isNotEmpty()) {
            fillSearchBar(externalPhrase)
            performSearch(externalPhrase)
        } else {
            if (cacheSearchResult != null) {
                if (cacheSearchResult!!.isNotEmpty()) {
                    showSearchResults(cacheSearchResult!!)
                    fillSearchBar(cacheSearchResult!![0].query)
                } else {
                    showKeyboard()
                }
            } else {
                showKeyboard()
            }
        }

    }

    override fun configViewModel() {
    }

    override fun onSwipeRefresh() {
    }

    override fun reselectedThis() {
    }

    /**
     * Navigates the book before closing this screen, so the reader lands on the chosen hit.
     */
    override fun onItemClicked(searchResult: SearchResult) {
        hideKeyboard()
        bookView?.navigateBySearchResult(searchResult)
        (activity as ReadingActivity).onBackPressed()

    }

    /**
     * Forces the soft keyboard open, so the user can type a query immediately.
     */
    private fun showKeyboard() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.toggleSoftInput(
            InputMethodManager.SHOW_FORCED, 0)
    }

    fun performSearch(phrase: String) {
        // Captured locally so the task uses the book and booker present when the search started.
        val bookView = this.bookView ?: return

        val book = bookView.book
        val booker = bookView.booker

        val task: SearchTask = object : SearchTask(book, booker) {
            // Counts only progress results whose display text is non-null, so updates without a
            // match do not raise it.
            private var hitCount = 0
            override fun onPreExecute() {
                super.onPreExecute()
                searchingDialog?.showDialog()

            }

            override fun onCancelled(result: List<SearchResult>?) {
                super.onCancelled(result)
                if (isAdded) {
                    Toast.makeText(context, R.string.search_cancelled, Toast.LENGTH_LONG).show()
                }
            }

            override fun onPostExecute(result: List<SearchResult>?) {
                super.onPostExecute(result)
                searchingDialog?.dismiss()
                // A cancelled task gets no results shown. The isAdded check avoids using the
                // context after the fragment has been detached.
                if (result != null && !isCancelled) {

                    if (isAdded) {
                        if (result.isNotEmpty()) {
                            showSearchResults(result)
                        } else {
                            // An empty list clears old hits and sets the count text to zero before
                            // the no-matches toast appears.
                            showSearchResults(ArrayList())

                            ToastBuilder(context)
                                .setMessage(R.string.search_no_matches)
                                .build().show(SToastType.INFO)
                        }
                    }
                }

            }

            override fun onProgressUpdate(vararg values: SearchResult?) {
                // Progress arriving after the fragment has been detached is ignored entirely.
                if (!isAdded) return
                super.onProgressUpdate(*values)

                var result = values!![0]

                // Only the first value of each progress update is examined.
                if (result?.display != null) {
                    hitCount += 1
                }
                var percent: Int? = null

                // A percentage is computed only when both a result and the bookView exist. Without
                // one, the dialog is not updated for that step, even if hitCount changed.
                result?.let {
                    this@ReaderSearchFragment.bookView?.let {
                        percent = it.getPercentageFor(result.index, result.start).toInt()
                    }
                }
                percent?.let {
                    searchingDialog?.updateDialog(it, hitCount)
                }

            }

        }

        // Stored so the dialog's cancel listener can reach this task.
        searchTask = task
        task.startSearch(phrase)

    }


    /**
     * Shows the count in Persian digits through the search_hits format string, replaces the
     * adapter data, and caches the list in ReadingActivity for later instances.
     */
    private fun showSearchResults(result: List<SearchResult>) {
        val searchText =
            String.format(
                getString(
                    R.string.search_hits
                ), PersianClass.farsiNumbers(result.size)
            )
        searchResultCount.text = (searchText)
        adapter?.setData(result)
        (activity as ReadingActivity).cacheSearchResult(result)
    }

    /**
     * Linear scan of the table of contents for the entry whose href matches the spine resource at
     * the result's index. The first match wins; with no match, an empty string is returned.
     */
    override fun getSpineTitle(searchResult: SearchResult): String {
        var spineTitle = ""
        for (tocEntry in tableOfContents) {
            if (tocEntry.href == bookView?.spine?.getResourceForIndex(searchResult.index)?.href) {
                spineTitle = tocEntry.title
                break
            }
        }
        return spineTitle
    }

    companion object {
        /**
         * The cached results may be null, which the view setup treats the same as an empty list.
         */
        fun newInstance(
            bookView: BookView,
            cacheSearchResult: List<SearchResult>?, externalPhrase: String
        ): ReaderSearchFragment {

            return ReaderSearchFragment().apply {
                this.bookView = bookView
                this.externalPhrase = externalPhrase
                this.cacheSearchResult = cacheSearchResult
            }
        }
    }
}
