/*
 * Shows one channel's page. It asks a view model for the channel's detail, then fills the layout
 * with a cover, a series or podcast header, a description and an episode list, and loads more
 * episodes as the user scrolls. Control runs in this order: onCreateViewBase binds views and
 * requests detail, the channel observer rebuilds the content and requests page 1, and the
 * episode-list observer passes each page to the list view. The sort and section from the latest
 * list response are reused for later pages. Visibility is tracked between onResume and onPause.
 */
package com.quarevex

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.quaveTo.ChannelEpisodeListInterface
import com.quaveTo.ChannelEpisodeListView
import com.quaveTo.ChannelDescriptionView
import com.quaveTo.ChannelPageTopViewParent
import com.quaveTo.ChannelTopViewBridge
import com.quaveTo.PodcastChannelTopView
import com.quaveTo.SeriesChannelTopView
import com.torveNex.ChannelPageCoverView
import com.fennodor.AnalyticEventName
import com.fennodor.models.ActionHandleModel
import com.fennodor.superClasses.BaseFragment
import com.fennodor.superClasses.SuperMessageView
import com.soldaria.R
import com.google.android.material.appbar.AppBarLayout
import com.dorririx.AppBarStateChangeListener
import com.dorririx.SmartNestedScrollEndlessListenerHelper
import com.melleRio.ChannelPageViewModel
import fennodor.bookModule.model.ChannelEpisodeListModel
import fennodor.bookModule.model.ChannelModel

/**
 * Serves as the callback target for the header's follow and notify actions and for the list's sort
 * and section changes, passing each to the view model.
 */
