/*
 * Shows search results in a RecyclerView as book rows, plus a loading row for any other view type.
 * MyViewHolder extends BaseBookListAdapterHolder, which provides the nullable title, subTitle,
 * price and serverBadge views. It adds the divider, rating, publisher and optional second-subtitle
 * views and sets their fonts once. onBindViewHolder reads a GenericDataModel from items, the list
 * also passed to ContentListBaseAdapter. It first calls initProductList and then fills each view;
 * the price text and the second subtitle depend on flags in the model. Tapping a row passes the
 * model's action to CallToActionHandler.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ContentListBaseAdapter
import com.melsaVik.componentFlexViews.DividerComponent
import com.melsaVik.holders.BaseBookListAdapterHolder
import com.melsaVik.models.GenericDataModel
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.soldaria.R
import com.dorririx.EndOfListLoadingHolder
import com.model.CallToActionHandler

class SearchTextListAdapter(val context:Context,private var items: ArrayList<*>):ContentListBaseAdapter(items) {

    inner class MyViewHolder(itemView: View):BaseBookListAdapterHolder(context,itemView) {
        var dividerFrame: DividerComponent=itemView.findViewById<View>(R.id.divider) as DividerComponent
        var rateBar: RatingBar=itemView.findViewById<View>(R.id.rateBar) as RatingBar
        var secondSubtitle: TextView?=null
        var publisher: TextView
        init {
            // Cast as nullable so a layout without secondSubtitle leaves the field null instead of
            // throwing; publisher below has a non-null cast and must exist.
            secondSubtitle=itemView.findViewById<View>(R.id.secondSubtitle) as TextView?
            publisher=itemView.findViewById<View>(R.id.publisher) as TextView


            title?.typeface = FontHelper.mainFont(context)
            subTitle?.typeface = FontHelper.mainFont(context)

            if (secondSubtitle!= null)
                secondSubtitle!!.typeface = FontHelper.mainFont(context)
            publisher.typeface = FontHelper.mainFont(context)
            // Price is the only view given the bold font.
            if (price != null)
                price!!.typeface = FontHelper.getMainBoldFont(context)
        }
    }

    override fun clearList() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun setData(data: ArrayList<*>) {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // View type 0 inflates the book row; every other value gets the end-of-list loading row.
        if(viewType == 0) {
            val inflater = LayoutInflater.from(parent.context)
            val v = inflater.inflate(R.layout.item_of_list_books_store, parent, false)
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
            val currentModel = items[position] as GenericDataModel
            // Runs before the per-field assignments below, so for the views both touch, those
            // assignments are the last word.
            holder.initProductList(currentModel)

            holder.title?.text=currentModel.title

            holder.subTitle?.text=currentModel.subTitle

            // rate must be non-null or binding throws.
            holder.rateBar.rating = currentModel.rate!!.toFloat()

            // bought is checked first, so a bought free item shows the show label, not free;
            // bought and free must both be non-null.
            if(currentModel.bought!!){    //show
                holder.price?.text = context.getString(R.string.show)
            } else if(currentModel.free!!) //free
                holder.price?.text = context.getString(R.string.free)
            else    // not free
                holder.price?.text = currentModel.price.toString()?.let {
                    PersianClass.getPriceFormat(it) }

            // Starts empty, so a model that is neither reading nor sound format hides the second
            // subtitle.
            var secondTitle: String? =""
            if (currentModel.isReadingFormat)
                secondTitle =currentModel.translator
            else if (currentModel.isSoundFormat)
                secondTitle =currentModel.narrator
            if (secondTitle.isNullOrEmpty()){
                holder.secondSubtitle?.visibility=View.GONE
            }else{
                // Prefixes a separator, so a translator of Ann shows as " | Ann" after the
                // subtitle.
                holder.secondSubtitle?.setText(String.format(" | $secondTitle"))
                holder.secondSubtitle?.visibility=View.VISIBLE
            }

            holder.publisher.text = currentModel.publisher

            holder.serverBadge?.text = PersianClass.farsiNumbers(currentModel.badge?.text)

            // Hides the badge only when its text is present and empty; a null badge or null text
            // leaves it visible.
            if(currentModel.badge?.text?.isEmpty() == true) {
                holder.serverBadge?.visibility = View.GONE
            } else {
                holder.serverBadge?.visibility = View.VISIBLE
            }

            // Only the last position hides its divider; with itemCount 4, positions 0 to 2 show
            // it.
            if(position < itemCount - 1)
                holder.dividerFrame.visibility = View.VISIBLE
            else
                holder.dividerFrame.visibility = View.GONE

            // Set on each bind because holders are recycled; a null actionHandleModel throws when
            // the row is tapped.
            holder.itemView.setOnClickListener {
                CallToActionHandler(currentModel.actionHandleModel!!).doClick(context)
            }
        }
        else if(holder is EndOfListLoadingHolder){
            holder.progressBar.isIndeterminate = true
        }
    }

}
