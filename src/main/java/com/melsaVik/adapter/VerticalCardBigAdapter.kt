/*
 * Fills big vertical cards from the entries of componentData's genericList, one card per entry.
 * Each card shows a title, a small creator image, a card image sized to the screen width and a
 * divider, and a tap is routed to CallToActionHandler. RecyclerView calls onCreateViewHolder to
 * inflate the card layout into a MyViewHolder, then onBindViewHolder for each position. The item
 * count and every bound value are read straight from componentData on each call, so a changed list
 * only shows once the adapter is notified.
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
import com.fennodor.helpers.StaticMethods
import com.soldaria.R
import com.model.CallToActionHandler

class VerticalCardBigAdapter(private val context: Context, private val componentData: ComponentModel) :
    RecyclerView.Adapter<VerticalCardBigAdapter.MyViewHolder>() {

    /**
     * Created once from the constructor's context and reused for every inflation in
     * onCreateViewHolder.
     */
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Inner so its init can reach the adapter's context. The view lookups and the title typeface
     * run once per holder rather than on every bind.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var cardImage: SimpleDraweeView = itemView.findViewById(R.id.cardImage)
        var creatorImage: SimpleDraweeView = itemView.findViewById(R.id.creatorImage)
        var dividerFrame: DividerComponent = itemView.findViewById(R.id.dividerFrame)

        init {
            title.typeface = FontHelper.mainFont(context)
        }
    }

    override fun getItemCount(): Int {
        return componentData.dataModel.genericList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val genericDataModel = componentData.dataModel.genericList[position]
        holder.title.text = genericDataModel.title

        val creatorImageUrl = genericDataModel.icon
        // The creator image is requested square, with cardImgProfileSize as both width and height;
        // getDimension returns pixels as a float, and toInt truncates them.
        FrescoLoader.load(creatorImageUrl, holder.creatorImage,
                context.resources.getDimension(R.dimen.cardImgProfileSize).toInt(),
                context.resources.getDimension(R.dimen.cardImgProfileSize).toInt())

        val cardImageUrl = genericDataModel.image
        FrescoLoader.load(cardImageUrl, holder.cardImage,
                StaticMethods.getScreenWidth(context),
                context.resources.getDimension(R.dimen.vl_card_big_height).toInt())

        // When StaticMethods.isTableSize is true, an even count hides the divider on the last two
        // cards and an odd count hides it on the last card only. For example, with 6 items,
        // positions 0 to 3 show it and 4 and 5 hide it; with 5 items, positions 0 to 3 show it and
        // 4 hides it. Otherwise only the last card hides it.
        if (StaticMethods.isTableSize(context)) {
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

        // actionHandleModel must be non-null when the card is tapped, because the !! is evaluated
        // inside the listener rather than at bind time.
        holder.itemView.setOnClickListener {
            CallToActionHandler(genericDataModel.actionHandleModel!!).doClick(this@VerticalCardBigAdapter.context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = layoutInflater.inflate(R.layout.adapter_layout_v_card_big, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

}