class ChannelOverviewFragment : BaseFragment() , ChannelTopViewBridge ,
    ChannelEpisodeListInterface{
    private var coverView : ChannelPageCoverView?=null
    private var topView :ChannelPageTopViewParent?=null
    /**
     * Set only through newInstance. If it is empty, the retry button in the failure dialog does
     * nothing.
     */
    var channelId :String=""
    private var actionHandleModel: ActionHandleModel?=null
    private var viewModel: ChannelPageViewModel?=null
    private var channel: ChannelModel?=null
    /**
     * True between onResume and onPause. It gates the failure dialog and is forwarded to the
     * header view.
     */
    var fragmentIsVisible=false
    private lateinit var titleOfFragment: TextView
    /**
     * Null until the first episode-list response or a user choice, and sent with every page
     * request so later pages keep the same ordering.
     */
    private var sort :String?=null
    private var section :String?=null
    private var episodeListView : ChannelEpisodeListView?=null
    private lateinit var coverFrame: FrameLayout
    private lateinit var contentContainer: LinearLayout
    private lateinit var scrollContainer: NestedScrollView
    /**
     * Replaced on every channel bind, so paging state never carries over from an earlier rebuild.
     */
    var endlessListener: SmartNestedScrollEndlessListenerHelper?=null

    companion object{

         /**
          * Sets the id and action model straight on the instance before the fragment is attached.
          */
         fun newInstance( channelId :String,actionHandleModel: ActionHandleModel?):ChannelOverviewFragment{
            val instance=ChannelOverviewFragment ()
            instance.channelId=channelId
            instance.actionHandleModel=actionHandleModel
            return instance
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_channel_over_view
    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        bindViews(view)
        loadChannelDetail()
    }

    private fun bindViews(view: View) {
        titleOfFragment=view.findViewById(R.id.titleOfFragment)
        titleOfFragment.isSelected=true
        coverFrame= view.findViewById(R.id.coverFrame)
        contentContainer= view.findViewById(R.id.contentContainer)
        scrollContainer= view.findViewById(R.id.scrollContainer)
        val appBar=view.findViewById<AppBarLayout>(R.id.appBar)
        // The toolbar title is shown only while the app bar is collapsed
        appBar.addOnOffsetChangedListener(object: AppBarStateChangeListener(){
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?, position: Int) {
                when(state){
                    State.COLLAPSED->{
                        titleOfFragment.visibility=View.VISIBLE
                    }
                    else-> {
                        titleOfFragment.visibility=View.GONE
                    }
                }
            }

        })
    }

    override fun configViewModel() {
        viewModel = ViewModelProvider(this).get(ChannelPageViewModel::class.java)
        // The emitted value is a string resource id, resolved here before it is shown.
        viewModel?.errorMessage?.observe(viewLifecycleOwner, Observer { integer ->
            showFailToast(getString(integer))
        })
        viewModel?.requestIsFailed?.observe(viewLifecycleOwner, Observer {
            showFailDialog()
        })
        viewModel?.channel?.observe(viewLifecycleOwner, Observer { channel->
            this.channel=channel
            bindChannel(channel)
        })
        viewModel?.channelIsFollow?.observe(viewLifecycleOwner, Observer { followState->
            topView?.setFollowState(followState)
        })
        viewModel?.channelIsNotify?.observe(viewLifecycleOwner, Observer {  notifyState->
            topView?.setNotifyState(notifyState)
        })
        viewModel?.channelEpisodeList?.observe(viewLifecycleOwner, Observer { incomingList->
            applyEpisodeList(incomingList)
        })
        // Only a true value marks the last page. Paging is re-enabled when loadEpisodes(1) calls
        // resetStates.
        viewModel?.isEndOfList?.observe(viewLifecycleOwner, Observer { isEndOfList->
            if (isEndOfList)
                endlessListener?.setLastPage()
        })

        // The emitted value is ignored. Any emission ends the helper's loading state and removes
        // the list's loading row.
        viewModel?.hideLoading?.observe(viewLifecycleOwner, Observer { hideLoading->
            endlessListener?.setLoaded()
            episodeListView?.adapterForChannelTracksList?.removeLoadingItem()
        })
    }

    override fun getScreenNameForAnalytics(): String {
        return AnalyticEventName.ChannelOverviewOpen.name
    }

    private fun loadChannelDetail() {
        // Does nothing while viewModel is still null, so configViewModel has to run before this
        // request.
        viewModel?.getChannelDetailData(actionHandleModel,channelId,false)
    }

    private fun showFailDialog() {
        // Shown only while the fragment is resumed. Retry re-requests the channel detail, which
        // runs the whole bind again.
        if (fragmentIsVisible){
            val messageView=SuperMessageView(activity!!,R.string.generalFailMessage,true,null)
            messageView.showDialog()
            messageView.actionCallback=object: SuperMessageView.ActionCallback {
                override fun onRetryClick() {
                    if (channelId.isEmpty())
                        return
                    loadChannelDetail()
                }
            }
        }
    }


    /**
     * Runs on each channel emission and rebuilds everything. removeAllViews stops a second
     * emission from stacking duplicate views. The content ends up in this order: header,
     * description, then episode list. Page 1 is requested last so that endlessListener already
     * exists when loadEpisodes resets it.
     */
    private fun bindChannel(channel: ChannelModel){
        coverView=ChannelPageCoverView(context!!)
        coverView?.initData(channel)
        coverFrame.removeAllViews()
        coverFrame.addView(coverView)
        topView=createTopView(channel)
        contentContainer.removeAllViews()
        // The cast is needed because ChannelPageTopViewParent is used as a view here.
        contentContainer.addView(topView as View)
        titleOfFragment.text=channel.name
        topView?.setData(channel)
        topView?.topViewBridge = this
        addDescriptionView(channel)
        addEpisodeList(channel)
        loadEpisodes(1)

    }

    private fun addEpisodeList(channel: ChannelModel) {
        episodeListView= ChannelEpisodeListView(context!!,channel)
        contentContainer.addView(episodeListView)
        episodeListView?.channelEpisodeListInterface = this
        // Watches the scroll container against the content's height. When more is needed, it shows
        // a loading row and then requests the given page.
        endlessListener= SmartNestedScrollEndlessListenerHelper(context!!,scrollContainer,contentContainer,object: SmartNestedScrollEndlessListenerHelper.OnLoadMoreInterface{
            override fun onLoadMore(page: Int) {
                episodeListView?.adapterForChannelTracksList?.setLoading()
                loadMore(page)
            }
        })
        scrollContainer.setOnScrollChangeListener(endlessListener)
    }

    private fun loadMore(page: Int) {
        // Tells the view model loading is in progress before the page is requested.
        viewModel?.setEndLoading()
        loadEpisodes(page)

    }
    private fun createTopView(channel:ChannelModel): ChannelPageTopViewParent {
        val instance:ChannelPageTopViewParent
        // A series channel gets SeriesChannelTopView; any other channel gets
        // PodcastChannelTopView.
        if (channel.isSeries) {
            instance=SeriesChannelTopView(activity!!)
        }else{
            instance=PodcastChannelTopView(activity!!)
        }
        return instance
    }

    private fun addDescriptionView(channel: ChannelModel) {
        contentContainer.addView(ChannelDescriptionView(context!!,channel))
    }

    override fun onPause() {
        super.onPause()
        manageReceiver(false)
    }

    override fun onResume() {
        super.onResume()
        manageReceiver(true)
    }
    /**
     * Only records visibility and pushes it to the current header. Nothing is registered here.
     */
    fun manageReceiver(register:Boolean){
        fragmentIsVisible=register
        updateTopViewState()
    }

    /**
     * Keeps the server's sort and section so the next page request matches this list.
     * scrollCheckInit runs after the data is set, so the helper measures the updated content.
     */
    private fun applyEpisodeList(episodeListData: ChannelEpisodeListModel) {
        sort=episodeListData.sort
        section=episodeListData.selectedSection
        episodeListView?.setData(episodeListData)
        endlessListener?.scrollCheckInit()

    }

    private fun updateTopViewState() {
        topView?.setFragmentState(fragmentIsVisible)
    }

    override fun changeFollowState(channel: ChannelModel) {
        viewModel?.sendFollowToServer(channel)
    }

    override fun changeNotifyState(channel: ChannelModel) {
        viewModel?.sendFollowNotifyToServer(channel)
    }




    private fun loadEpisodes(page: Int) {
        // Page 1 starts a fresh listing. For example, changeSort stores the new name, resetStates
        // clears the paging state, and page 1 is requested with that sort.
        if (page == 1)
            endlessListener?.resetStates()
        // channel is null until the first channel emission, and it is passed through as is.
        viewModel?.getChannelEpisodeList(page, channel, sort, section)

    }

    /**
     * The enum's name is stored as the sort string sent to the view model.
     */
    override fun changeSort(sort: ChannelEpisodeListView.PodcastSort) {
        this.sort=sort.name
        loadEpisodes(1)
    }

    /**
     * Selecting a section reloads from page 1 with the current sort kept.
     */
    override fun changeSection(section: String) {
        this.section=section
        loadEpisodes(1)
    }
}
