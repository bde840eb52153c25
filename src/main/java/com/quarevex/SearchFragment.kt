/*
 * Runs a search screen in which an EditText switches the view between a trend home page, a history
 * or suggestion list, and a results area. Each edit re-posts a 600 ms delayed task, and text of
 * two or more characters asks SearchFragmentViewModel for suggestions. The keyboard search key or
 * a tap on a list row builds an action from the phrase and the checked filters, then loads a
 * FlexBlankFragment into the results container. LiveData observers set up in configViewModel fill
 * the list and the trend area. The fragmentIsShowing flag, kept by onResume and onPause, stops
 * suggestion fetches and their replies while the fragment is paused.
 */
package com.quarevex

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.adapter.AdapterForSearchListWithHeader
import com.adapter.FilterAdapter
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentPagesTemplateMapper
import com.fennodor.AnalyticEventName
import com.fennodor.CoreConfig
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.models.ActionHandleModel
import com.fennodor.superClasses.BaseFragment
import com.soldaria.R
import com.dorririx.ActionInputCreator
import com.dorririx.FragmentCentralManger
import com.dorririx.SearchTrendSection
import com.model.SearchSuggest
import com.melleRio.SearchFragmentViewModel

import org.json.JSONArray

class SearchFragment : BaseFragment() {
    private var resetButton: ImageView? = null
    private var suggestListAdapter: AdapterForSearchListWithHeader? = null
    private var filterAdapter: FilterAdapter? = null
    private var progressLoading: ProgressBar? = null
    /**
     * The last delayed task posted by the TextWatcher; each edit replaces it, and
     * cancelPendingSearch removes it from the handler.
     */
    private var pendingSearchTask: Runnable? = null
    private var handler: Handler? = null
    private var trendContainer: RelativeLayout? = null
    private var historyContainer: RelativeLayout? = null
    /**
     * The action built by the latest non-empty search, passed to the results fragment.
     */
    private var searchAction: ActionHandleModel? = null
    /**
     * Only ever assigned null here, when the text drops to one character or becomes empty.
     */
    private var enterCallToActionHandler: ActionHandleModel? = null
    /**
     * True from onResume until onPause; fetchSuggestions and its server callback do nothing while
     * it is false.
     */
    private var fragmentIsShowing: Boolean = false
    private var searchPhrase: EditText? = null
    /**
     * Set only by newInstance, and held in this field rather than in the arguments Bundle.
     */
    private var isBookRequest: Boolean = false
    /**
     * Set before a list tap writes its text, so the delayed task goes to search mode instead of
     * fetching suggestions; the task clears it again.
     */
    private var selectedFromList: Boolean = false
    private lateinit var mainContainer: LinearLayout
    private var viewModel: SearchFragmentViewModel? = null
    private var centralFragmentManager: FragmentCentralManger? = null
    var enter = false
    /**
     * Handed to FilterAdapter at creation and refilled from the adapter's selection by
     * createSearchAction before every search.
     */
    private val selectedFilters = ArrayList<String>()
    /**
     * Records the last mode passed to applyViewMode, including modes that change no visibility.
     */
    var viewMode: ViewMode = ViewMode.trend

    /**
     * Only trend, history, suggestion and search change visibility in applyViewMode; the other
     * values only update viewMode.
     */
    enum class ViewMode {
        trend,
        suggestion,
        noFound,
        tabs,
        history,
        loading,
        search,
        filter
    }

