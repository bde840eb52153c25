/*
 * Adapter for a full-width video book list that also shows a price label. It reuses the book-plus
 * full item layout but binds items with the video book width and height dimensions. Binding first
 * calls initData, then sets the price view to the main bold font. It then writes one of three
 * labels, depending on ownership and price. Holders come from createHolder through getHolderView.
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

class FlexVideoBookPlusFullAdapter(context: Context, componentData: ComponentModel) : ProductListBaseAdapter(context,componentData)  {
    private val adapterContext:Context
    init {
        this.adapterContext=context
    }

    fun createHolder(parent: ViewGroup?, viewType: Int): ProductListBaseHolderHolder {
        val inflater = LayoutInflater.from(adapterContext)
        // Same layout resource as the book-plus adapter. Only the dimensions passed at bind time
        // differ.
        val view = inflater.inflate(R.layout.adapter_book_plus_full_item, parent, false)
        return MyViewHolder(view)
    }

    inner class MyViewHolder(itemView: View) :ProductListBaseHolderHolder(adapterContext,itemView) {}

    override fun bindViewHolder(holder: ProductListBaseHolderHolder, position: Int, item: GenericDataModel) {
        holder?.initData(item,R.dimen.width_full_video_book_component,R.dimen.height_full_video_book_component)
        holder?.price?.typeface=FontHelper.getMainBoldFont(adapterContext)
        // Checked in the order owned, then free, then paid. A null isOwned or free throws here, so
        // both must be set on every item. A paid item's price is turned into a string before it is
        // formatted.
        if (item.isOwned!!){
            holder?.price?.setText(R.string.show)
        }else{
            if (item.free!!) {
                holder?.price?.setText(R.string.free)
            }else{
                holder?.price?.setText(PersianClass.getPriceFormat(item.price.toString()))
            }
        }
    }

    override fun getHolderView(parent: ViewGroup, viewType: Int): ProductListBaseHolderHolder {
        return createHolder(parent,viewType)
    }
}
