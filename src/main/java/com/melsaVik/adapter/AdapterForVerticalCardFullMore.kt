/*
 * Binds genericList entries to vertical full-width cards, separated by dividers. Each card has a
 * title, a creator icon with its own title and subtitle, a category line and a large image.
 * Subtitle and category text pass through PersianClass.farsiNumbers before display, and both
 * images load through Fresco at sizes taken from dimension resources. Tapping a card hands its
 * actionHandleModel to CallToActionHandler.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.componentFlexViews.DividerComponent
import com.melsaVik.models.ComponentModel
import com.facebook.drawee.view.SimpleDraweeView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.FrescoLoader
import com.fennodor.helpers.PersianClass
import com.soldaria.R
import com.model.CallToActionHandler

class AdapterForVerticalCardFullMore(private val context: Context, private val componentData: ComponentModel) : RecyclerView.Adapter<AdapterForVerticalCardFullMore.MyViewHolder>() {


    private val inflater: LayoutInflater


    /**
     * Looks up all views once and sets the main font on the four text views; the adapter's context
     * is reachable because the class is inner.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var iconTitle: TextView
        var iconSubTitle: TextView
        var category: TextView
        var cardImage: SimpleDraweeView
        var creatorImage: SimpleDraweeView
        var dividerFrame: DividerComponent

        init {
            title = itemView.findViewById(R.id.title)
            title.typeface = FontHelper.mainFont(context)
            iconTitle = itemView.findViewById(R.id.iconTitle)
            iconTitle.typeface = FontHelper.mainFont(context)
            iconSubTitle = itemView.findViewById(R.id.iconSubTitle)
            iconSubTitle.typeface = FontHelper.mainFont(context)
            category = itemView.findViewById(R.id.category)
            category.typeface = FontHelper.mainFont(context)
            cardImage = itemView.findViewById(R.id.cardImage)
            creatorImage = itemView.findViewById(R.id.creatorImage)
            dividerFrame = itemView.findViewById(R.id.dividerFrame)
        }

    }


    init {
        this.inflater = LayoutInflater.from(context)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = componentData.dataModel.genericList[position]

        holder.iconTitle.text = item.iconTitle
        holder.iconSubTitle.text = PersianClass.farsiNumbers(item.subTitle)
        holder.category.text = PersianClass.farsiNumbers(item.iconText)
        holder.title.text = item.title
        // getDimension returns pixels as a float, which toInt truncates. The creator icon uses
        // cardImgProfileSize for both sides, so it is requested square.
        FrescoLoader.load(item.icon, holder.creatorImage, context.resources.getDimension(R.dimen.cardImgProfileSize).toInt(), context.resources.getDimension(R.dimen.cardImgProfileSize).toInt())
        // The card image takes its decode size from separate width and height dimensions.
        FrescoLoader.load(item.image, holder.cardImage, context.resources.getDimension(R.dimen.width_v_card_full_img).toInt(), context.resources.getDimension(R.dimen.height_v_card_full_img).toInt())

        // The divider is hidden only on the last row, judged by itemCount at bind time: in a list
        // of four, only position 3 hides it.
        if (position < itemCount - 1)
            holder.dividerFrame.visibility = View.VISIBLE
        else
            holder.dividerFrame.visibility = View.GONE
        holder.itemView.setOnClickListener {
            // A null actionHandleModel throws when the card is tapped, not when it is bound.
            CallToActionHandler(item.actionHandleModel!!).doClick(context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = inflater.inflate(R.layout.adapter_layout_v_card_full_more, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return componentData.dataModel.genericList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the position it was built for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
