/*
 * Binds publisher entries into a RecyclerView, inflating a publisher row for view type 0 and a
 * loading row for any other type. Publisher rows show the title, a square logo loaded through
 * FrescoLoader and a divider on every position but the last, and a tap runs the entry's action
 * through CallToActionHandler.
 */
package com.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.componentFlexViews.DividerComponent
import com.facebook.drawee.view.SimpleDraweeView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.FrescoLoader
import com.fennodor.models.ActionHandleModel
import com.soldaria.R
import com.dorririx.EndOfListLoadingHolder
import com.model.CallToActionHandler

import fennodor.bookModule.model.PublisherModel

import java.util.ArrayList

class PublisherListAdapter(val context: Context, private var data: ArrayList<*>) : ContentListBaseAdapter(data) {

    /**
     * Empties the shared list in place and then redraws, so any view bound afterwards sees no
     * items.
     */
    override fun clearList() {
        data.clear()
        notifyDataSetChanged()
    }

    override fun setData(data: ArrayList<*>) {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.person_item_list_layout, parent, false)
            holder = MyViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_loading_item, parent, false)
            holder = EndOfListLoadingHolder(v)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            val m = data[position] as PublisherModel
            holder.title.text = m.title
            // Width and height both come from the same dimension, converted to pixels and
            // truncated by toInt, so the logo is requested as a square.
            FrescoLoader.load(m.logo, holder.image, context.resources.getDimension(R.dimen.personImgSize).toInt(), context.resources.getDimension(R.dimen.personImgSize).toInt())


            // With itemCount 5, positions 0 to 3 show the divider and position 4 hides it.
            if (position < itemCount - 1)
                holder.dividerFrame.visibility = View.VISIBLE
            else
                holder.dividerFrame.visibility = View.GONE

            holder.itemView.setOnClickListener {
                // A missing action falls back to a default ActionHandleModel, so the handler is
                // always built with a non-null action.
                val action = m.action ?: ActionHandleModel()
                val callToActionHandler = CallToActionHandler(action)
                callToActionHandler.doClick(context)
            }

        } else if (holder is EndOfListLoadingHolder) {
            holder.progressBar.isIndeterminate = true
        }
    }

    /**
     * This is an inner class so that init can read the adapter's context to apply the font.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById<View>(R.id.title) as TextView
        var image: SimpleDraweeView = itemView.findViewById<View>(R.id.image) as SimpleDraweeView
        var dividerFrame: DividerComponent = itemView.findViewById<View>(R.id.divider) as DividerComponent

        init {
            title.typeface = FontHelper.mainFont(context)
        }
    }


}
