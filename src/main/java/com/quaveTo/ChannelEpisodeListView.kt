/*
 * Shows a channel's episode list with a header whose title, count subtitle and browse control
 * depend on whether the channel is a series. The layout, adapter and view references are set up
 * once at construction, and setData then fills them from a ChannelEpisodeListModel. Podcasts get a
 * sort toggle and series get a section popup. Each clears the adapter before passing the new
 * choice to channelEpisodeListInterface, so the host is expected to reload and call setData again.
 */
package com.quaveTo

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ListPopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.adapter.AdapterForChannelTracksList
import com.adapter.AdapterForOverFlowListMenu
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.soldaria.R

import fennodor.bookModule.model.ChannelEpisodeListModel
import fennodor.bookModule.model.ChannelModel

/**
 * The only constructor also needs a ChannelModel, so this view cannot be inflated from XML and
 * must be built in code.
 */
@SuppressLint("ViewConstructor")
class ChannelEpisodeListView(context: Context, private val channel: ChannelModel) : FrameLayout(context) {

    private lateinit var listSubTitle: TextView
    private lateinit var sortView: TextView
    private lateinit var sectionView: TextView

    /**
     * Created in inflateLayout, so it is non-null after construction; later assignments replace
     * the adapter setData writes to, but not the one attached to the RecyclerView.
     */
    var adapterForChannelTracksList: AdapterForChannelTracksList? = null
    /**
     * If this is null, tapping sort or a section still clears the list but nothing asks for new
     * data.
     */
    var channelEpisodeListInterface: ChannelEpisodeListInterface? = null

    init {
        addView(inflateLayout())
    }

    private fun inflateLayout(): View {
        // Inflated with no parent, so the layout's root params are dropped and addView gives it
        // FrameLayout's default match-parent params.
        val mainView = LayoutInflater.from(context).inflate(R.layout.channel_episode_list_layout, null, false)
        val listTitle = mainView.findViewById<TextView>(R.id.listTitle)
        listSubTitle = mainView.findViewById(R.id.listSubTitle)
        sortView = mainView.findViewById(R.id.sortView)
        sectionView = mainView.findViewById(R.id.sectionView)


        listTitle.typeface = FontHelper.getMainBoldFont(context)
        listSubTitle.typeface = FontHelper.mainFont(context)
        sortView.typeface = FontHelper.mainFont(context)
        sectionView.typeface = FontHelper.mainFont(context)

        listTitle.text = if (channel.isSeries) {
            resources.getString(R.string.seriesEpisodeTitle)
        } else {
            resources.getString(R.string.podcastChannelEpisodeTitle)
        }

        // Series are browsed by section, podcasts by sort order
        if (channel.isSeries) {
            sortView.visibility = View.GONE
            sectionView.visibility = View.VISIBLE
        } else {
            sortView.visibility = View.VISIBLE
            sectionView.visibility = View.GONE
        }

        val channelEpisodesList = mainView.findViewById<RecyclerView>(R.id.recycleList)
        channelEpisodesList.layoutManager = LinearLayoutManager(context)
        // With nested scrolling off, the list does not scroll on its own and moves with an
        // enclosing scroll container instead.
        channelEpisodesList.isNestedScrollingEnabled = false

        adapterForChannelTracksList = AdapterForChannelTracksList(context, channel.isSeries)
        channelEpisodesList.adapter = adapterForChannelTracksList


        return mainView
    }

    enum class PodcastSort {
        ASC,
        DESC
    }


    /**
     * Each call rebinds both click listeners to this model, and episodeList must be non-null or
     * the final line throws.
     */
    fun setData(episodeListData: ChannelEpisodeListModel) {

        val listSubTitleStr = if (channel.isSeries) {
            String.format(resources.getString(R.string.seriesEpisodeCount), PersianClass.farsiNumbers(episodeListData.sectionItemCount))
        } else
            String.format(resources.getString(R.string.podcastEpisodeCount), PersianClass.farsiNumbers(episodeListData.sectionItemCount))

        listSubTitle.text = listSubTitleStr

        // Only the exact string "ASC" shows the ascending label; any other value, null included,
        // is shown as descending.
        val currentSort =
            if (episodeListData.sort == PodcastSort.ASC.name) resources.getString(R.string.podcastASCSort) else resources.getString(R.string.podcastDESCSort)
        sortView.text = currentSort

        sectionView.text = episodeListData.selectedSection


        sortView.setOnClickListener {
            adapterForChannelTracksList?.clearList()
            // The toggle is computed from the model seen in the last setData, so "ASC" requests
            // DESC and anything else requests ASC.
            channelEpisodeListInterface?.changeSort(
                if (episodeListData.sort == PodcastSort.ASC.name) PodcastSort.DESC else PodcastSort.ASC
            )

        }
        sectionView.setOnClickListener {
            showSectionMenu(it, episodeListData)

        }

        // A null or empty userLastTrack leaves the adapter's previous lastTrack in place rather
        // than clearing it.
        if (!episodeListData.userLastTrack.isNullOrEmpty()) {
            adapterForChannelTracksList?.lastTrack = episodeListData.userLastTrack ?: ""
        }

        adapterForChannelTracksList?.setData(episodeListData.episodeList!!)
    }

    private fun showSectionMenu(view: View, episodeListData: ChannelEpisodeListModel) {
        val listPopupWindow1 = ListPopupWindow(context)

        // With null sections the popup still opens, but empty.
        val adapterForOverFlowListMenu =
            AdapterForOverFlowListMenu(context, episodeListData.sections ?: arrayListOf(), R.layout.adapter_list_sorting)

        listPopupWindow1.setAdapter(adapterForOverFlowListMenu)
        listPopupWindow1.anchorView = view
        listPopupWindow1.isModal = true
        listPopupWindow1.setOnItemClickListener { parent, view, position, id ->
            adapterForChannelTracksList?.clearList()

            // Position indexes the same sections list that backs the menu, so item 2 requests
            // sections[2].
            channelEpisodeListInterface?.changeSection(episodeListData.sections?.get(position) ?: "")

            listPopupWindow1.dismiss()
        }
        // The dimension is read in pixels and truncated toward zero by toInt.
        listPopupWindow1.width = context.resources.getDimension(R.dimen.widthOfOverFlow).toInt()
        listPopupWindow1.show()
    }
}
