/*
 * Shows a vertical list of badged cards from the generic list inside a ComponentModel. Each card
 * has a title, a subtitle, a footer count, a creator image, a card image and a divider.
 * onCreateViewHolder inflates a card, and its holder finds the views and sets the main font on the
 * three text views. onBindViewHolder then copies one GenericDataModel into the card and wires a
 * tap to CallToActionHandler. Every count and lookup reads componentData.dataModel.genericList as
 * it stands at call time.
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
import com.melsaVik.models.GenericDataModel
import com.facebook.drawee.view.SimpleDraweeView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.FrescoLoader
import com.fennodor.helpers.PersianClass
import com.fennodor.models.ActionHandleModel
import com.soldaria.R
import com.model.CallToActionHandler

class AdapterForVerticalCardsFullBadged(val context: Context, val componentData: ComponentModel) :
        RecyclerView.Adapter<AdapterForVerticalCardsFullBadged.MyViewHolder>() {

    override fun getItemCount(): Int {
        return componentData.dataModel.genericList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Each list entry must be a GenericDataModel for this cast to succeed.
        val model = componentData.dataModel.genericList[position] as GenericDataModel
        holder.iconTitle.text = model.title
        // The subtitle view shows the model's iconTitle, not a separate subtitle field.
        holder.iconSubTitle.text = model.iconTitle
        // footerText goes through PersianClass.farsiNumbers before it is shown.
        holder.bookCount.text = PersianClass.farsiNumbers(model.footerText)
        // The creator image is loaded square, with both sides taken from the cardImgProfileSize
        // dimension in pixels.
        FrescoLoader.load(model.icon, holder.creatorImage,
                context.resources.getDimension(R.dimen.cardImgProfileSize).toInt(),
                context.resources.getDimension(R.dimen.cardImgProfileSize).toInt())
        // The card image uses separate width and height dimensions, each read in pixels and
        // truncated to Int.
        FrescoLoader.load(model.image, holder.cardImage,
                context.resources.getDimension(R.dimen.width_v_card_full_badge_img).toInt(),
                context.resources.getDimension(R.dimen.height_v_card_full_badge_img).toInt())

        // Only the last card hides its divider. For 4 items, positions 0 to 2 show it and position
        // 3 hides it.
        if (position < itemCount - 1) {
            holder.dividerFrame.visibility = View.VISIBLE
        } else {
            holder.dividerFrame.visibility = View.GONE
        }
        // Each bind replaces the listener. The action model is read from this bind's model only
        // when the card is tapped.
        holder.itemView.setOnClickListener {
            val actionHandleModel : ActionHandleModel? = model.actionHandleModel
            val callToActionHandler = CallToActionHandler(actionHandleModel!!)
            callToActionHandler.doClick(context)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Unlike the sibling adapters, this one gets a LayoutInflater from the context on every
        // call instead of keeping one in a field.
        val v :View = LayoutInflater.from(context).inflate(R.layout.adapter_layout_v_card_full_badg,parent,false)
        return MyViewHolder(v)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so pooled holders are reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bookCount: TextView = itemView.findViewById(R.id.bookCount)
        var iconTitle: TextView = itemView.findViewById(R.id.iconTitle)
        var iconSubTitle: TextView = itemView.findViewById(R.id.iconSubTitle)
        var cardImage: SimpleDraweeView = itemView.findViewById(R.id.cardImage)
        var creatorImage: SimpleDraweeView = itemView.findViewById(R.id.creatorImage)
        var dividerFrame: DividerComponent = itemView.findViewById(R.id.dividerFrame)

        /**
         * Fonts are set once per holder, not on each bind, because the typeface never changes
         * between items.
         */
        init {
            bookCount.typeface = FontHelper.mainFont(context)
            iconTitle.typeface = FontHelper.mainFont(context)
            iconSubTitle.typeface = FontHelper.mainFont(context)
        }
    }
}
