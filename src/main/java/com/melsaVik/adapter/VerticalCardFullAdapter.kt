/*
 * Fills full vertical cards from componentData's genericList. Each card shows a title, an icon
 * title, an icon subtitle passed through PersianClass.farsiNumbers, a creator image, a fixed-size
 * card image and a divider, and a tap goes to CallToActionHandler. onCreateViewHolder inflates the
 * card layout, and MyViewHolder looks up the six views once and sets the main font on the three
 * text views. onBindViewHolder then writes the entry at the given position into them. Every count
 * and value is read from componentData on each call, with no copy kept by the adapter.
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
import com.fennodor.helpers.StaticMethods
import com.soldaria.R
import com.model.CallToActionHandler

class VerticalCardFullAdapter(private val context: Context, private val componentData: ComponentModel) :
    RecyclerView.Adapter<VerticalCardFullAdapter.MyViewHolder>() {

    override fun getItemCount(): Int {
        return this.componentData.dataModel.genericList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val genericDataModel = this.componentData.dataModel.genericList[position]
        holder.iconTitle.text = genericDataModel.iconTitle
        holder.iconSubTitle.text = PersianClass.farsiNumbers(genericDataModel.iconSubTitle)
        holder.title.text = genericDataModel.title

        val creatorImageUrl = genericDataModel.icon
        // The creator image is requested square, using cardImgProfileSize for both width and
        // height; each float pixel dimension is truncated by toInt.
        FrescoLoader.load(creatorImageUrl, holder.creatorImage,
            this.context.resources.getDimension(R.dimen.cardImgProfileSize).toInt(),
            this.context.resources.getDimension(R.dimen.cardImgProfileSize).toInt())

        val cardImageUrl = genericDataModel.image
        // The card image uses two fixed dimension resources for its width and height rather than
        // the screen width.
        FrescoLoader.load(cardImageUrl, holder.cardImage,
            this.context.resources.getDimension(R.dimen.width_v_card_full_img).toInt(),
            this.context.resources.getDimension(R.dimen.height_v_card_full_img).toInt())

        // When StaticMethods.isTableSize is true, an even count of 4 hides the divider on
        // positions 2 and 3, and an odd count of 3 hides it only on position 2. Otherwise only the
        // last position hides it. Each position sets the divider to either VISIBLE or GONE, so a
        // reused holder never keeps a stale state.
        if (StaticMethods.isTableSize(this.context)) {
            if (itemCount % 2 == 0) {
                if (position < itemCount - 2)
                    holder.dividerFrame.visibility = View.VISIBLE
                else
                    holder.dividerFrame.visibility = View.GONE
            } else {
                if (position < itemCount - 1)
                    holder.dividerFrame.visibility = View.VISIBLE
                else
                    holder.dividerFrame.visibility = View.GONE
            }
        } else {
            if (position < itemCount - 1)
                holder.dividerFrame.visibility = View.VISIBLE
            else
                holder.dividerFrame.visibility = View.GONE
        }

        // actionHandleModel must be non-null when the card is tapped, since the !! is evaluated
        // only inside the listener.
        holder.itemView.setOnClickListener {
            CallToActionHandler(genericDataModel.actionHandleModel!!).doClick(this@VerticalCardFullAdapter.context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // A new LayoutInflater is taken from the context for each created holder.
        val view = LayoutInflater.from(this.context)
            .inflate(R.layout.adapter_layout_v_card_full, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position reports its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The typeface is set here once because it is the same for every entry; per-bind work only
     * changes texts, images and divider visibility.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var iconTitle: TextView
        var iconSubTitle: TextView
        var cardImage: SimpleDraweeView
        var creatorImage: SimpleDraweeView
        var dividerFrame: DividerComponent

        init {
            this.title = itemView.findViewById(R.id.title)
            this.iconTitle = itemView.findViewById(R.id.iconTitle)
            this.iconSubTitle = itemView.findViewById(R.id.iconSubTitle)
            this.cardImage = itemView.findViewById(R.id.cardImage)
            this.creatorImage = itemView.findViewById(R.id.creatorImage)
            this.dividerFrame = itemView.findViewById(R.id.dividerFrame)
            this.title.typeface = FontHelper.mainFont(this@VerticalCardFullAdapter.context)
            this.iconTitle.typeface = FontHelper.mainFont(this@VerticalCardFullAdapter.context)
            this.iconSubTitle.typeface = FontHelper.mainFont(this@VerticalCardFullAdapter.context)
        }
    }
}
