/*
 * Lists genericList entries as small cards with a title and an image loaded through PicassoHelper.
 * Tapping a card runs that entry's call-to-action.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.models.ComponentModel
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PicassoHelper
import com.soldaria.R
import com.model.CallToActionHandler

class AdapterForHorizontalCardMiniList(val context: Context, val componentData: ComponentModel) : RecyclerView.Adapter<AdapterForHorizontalCardMiniList.MyViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = componentData.dataModel.genericList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val item = componentData.dataModel.genericList[position]

        holder.title.text = item.title

        // This call passes dimension resource IDs, not pixel sizes as the Fresco-based adapters
        // do, so PicassoHelper resolves the sizes itself.
        PicassoHelper.loadImageWithDimenSize(item.image, holder.image, R.dimen.width_h_card_mini, R.dimen.height_h_card_mini_image)

        holder.itemView.setOnClickListener {
            // The !! throws if actionHandleModel is null when the card is tapped.
            CallToActionHandler(item.actionHandleModel!!).doClick(context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v: View = inflater.inflate(R.layout.adapter_layout_hl_card_mini, parent, false)
        return MyViewHolder(v)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the position
     * it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var image: ImageView = itemView.findViewById(R.id.cardImage)

        init {
            // The font is set once here because holders are built only in onCreateViewHolder and
            // binding never changes the typeface.
            title.typeface = FontHelper.mainFont(context)
        }
    }
}
