/*
 * Shows a list of notification rows in a RecyclerView and marks a notification as read on the
 * server when its row is tapped. onCreateViewHolder inflates each row, and MyViewHolder looks up
 * its views once. onBindViewHolder fills those views from the NotificationModel at that position
 * and wires the click. A click first runs the row's action handler, if there is one, then calls
 * setTooltipRead, whose response callback recolours the same holder's title and subtitle. The list
 * passed to the constructor is read directly, so its size and order decide every position.
 */
package com.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.FrescoLoader
import com.soldaria.R
import com.model.CallToActionHandler
import com.model.NotificationModel

import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener

import org.json.JSONException
import org.json.JSONObject

class AdapterForNotification(val context: Context, val notificationList: ArrayList<NotificationModel>) : RecyclerView.Adapter<AdapterForNotification.MyViewHolder>() {
    override fun getItemCount(): Int {
        return notificationList.size
    }

    /**
     * Posts tooltipId as the only parameter to the general/notification/read endpoint and returns
     * at once, because the result arrives later through the listener. A null tooltipId is passed
     * to addParam as it is.
     */
    fun setTooltipRead(tooltipId: String?, myViewHolder: AdapterForNotification.MyViewHolder) {
        try {
            val params = APIEntity()
            params.addParam("tooltipId", tooltipId)
            val cProfile = APIClient(context, "general/notification/read",
                    false)
            cProfile.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {

                }

                override fun onSuccessJSONObject(response: JSONObject) {
                    try {
                        // Rows are recoloured only when output.result is true. A false result
                        // leaves the colours as they were, and a missing output or result key
                        // lands in the catch below.
                        if (response.getJSONObject("output").getBoolean("result")) {
                            myViewHolder.title.setTextColor(Color.parseColor("#b6b6b6"))
                            myViewHolder.subTitle.setTextColor(Color.parseColor("#b6b6b6"))
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // A parse failure is reported with the sent parameters, the raw response,
                        // the endpoint and the exception message, and the row keeps its colours.
                        LogCenter.sendFailedDataToServer(context, params.entitiesString, response, "general/notification/read", e.message)

                    }
                }

            })
            cProfile.postData(params, true, false)
        } catch (e: Exception) {
            // Any exception thrown while building or sending the request is printed and caught
            // here, so it does not propagate out of the click handler.
            e.printStackTrace()
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = notificationList[position]
        holder.title.typeface = FontHelper.mainFont(context)
        holder.subTitle.typeface = FontHelper.mainFont(context)
        holder.notificationCount.typeface = FontHelper.mainFont(context)
        holder.title.text = model.title
        holder.subTitle.text = model.subTitle
        holder.notificationCount.text = model.notificationCount
        // The icon is requested as a square: the notificationIconSize dimension is truncated to
        // whole pixels for both width and height, so 48.6 becomes 48.
        FrescoLoader.load(model.icon, holder.icon,
                context.resources.getDimension(R.dimen.notificationIconSize).toInt(),
                context.resources.getDimension(R.dimen.notificationIconSize).toInt())
        // The model's colours are read but not applied to the views
        model.titleColor.toString()
        model.subTitleColor.toString()
        model.notificationsColor.toString()


        holder.contentArea.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (model.actionHandler != null) {
                    CallToActionHandler(model.actionHandler).doClick(context)
                }
                // The read request is sent on every tap, whether or not an action handler ran, and
                // repeated taps send it again.
                setTooltipRead(model.tooltipId, holder)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(context)
        val mView = inflater.inflate(R.layout.item_of_notification_profile, parent, false)
        return MyViewHolder(mView)
    }

    /**
     * Ids follow the position, so an item's id changes if the list is reordered or an earlier item
     * is removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes each row its own view type. RecyclerView reuses a holder only
     * for the same type, so rows at different positions do not share holders.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var subTitle: TextView
        var notificationCount: TextView
        var contentArea: RelativeLayout
        var icon: SimpleDraweeView

        init {
            title = itemView.findViewById<View>(R.id.title) as TextView
            subTitle = itemView.findViewById<View>(R.id.subTitle) as TextView
            notificationCount = itemView.findViewById<View>(R.id.notificationCount) as TextView
            contentArea = itemView.findViewById<View>(R.id.contentArea) as RelativeLayout
            icon = itemView.findViewById<View>(R.id.icon) as SimpleDraweeView
        }
    }

}
