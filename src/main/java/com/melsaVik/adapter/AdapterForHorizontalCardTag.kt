/*
 * Binds a component's generic list into tag-style cards. Each entry's title fills the card text,
 * its isActive flag picks the card colour, and a tap hands the entry's action to
 * CallToActionHandler. The list is read from componentData on every count and bind call, so the
 * caller must notify the adapter after changing it. The layout inflater is built once from the
 * context and reused for every holder.
 */
package com.melsaVik.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.models.ComponentModel
import com.melsaVik.models.GenericDataModel
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.models.ActionHandleModel
import com.soldaria.R
import com.model.CallToActionHandler

class AdapterForHorizontalCardTag(val context: Context, val componentData: ComponentModel) : RecyclerView.Adapter<AdapterForHorizontalCardTag.MyViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {

        return componentData.dataModel.genericList.count()
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Each entry is cast to GenericDataModel, so an entry of any other type throws
        // ClassCastException here.
        val genericModelList = componentData.dataModel.genericList[position] as GenericDataModel
        holder.title.text = genericModelList.title

        // isActive must be set, because a null value throws here. Active entries get the fixed
        // blue_v6 colour, and the rest get the theme's backgroundComponentColor.
        if (genericModelList.isActive!!) {
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.blue_v6))

        } else {
            // The cast requires the adapter's context to be an Activity, since the theme attribute
            // is resolved through it.
            holder.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    AttributeHelper.get(
                        context as Activity,
                        R.attr.backgroundComponentColor
                    )
                )
            )

        }
        holder.itemView.setOnClickListener(View.OnClickListener {


            // An entry with no action still runs the click, using a default ActionHandleModel in
            // place of null.
            val action = genericModelList.actionHandleModel ?: ActionHandleModel()
            CallToActionHandler(action).doClick(context)


        })


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = layoutInflater.inflate(R.layout.adapter_layout_hl_card_tag, parent, false)
        return MyViewHolder(view)
    }

    /**
     * The id is the position itself, so position 3 has id 3L.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView never reuses a holder made for one
     * position at another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var title: TextView
        var cardView: CardView

        init {
            title = itemView.findViewById(R.id.title)
            cardView = itemView.findViewById(R.id.cardView)

            // The font is set once when the holder is created, not on every bind.
            title.typeface = FontHelper.mainFont(context)
        }

    }


}
