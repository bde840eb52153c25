/*
 * Shows each genericList entry as a bookmarkable book card. BaseBookListAdapterHolder.initData
 * fills the holder first. onBindViewHolder then sets the title font, the title and subtitle text,
 * the rating and the cover, so these values are applied after initData. A tap hands the entry's
 * action to CallToActionHandler.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar

import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.componentFlexViews.DividerComponent
import com.melsaVik.holders.BaseBookListAdapterHolder
import com.melsaVik.models.ComponentModel
import com.torveNex.CoverView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.soldaria.R
import com.model.CallToActionHandler

class AdapterVerticalCardBookmarkable(val context: Context, val componentData: ComponentModel): RecyclerView.Adapter<AdapterVerticalCardBookmarkable.MyViewHolder>() {

    /**
     * One inflater is created with the adapter and reused for every new holder.
     */
    private val inflater : LayoutInflater = LayoutInflater.from(context)

    inner class MyViewHolder(itemView: View) : BaseBookListAdapterHolder(context, itemView) {

        var dividerFrame: DividerComponent = itemView.findViewById(R.id.divider)
        val rateBar: RatingBar = itemView.findViewById(R.id.rateBar)
    }

    override fun getItemCount(): Int {
        return this.componentData.dataModel.genericList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = this.componentData.dataModel.genericList[position]
        holder.initData(item)

        holder.title?.setTypeface(FontHelper.getMainBoldFont(context))
        holder.subTitle?.setText(PersianClass.farsiNumbers(item.subTitle))
        holder.title?.setText(item.title)
        // rate must be non-null, and it is converted to Float for the RatingBar.
        holder.rateBar.rating = item.rate!!.toFloat()
        // The cover size comes from the bookmarkable width and height dimension resources, and the
        // last model flag is passed as false.
        holder.coverView.initData(CoverView.CoverViewModel(item.image, item.contentType, item.format, false), R.dimen.width_bookmarkable_book, R.dimen.height_bookmarkable_book)

        holder.itemView.setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(view: View?) {val actionHandleModel = item.actionHandleModel
                // Every entry is expected to carry an action; a null one throws when the card is
                // tapped.
                CallToActionHandler(actionHandleModel!!).doClick(context)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        return MyViewHolder(inflater.inflate(R.layout.component_v_card_bookmarkble, parent, false))
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
