/*
 * Turns a list of channel models into RecyclerView rows. View type 0 inflates a channel card and
 * any other type inflates a loading row. Binding reads the ChannelModel at each position to fill
 * the title, author, update date and cover. Menu taps and row taps are passed to the optional
 * ChannelListItemCallback. clearList and updateFollowState change the shared channelList in place
 * and then notify the RecyclerView so the affected rows are rebound.
 */
package com.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torveNex.CoverView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.fennodor.models.ActionHandleModel
import com.fennodor.superClasses.BaseEnumInterface
import com.soldaria.R
import com.dorririx.EndOfListLoadingHolder

import fennodor.bookModule.model.ChannelModel

class ChannelListAdapter(private val context: Context, private var channelList: ArrayList<*>) :
        ContentListBaseAdapter(channelList) {

    /**
     * When this is null, menu and row taps are silently dropped.
     */
    var channelListItemCallback: ChannelListItemCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val convertView = LayoutInflater.from(parent.context).inflate(R.layout.item_of_channel_list_store, parent, false)
            MyViewHolder(convertView)
        } else {
            val convertView = LayoutInflater.from(parent.context).inflate(R.layout.layout_loading_item, parent, false)
            EndOfListLoadingHolder(convertView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is MyViewHolder) {
            // The cast is to a nullable type, so a null entry binds empty texts. An entry of
            // another type throws ClassCastException.
            val channel = channelList[position] as ChannelModel?
            holder.title.text = channel?.name
            holder.subTitle.text = channel?.author?.name
            holder.title.typeface = FontHelper.mainFont(context)
            holder.date.typeface = FontHelper.mainFont(context)
            holder.newTrackCount.typeface = FontHelper.mainFont(context)
            // The localized label and the converted updatedAt are joined with no separator, so any
            // spacing must come from the string resource.
            holder.date.text = "${context.resources.getString(R.string.lastUpdate)}${PersianClass.farsiNumbers(channel?.updatedAt)}"
            holder.coverView.initData(CoverView.CoverViewModel(channel?.cover, channel?.contentType, channel?.format, false),
                    R.dimen.new_card_size_audio_lib, R.dimen.new_card_size_audio_lib)

            // The position is read at click time through adapterPosition rather than the bound
            // position, so it follows later moves. It can be NO_POSITION (-1) once the holder has
            // been detached.
            holder.menu.setOnClickListener {
                channel?.let { channel1 ->
                    channelListItemCallback?.onChannelFollowBtnClicked(holder.adapterPosition, channel1)
                }
            }

            // Taps on a row whose channel or action is null do nothing.
            holder.itemView.setOnClickListener {
                channel?.let {
                    it.action?.let { it1 ->
                        channelListItemCallback?.onChannelItemClicked(it1)
                    }
                }
            }
            // INVISIBLE keeps the divider's space while hiding it on the last row. For example,
            // with itemCount 5, rows 0–3 show the divider and row 4 hides it.
            if (position < itemCount - 1) holder.divider.visibility = View.VISIBLE
            else holder.divider.visibility = View.INVISIBLE

        } else if (holder is EndOfListLoadingHolder) {
            holder.progressBar.isIndeterminate = true
        }
    }

    override fun setData(data: ArrayList<*>) {
        notifyDataSetChanged()
    }

    override fun clearList() {
        channelList.clear()
        notifyDataSetChanged()
    }

    fun updateFollowState(position: Int, isFollow: Boolean) {
        (channelList[position] as ChannelModel).isFollowed = isFollow
        notifyItemChanged(position)
    }

    inner class MyViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var date: TextView = convertView.findViewById(R.id.date)
        var title: TextView = convertView.findViewById(R.id.lbl_title)
        var subTitle: TextView = convertView.findViewById(R.id.lbl_subTitle)
        var newTrackCount: TextView = convertView.findViewById(R.id.newTrackCount)
        var menu: ImageView = convertView.findViewById(R.id.menu)
        var coverView: CoverView = itemView.findViewById(R.id.coverView)
        var divider: FrameLayout = itemView.findViewById(R.id.dividerFrame)
        var container: RelativeLayout = itemView.findViewById(R.id.container)
    }

    interface ChannelListItemCallback {
        fun onChannelFollowBtnClicked(position: Int, channel: ChannelModel)
        fun onChannelItemClicked(action: ActionHandleModel)
    }

    enum class ChannelFollowMode : BaseEnumInterface {
        Following, UnFollow
    }
}
