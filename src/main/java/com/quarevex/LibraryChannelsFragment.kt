/*
 * Shows the user's library channels by chaining page requests instead of waiting for scrolling.
 * onCreateViewBase builds the list view and asks for page 1. The view model answers through an
 * observed callback, and handleResponse appends the channels and requests the next page until a
 * response is marked as the last page. The list is owned here and handed to the adapter, so
 * changes made through it are what the adapter shows. The resume flag limits the dashboard
 * broadcast and the failure toast to when the fragment is in the foreground.
 */
package com.quarevex

import android.content.Intent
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
import com.adapter.AdapterForChannelInLibrary
import com.fennodor.AnalyticEventName
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.KeyMapper
import com.fennodor.helpers.StaticMethods
import com.fennodor.interfaces.VMResource
import com.fennodor.interfaces.VMStatus
import com.fennodor.superClasses.BaseFragment
import com.soldaria.R
import com.dorririx.RecyclerEndlessListenerHelper
import com.melleRio.UserChannelsViewModel
import fennodor.bookModule.model.ChannelModel

class LibraryChannelsFragment : BaseFragment(), AdapterForChannelInLibrary.ChangeBookStateCallback {
    private var viewModel: UserChannelsViewModel? = null
    private lateinit var listView: RecyclerView
    private lateinit var emptyFrame: LinearLayout
    private var adapter: AdapterForChannelInLibrary? = null
    /**
     * Last page number requested; handleResponse adds one to it, so a success for page 3 leads to
     * a request for page 4.
     */
    private var currentPage = 0
    /**
     * The same instance is given to the adapter in onCreateViewBase, so it must be created there
     * before any load or response touches it.
     */
    internal lateinit var list: ArrayList<ChannelModel>
    private var isFragmentResumed = false
    private var frame: FrameLayout? = null
    private var endlessListener: RecyclerEndlessListenerHelper? = null
    internal var channels = ArrayList<ChannelModel>()
    override fun configViewModel() {
        viewModel = ViewModelProvider(this)[UserChannelsViewModel::class.java]
        // Observing with viewLifecycleOwner delivers responses only while the view exists, which
        // is when list and listView are initialised.
        viewModel?.callback?.observe(viewLifecycleOwner, Observer {
            handleResponse(it)
        })
    }

    private fun updateEmptyState() {
        // An empty list shows the placeholder, and any item hides it.
        if (list.size < 1) {
            emptyFrame.visibility = View.VISIBLE
        } else {
            emptyFrame.visibility = View.GONE
        }
        // If frame is null the safe call does nothing, so only an existing frame that is not shown
        // is made visible.
        if (frame == null || !frame!!.isShown)
            frame?.visibility = View.VISIBLE
    }

    fun loadChannelPage(page: Int) {
        // Without a network the request is skipped with no message, which also ends the page
        // chain.
        if (!StaticMethods.isNetworkAvailable(activity, false)) return
        // Page 1 restarts the list, so a fresh load does not add the earlier items a second time.
        if (page == 1) list.clear()
        currentPage = page
        viewModel?.fetchChannelsFromServer(page, list.size > 0)
    }

    fun handleResponse(dataResource: VMResource<UserChannelsViewModel.UserChannelCallbackModel>) {

        if (dataResource.status == VMStatus.SUCCESS) {
            endlessListener?.setLoaded()
            notifyDashboardChannelCount()
            // All later steps sit inside let, so a success with null data neither appends, updates
            // the empty state nor requests more pages.
            dataResource.data?.data?.let { appendChannels(it)
            updateEmptyState()
            // This chaining loads every page in turn: a page 1 success that is not the last page
            // requests page 2, and so on.
            if (!dataResource.data!!.isLastPage)
                loadChannelPage(currentPage + 1) }
        } else {
            endlessListener?.setLoaded()
            // The toast appears only when the network is up and the fragment is resumed. An
            // offline failure just refreshes the empty state.
            if (StaticMethods.isNetworkAvailable(activity!!, false) && isFragmentResumed) {
                showFailToast("اشکال در شبکه اینترنت. دوباره امتحان کنید")
            }
            updateEmptyState()
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_library_general
    }

    override fun getScreenNameForAnalytics(): String {
        return AnalyticEventName.LibraryChannelsOpen.name
    }

    private fun notifyDashboardChannelCount() {
        if (isFragmentResumed) activity?.apply {
            sendBroadcast(Intent(KeyMapper.UPDATE_DASHBOARD_CHANNEL_COUNT_KEY))
        }
    }

    private fun appendChannels(channels: ArrayList<ChannelModel>) {
        // An empty page leaves the list and the adapter untouched.
        if (channels.size > 0) {
            this.list.addAll(channels)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Any state change the adapter reports sends the same dashboard count broadcast.
     */
    override fun onChangedState() {
        notifyDashboardChannelCount()
    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        view.findViewById<ProgressBar>(R.id.progressLoadingC).visibility = View.GONE
        frame = view.findViewById<View>(R.id.frame) as FrameLayout
        emptyFrame = view.findViewById(R.id.freeFrame)
        (view.findViewById<TextView>(R.id.libraryIsEmpty)).typeface = FontHelper.mainFont(activity)
        val button = view.findViewById<Button>(R.id.allProductBtn)
        button.typeface = FontHelper.mainFont(activity)
        button.visibility = View.GONE
        (view.findViewById<TextView>(R.id.titleOfFragment)).apply {
            text = this@LibraryChannelsFragment.context?.getString(
                R.string.allChannel
            )
            typeface = FontHelper.getMainBoldFont(activity)
        }
        list = ArrayList()
        adapter = AdapterForChannelInLibrary(activity!!, list)
        adapter!!.changeBookStateCallback = this
        listView = inflater.inflate(
            R.layout.layout_of_recycle_view_no_padding,
            null
        ) as RecyclerView
        val layoutManager = LinearLayoutManager(activity)
        listView.layoutManager = LinearLayoutManager(activity)
        listView.adapter = adapter
        endlessListener =
            RecyclerEndlessListenerHelper(activity!!, layoutManager, object :
                RecyclerEndlessListenerHelper.OnLoadMoreInterface {
                // Left empty because handleResponse already chains pages. The listener is still
                // needed so that handleResponse can call setLoaded.
                override fun onLoadMore() {
                    // Further pages are requested from handleResponse
                }

            })
        listView.addOnScrollListener(endlessListener!!)
        frame?.addView(listView)
        // Starts the page chain.
        loadChannelPage(1)

    }

    companion object {
        fun newInstance(channels: ArrayList<ChannelModel>) =
            LibraryChannelsFragment().apply {
                this.channels = channels
                arguments = Bundle()
            }
    }


    override fun onDestroyView() {
        // Frees the adapter's image memory before the base class tears down the view.
        adapter?.glideClearMemory()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        isFragmentResumed = false
    }

    override fun onResume() {
        super.onResume()
        isFragmentResumed = true
    }


}
