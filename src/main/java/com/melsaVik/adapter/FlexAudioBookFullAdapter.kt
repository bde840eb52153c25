/*
 * Plugs the full audio book row into ProductListBaseAdapter. getHolderView inflates
 * adapter_audio_book_full_item into a MyViewHolder. bindViewHolder hands each entry to initData
 * together with dimension resource ids for the cover.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar

import com.melsaVik.holders.ProductListBaseHolderHolder
import com.melsaVik.models.ComponentModel
import com.melsaVik.models.GenericDataModel
import com.soldaria.R

class FlexAudioBookFullAdapter(context: Context, componentData: ComponentModel):
    ProductListBaseAdapter(context, componentData) {

    inner class MyViewHolder(itemView: View): ProductListBaseHolderHolder(this@FlexAudioBookFullAdapter.context, itemView)
    {
        /**
         * This is nullable because findViewById returns null when the layout has no rateBar, and
         * this adapter never sets its rating.
         */
        var rateBar: RatingBar?= itemView.findViewById(R.id.rateBar)
    }

    private val context : Context = context
    /**
     * The row is inflated with parent for its layout params, without attaching it.
     */
    private fun inflateHolder(parent: ViewGroup, viewType: Int): ProductListBaseHolderHolder {
        val inflater = LayoutInflater.from(this.context)
        val view : View = inflater.inflate(R.layout.adapter_audio_book_full_item, parent, false)

        return MyViewHolder(view)
    }
    override fun bindViewHolder(holder: ProductListBaseHolderHolder, position: Int, item: GenericDataModel)
    {
        // R.dimen resource ids are passed here, not pixel values.
        val w = R.dimen.width_full_book_component
        val h = R.dimen.width_full_book_component
        holder.initData(item, w, h)
    }

    override fun getHolderView(parent: ViewGroup, viewType: Int): ProductListBaseHolderHolder {

        return inflateHolder(parent, viewType)
    }


}
