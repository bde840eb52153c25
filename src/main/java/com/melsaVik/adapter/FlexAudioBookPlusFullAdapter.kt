/*
 * Plugs the book plus full row into ProductListBaseAdapter. bindViewHolder first lets initData
 * fill the holder using the cover dimension ids. It then overrides the price field's font and
 * text, so the price label reflects ownership and cost.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melsaVik.holders.ProductListBaseHolderHolder
import com.melsaVik.models.ComponentModel
import com.melsaVik.models.GenericDataModel
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.soldaria.R

class FlexAudioBookPlusFullAdapter(context: Context, componentData: ComponentModel):
    ProductListBaseAdapter(context, componentData) {

    inner class MyViewHolder(itemView: View): ProductListBaseHolderHolder(this@FlexAudioBookPlusFullAdapter.context, itemView)

    private val context : Context = context
    private fun inflateHolder(parent: ViewGroup, viewType: Int): ProductListBaseHolderHolder {
        val inflater = LayoutInflater.from(this.context)
        val view : View = inflater.inflate(R.layout.adapter_book_plus_full_item, parent, false)

        return MyViewHolder(view)
    }
    override fun bindViewHolder(holder: ProductListBaseHolderHolder, position: Int, item: GenericDataModel)
    {
        val w = R.dimen.width_full_book_component
        val h = R.dimen.width_full_book_component
        holder.initData(item, w, h)

        holder.price?.typeface = FontHelper.getMainBoldFont(context)

        // Ownership takes precedence over price: an owned entry shows the show string even if it
        // is free. free is read only when isOwned is false, and both flags must be non-null or !!
        // throws.
        if (item.isOwned!!)
            holder.price?.setText(R.string.show)
        else if (item.free!!)
            holder.price?.setText(R.string.free)
        else
            holder.price?.text = PersianClass.getPriceFormat(item.price.toString())

    }

    override fun getHolderView(parent: ViewGroup, viewType: Int): ProductListBaseHolderHolder {

        return inflateHolder(parent, viewType)
    }


}
