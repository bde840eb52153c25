/*
 * Binds a list of channel models to library rows, each showing a title, an author name, a
 * new-track badge, a last-update date, a cover and a divider. Tapping a row hands the model's
 * action to CallToActionHandler. setData swaps the list and sortByLastModify reorders it newest
 * first, and both redraw every row. sendFollowToServer posts a follow toggle, and when it succeeds
 * it removes that channel and tells the registered callback.
 */
package com.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torveNex.CoverView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.quarevex.ChannelOverviewFragment
import com.soldaria.R
import com.dorririx.FragmentCentralManger
import com.model.CallToActionHandler

import fennodor.bookModule.model.ChannelModel
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener
import fennodor.com.apicoremodule.api.LogCenter

import java.util.ArrayList
import java.util.Collections

import org.json.JSONException
import org.json.JSONObject

class AdapterForChannelInLibrary(private val context: Context, private var channels: ArrayList<ChannelModel>?) : RecyclerView.Adapter<AdapterForChannelInLibrary.ViewHolder>(), Filterable {
    /**
     * Optional listener. When it is null, state changes are silently dropped.
     */
    var changeBookStateCallback: ChangeBookStateCallback? = null


    /**
     * The position is captured at call time, so the row removal notified on success uses the index
     * the model had when the request was sent. An error response leaves the list unchanged.
     */
    private fun sendFollowToServer(model: ChannelModel, position: Int) {

        val apiEntity = APIEntity()

        val apiClient = APIClient(context, String.format("galaxy/api/v1/channel/%s/follow/toggle/", model.id), true)
        apiClient.setListenerNew(object : APIInterfaceListener {
            override fun onSuccessJSONObject(jsonObject: JSONObject?) {
                try {
                    channels?.remove(model)
                    notifyItemRemoved(position)
                    notifyChangedState()

                } catch (ex: JSONException) {
                    ex.printStackTrace()
                    LogCenter.sendFailedDataToServer(context, apiEntity.entitiesString, jsonObject, String.format("galaxy/api/v1/channel/%s/follow/toggle/", model.id), ex.message)
                }

            }

            override fun onError(jsonObject: JSONObject?) {

            }
        })

        apiClient.postData(apiEntity, false, false)
    }

    override fun getFilter(): Filter? {
        return null
    }

    /**
     * Both id and action are force-unwrapped, so a channel missing either throws before any
     * fragment is built.
     */
    private fun showPodcastChannelBV(channel: ChannelModel) {
        val channelInfoFragment = ChannelOverviewFragment.newInstance(channel.id!!, channel.action!!)
        FragmentCentralManger(context).replaceFragment(channelInfoFragment)
    }

    fun notifyChangedState() {
        changeBookStateCallback?.onChangedState()

    }

    /**
     * The channels list must be set before layout, because a null list throws here.
     */
    override fun getItemCount(): Int {
        return channels!!.size
    }

    fun glideClearMemory() {
        Glide.get(context).clearMemory()
    }

    fun setData(pushData: ArrayList<ChannelModel>) {
        this.channels = pushData
        notifyDataSetChanged()
    }


    fun sortByLastModify() {
        Collections.sort(channels, UpdatedAtComparator)
        notifyDataSetChanged()
    }

    /**
     * Item ids are just positions, so an item's id shifts after a removal or a sort.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so holders are never reused across
     * positions. onCreateViewHolder ignores the type and inflates the same layout each time.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val b = channels!![position]
        holder.title.text = b.name
        holder.subTitle.text = b.author?.name
        holder.title.typeface = FontHelper.mainFont(context)
        holder.subTitle.typeface = FontHelper.mainFont(context)
        holder.date.typeface = FontHelper.mainFont(context)
        holder.newTrackCount.typeface = FontHelper.mainFont(context)
        holder.newTrackCount.text = PersianClass.farsiNumbers(" " + b.newTracksCount + " جدید ")

        // The badge hides only when the count is exactly 0. For example, a count of 3 stays
        // visible, a count of 0 is gone, and a null count is shown.
        if(b.newTracksCount == null || b.newTracksCount != 0) {
            holder.newTrackCount.visibility = View.VISIBLE
        }else {
            holder.newTrackCount.visibility = View.GONE
        }


        // The update time has its digits converted before it is inserted into the localized format
        // string.
        holder.date.text = String.format(context.getString(R.string.channel_last_update), PersianClass.farsiNumbers(b.updatedAt))


        holder.itemView.setOnClickListener {
            // A row whose action is null throws when tapped.
            CallToActionHandler(b.action!!).doClick(context)
        }

        // The same dimension resource is passed for both size arguments.
        holder.coverView.initData(CoverView.CoverViewModel(b.cover, b.contentType, b.format,false), R.dimen.new_card_size_audio_lib, R.dimen.new_card_size_audio_lib)


        // The divider separates rows, so with 5 items positions 0 to 3 show it and position 4
        // hides it.
        if (position < itemCount - 1) {
            holder.dividerFrame.visibility = View.VISIBLE
        } else {
            holder.dividerFrame.visibility = View.GONE

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.adapter_layout_lib_channel, parent, false)
        return ViewHolder(v)
    }

    /**
     * Child views are looked up once per holder and then reused for every bind.
     */
    inner class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var date: TextView
        var title: TextView
        var subTitle: TextView
        var newTrackCount: TextView
        var menu: ImageView

        var coverView: CoverView = itemView.findViewById(R.id.coverView)

        var dividerFrame: FrameLayout = itemView.findViewById(R.id.dividerFrame)

        var container: RelativeLayout


        init {
            date = convertView.findViewById(R.id.date)

            title = convertView.findViewById(R.id.lbl_title)
            subTitle = convertView.findViewById(R.id.lbl_subTitle)

            newTrackCount = convertView.findViewById(R.id.newTrackCount)
            container = convertView.findViewById(R.id.container)
            menu = convertView.findViewById(R.id.menu)
        }
    }


    /**
     * Invoked after a follow toggle removes a channel from the list.
     */
    interface ChangeBookStateCallback {
        fun onChangedState()
    }


    /**
     * The arguments are swapped so the later updatedAt sorts first. The values are compared as
     * strings, so the order is chronological only if the string format sorts that way, such as a
     * fixed-width timestamp. A null value on either side throws.
     */
    object UpdatedAtComparator : Comparator<ChannelModel> {
        override fun compare(f0: ChannelModel, f1: ChannelModel): Int {
            return f1.updatedAt!!.compareTo(f0.updatedAt!!) // To compare strings
        }
    }
}