    public override fun getScreenNameForAnalytics(): String
        = AnalyticEventName.SearchPageOpen.name

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_search
    }

    /**
     * Shows exactly one of the trend area, the history area and the results container; history and
     * suggestion give the same result. It reads the lateinit mainContainer, so any call before
     * onCreateViewBase assigns it throws UninitializedPropertyAccessException.
     */
    private fun applyViewMode(viewMode: ViewMode) {
        this.viewMode = viewMode
        when (viewMode) {
            ViewMode.trend -> {
                if (trendContainer != null) trendContainer!!.visibility = View.VISIBLE
                if (historyContainer != null) historyContainer!!.visibility = View.GONE
                mainContainer.visibility = View.GONE
            }

            ViewMode.history -> {
                if (trendContainer != null) trendContainer!!.visibility = View.GONE
                if (historyContainer != null) historyContainer!!.visibility = View.VISIBLE
                mainContainer.visibility = View.GONE
            }

            ViewMode.suggestion -> {
                if (trendContainer != null) trendContainer!!.visibility = View.GONE
                if (historyContainer != null) historyContainer!!.visibility = View.VISIBLE
                mainContainer.visibility = View.GONE
            }

            ViewMode.search -> {
                if (trendContainer != null) trendContainer!!.visibility = View.GONE
                if (historyContainer != null) historyContainer!!.visibility = View.GONE
                mainContainer.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    public override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        val titleView = view.findViewById<TextView>(R.id.titleOfFragment)
        titleView.text = resources.getString(R.string.hint_search_for_book)

        val activity = requireActivity()
        CoreConfig.getMainConfigModel(activity)

        centralFragmentManager = FragmentCentralManger(requireActivity())

        /* progress loading */
        progressLoading = view.findViewById<View>(R.id.progressLoadingC) as ProgressBar


        // One adapter serves both history and suggestions; the observers in configViewModel swap
        // its data.
        val mRecyclerView = view.findViewById<RecyclerView>(R.id.searchHistoryList)
        suggestListAdapter = AdapterForSearchListWithHeader(context)
        mRecyclerView.layoutManager = LinearLayoutManager(getContext())
        mRecyclerView.adapter = suggestListAdapter
        // The flag is set before setText because setText fires the TextWatcher. The search itself
        // runs at once, and 600 ms later the delayed task sees the flag and applies search mode
        // again.
        suggestListAdapter?.clickListener = (object :
            AdapterForSearchListWithHeader.OnItemClickListener {
            override fun onItemClickListener(item: String) {
                if (item.isNotEmpty()) {
                    selectedFromList = true
                    searchPhrase?.setText(item)
                    performSearch(searchPhrase?.text.toString())
                }
            }
        })
        // Any change of scroll state, even the start of a drag, hides the soft keyboard.
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideKeyboard()
            }
        })
        // Assigned before the first applyViewMode call at the end of this method, which needs it.
        mainContainer = view.findViewById(R.id.mainSearchContainer)

        val searchFilterContainer = view.findViewById<RelativeLayout>(R.id.searchFilterContainer)
        // The config's search filters, as checkable rows; the checked keys go with each search.
        filterAdapter = FilterAdapter(activity, CoreConfig.getMainConfigModel(activity).search.filters ?: listOf(), selectedFilters)
        searchFilterContainer.addView(RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = filterAdapter
        })
        resetButton = view.findViewById(R.id.searchResetBtn) as ImageView
        if (resetButton != null) {
            resetButton!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    searchReset()
                    setResetButtonVisible(false)
                }
            })
        }

        /*  search editText */

        searchPhrase = view.findViewById<EditText>(R.id.search_phrase) as EditText

        if (searchPhrase != null) {
            searchPhrase!!.typeface = FontHelper.mainFont(activity)
        }

        // The reset button stays hidden until the text is non-empty.
        setResetButtonVisible(false)

        if (searchPhrase != null) {
            searchPhrase!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    var handled = false

                    // The search key is reported as handled even on empty text, but a search runs
                    // only when there is text; the pending delayed task and any suggestion request
                    // are cancelled first, so they cannot replace the results.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        val length = if (searchPhrase == null) 0 else searchPhrase!!.length()
                        if (length > 0) {
                            cancelPendingSearch()
                            performSearch(searchPhrase?.text.toString())
                        }
                        handled = true
                    }
                    return handled
                }
            })
        }
        // A Handler with no argument binds to the Looper of the creating thread, here the one
        // running view creation, so the delayed tasks run there.
        handler = Handler()
        if (searchPhrase != null) {
            searchPhrase!!.addTextChangedListener(object : TextWatcher {
                // Each change cancels the previous task and posts a new one, so only the last edit
                // in a burst acts. Typing "a" then "b" within 600 ms runs only the task made for
                // "ab".
                override fun onTextChanged(searchText: CharSequence, start: Int, before: Int, count: Int) {
                    cancelPendingSearch()
                    // Act on the typed text only after a short pause in typing
                    pendingSearchTask = object : Runnable {
                        override fun run() {

                            // For example, "a" gives trend mode, "ab" gives suggestion mode plus a
                            // fetch, and empty text resets the screen and hides the progress bar.
                            if (searchText.toString().isNotEmpty()) {
                                if (historyContainer != null) historyContainer!!.visibility = View.GONE
                                if (selectedFromList) {
                                    applyViewMode(ViewMode.search)
                                } else {
                                    if (searchText.toString().length > 1) {
                                        applyViewMode(ViewMode.suggestion)
                                        fetchSuggestions(searchText.toString())
                                    } else {
                                        applyViewMode(ViewMode.trend)
                                        enterCallToActionHandler = null
                                    }
                                }
                                setResetButtonVisible(true)
                            } else {
                                setResetButtonVisible(false)
                                searchReset()
                                if (progressLoading != null) {
                                    progressLoading!!.visibility = View.GONE
                                }
                                enterCallToActionHandler = null
                            }
                            selectedFromList = false
                        }
                    }
                    handler?.postDelayed(pendingSearchTask, 600)
                }

                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

            })
        }

        // These are looked up after the listeners are attached; the listeners' null checks cover
        // any call made before this point.
        trendContainer = view.findViewById<View>(R.id.trendContainer) as RelativeLayout
        historyContainer = view.findViewById<View>(R.id.historyContainer) as RelativeLayout
        applyViewMode(ViewMode.trend)
        // Puts the search home page into the trend container as a child fragment.
        showSearchHomePage()
        // Runs only if configViewModel has already assigned viewModel; otherwise the safe call
        // skips it.
        viewModel?.getSearchHistoryListFromServer()
    }

    private fun showSearchHomePage() {
        centralFragmentManager?.changeChildFragment(
            childFragmentManager,
            R.id.trendContainer,
            FlexBlankFragment.newInstance(false, ComponentPagesTemplateMapper.SEARCH_HOME_KEY_PAGE)
        )
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed, and
     * this must run while a view exists, or viewLifecycleOwner throws IllegalStateException.
     */
    override fun configViewModel() {
        viewModel = ViewModelProvider(this)[SearchFragmentViewModel::class.java]

        viewModel?.historyList?.observe(viewLifecycleOwner, object : Observer<ArrayList<String>> {
            override fun onChanged(strings: ArrayList<String>) {
                // An empty history list leaves the current mode and list untouched.
                if (strings.isNotEmpty()) {
                    applyViewMode(ViewMode.history)
                    historyContainer?.visibility = View.VISIBLE
                    suggestListAdapter?.setData(strings, searchPhrase?.text.toString())
                }
            }
        })

        viewModel?.suggestList?.observe(viewLifecycleOwner, object : Observer<ArrayList<String>> {
            override fun onChanged(strings: ArrayList<String>) {
                // Shows suggestions without changing viewMode; the fetchSuggestions callback sets
                // the suggestion mode.
                if (historyContainer != null) {
                    historyContainer!!.visibility = View.VISIBLE
                }
                suggestListAdapter?.setData(strings, searchPhrase?.text.toString())
            }
        })

        viewModel?.trendList?.observe(viewLifecycleOwner, object : Observer<ArrayList<SearchSuggest>> {
            override fun onChanged(data: ArrayList<SearchSuggest>) {
                // Each emission appends one SearchTrendSection per item, and sections added
                // earlier stay in the container.
                for (suggest: SearchSuggest in data) {
                    val trend = SearchTrendSection(requireActivity())
                    trend.setSectionData(suggest)
                    trendContainer?.addView(trend)
                }
            }
        })


    }


    /**
     * Returns silently when the fragment is paused, when StaticMethods reports no network, or when
     * no view model exists yet.
     */
    private fun fetchSuggestions(query: String) {
        if (!fragmentIsShowing) {
            return
        }

        val ok = StaticMethods.isNetworkAvailable(requireActivity(), fragmentIsShowing)
        if (!ok) {
            return
        }

        if (viewModel != null) {
            viewModel!!.getSearchSuggestionFromServer(query) { success: Boolean ->
                if (fragmentIsShowing) {
                    // A failure shows a toast and hides the progress bar; a success hides it and
                    // ends in suggestion mode.
                    if (!success) {
                        showFailToast(R.string.search_error)
                        if (progressLoading != null) {
                            progressLoading!!.visibility = View.GONE
                        }
                    } else {
                        if (historyContainer != null) {
                            historyContainer!!.visibility = View.GONE
                        }
                        if (progressLoading != null) {
                            progressLoading!!.visibility = View.GONE
                        }
                        applyViewMode(ViewMode.suggestion)
                    }
                }
            }
        }
    }

    /**
     * Does nothing until the first edit has created a task. The field is never reset to null, so
     * every later call removes the task and cancels the in-flight suggestion request.
     */
    private fun cancelPendingSearch() {
        if (pendingSearchTask != null) {
            handler?.removeCallbacks(pendingSearchTask!!)
            if (viewModel != null) {
                viewModel!!.cancelGetSuggest()
            }
        }
    }


    /**
     * Clearing first means repeated searches do not pile up filter keys. With "a" and "b" checked,
     * the action gets the phrase and the JSONArray ["a","b"], and its method is set to the flex
     * blank page endpoint.
     */
    private fun createSearchAction(searchPhrase: String): ActionHandleModel {
        selectedFilters.clear()
        filterAdapter?.let { selectedFilters.addAll(it.selectedList) }
        val newInput = ActionInputCreator.getAction("term", "filters", searchPhrase, JSONArray(selectedFilters))
        newInput.setMethod("galaxy/api/v1/flex/page/blank")
        return newInput
    }

    /**
     * Posting delays the hide until after the current event. The fragment must still be attached
     * when the task runs, because requireActivity throws otherwise.
     */
    private fun hideKeyboard() {
        if (searchPhrase != null) {
            Handler().post(object : Runnable {
                override fun run() {
                    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(searchPhrase!!.windowToken, 0)
                }
            })
        }
    }

    /**
     * Called from list taps and from the keyboard search key; it switches to the results container
     * before loading the results into it.
     */
    fun performSearch(the_search_phrase: String) {
        hideKeyboard()
        applyViewMode(ViewMode.search)
        showSearchResults(the_search_phrase)
    }

    /**
     * The reset button is shown even for an empty phrase, but only a non-empty phrase builds an
     * action and replaces the results fragment.
     */
    private fun showSearchResults(searchPhrase: String) {

        setResetButtonVisible(true)

        if (searchPhrase.isNotEmpty()) {
            searchAction = createSearchAction(searchPhrase)
            centralFragmentManager?.changeChildFragment(
                childFragmentManager,
                R.id.mainSearchContainer,
                FlexBlankFragment.newInstance(
                    searchAction!!, false, ComponentPagesTemplateMapper.SEARCH_KEY_PAGE
                )
            )
        }
    }

    private fun clearSuggestList() {
        suggestListAdapter?.clearList()
    }

    /**
     * Clearing non-empty text fires the TextWatcher, so 600 ms later the delayed task with empty
     * text runs this method a second time.
     */
    fun searchReset() {
        if (searchPhrase != null) {
            val edite = searchPhrase!!.text
            edite?.clear()
        }
        setResetButtonVisible(false)
        clearSuggestList()
        applyViewMode(ViewMode.trend)
    }

    private fun setResetButtonVisible(show: Boolean) {
        if (show) {
            if (resetButton != null) {
                resetButton!!.visibility = View.VISIBLE
            }
        } else {
            if (resetButton != null) {
                resetButton!!.visibility = View.GONE
            }
        }
    }


    /**
     * Clearing the flag makes suggestion fetches and their late replies do nothing while paused.
     */
    public override fun onPause() {
        super.onPause()
        fragmentIsShowing = false
    }

    public override fun onResume() {
        super.onResume()
        fragmentIsShowing = true
    }


    companion object {
        /**
         * The arguments Bundle stays empty; isBookRequest is written straight to the new instance.
         */
        fun newInstance(isBookRequest: Boolean): SearchFragment {
            val fragment = SearchFragment()
            val args = Bundle()
            fragment.setArguments(args)
            fragment.isBookRequest = isBookRequest
            return fragment
        }
    }
}
