/*
 * Shows search results in a RecyclerView as rows with a title and a logo image, plus a loading row
 * for any other view type. Rows read GenericDataModel entries from items, the same list passed to
 * ContentListBaseAdapter, and clearList empties that list and redraws. onCreateViewHolder picks
 * the layout by view type. onBindViewHolder fills the title, loads the icon through FrescoLoader
 * and sets the divider. Tapping a row passes the model's action to CallToActionHandler.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ContentListBaseAdapter
import com.melsaVik.componentFlexViews.DividerComponent
import com.melsaVik.models.GenericDataModel
import com.facebook.drawee.view.SimpleDraweeView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.FrescoLoader
import com.soldaria.R
import com.dorririx.EndOfListLoadingHolder
import com.model.CallToActionHandler

class SearchProfileListAdapter(val context:Context,private var items: ArrayList<*>):ContentListBaseAdapter(items) {

    /**
     * Looks up the title, logo and divider views once per holder and sets the title font here, not
     * on every bind.
     */
    inner class MyViewHolder(itemView:View):RecyclerView.ViewHolder(itemView) {
        var title: TextView =itemView.findViewById<View>(R.id.text) as TextView
        var logoImage: SimpleDraweeView=itemView.findViewById<View>(R.id.logoImage) as SimpleDraweeView
        var dividerFrame: DividerComponent=itemView.findViewById<View>(R.id.dividerFrame) as DividerComponent
        init {
            title.typeface = FontHelper.mainFont(context)
        }
    }

    override fun clearList() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun setData(data: ArrayList<*>) {
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder:RecyclerView.ViewHolder
        // View type 0 inflates the card layout; any other value gets the end-of-list loading row.
        if(viewType == 0) {
            val inflater = LayoutInflater.from(parent.context)
            val v = inflater.inflate(R.layout.component_v_card_simple_more, parent, false)
            viewHolder = MyViewHolder(v)
        }else{
            val inflater = LayoutInflater.from(parent.context)
            val v = inflater.inflate(R.layout.layout_loading_item, parent, false)
            viewHolder = EndOfListLoadingHolder(v)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is MyViewHolder){
            // The cast throws ClassCastException if the entry at a card position is not a
            // GenericDataModel.
            val currentModel = items[position] as GenericDataModel
            holder.title.text = currentModel.title
            // Requests the icon at logoImgSize by logoImgSize, read from dimension resources and
            // truncated to whole pixels for both width and height.
            FrescoLoader.load(currentModel.icon, holder.logoImage, context.resources.getDimension(R.dimen.logoImgSize).toInt(),context.resources.getDimension(R.dimen.logoImgSize).toInt())
            // Only the last position hides its divider; with itemCount 3, positions 0 and 1 show
            // it.
            if(position < itemCount - 1)
                holder.dividerFrame.visibility = View.VISIBLE
            else
                holder.dividerFrame.visibility = View.GONE
            // Rebound on each bind so a recycled holder opens the action of its current model; a
            // null actionHandleModel throws when tapped.
            holder.itemView.setOnClickListener {
                CallToActionHandler(currentModel.actionHandleModel!!).doClick(context)
            }

        }
        else if(holder is EndOfListLoadingHolder){
            holder.progressBar.isIndeterminate = true
        }

    }
}
