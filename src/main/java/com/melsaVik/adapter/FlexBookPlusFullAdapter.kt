/*
 * Adapter for a product list that inflates the book-plus full item layout for every holder and
 * shows a price label on each item. getHolderView forwards to createHolder, which builds an inner
 * holder tied to the adapter's context. bindViewHolder first fills the holder from the item
 * through initData. It then sets the price view to the main bold font and writes one of three
 * labels, chosen by ownership and price.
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

class FlexBookPlusFullAdapter(context: Context, componentData: ComponentModel) : ProductListBaseAdapter(context,componentData)  {
    /**
     * Stored apart from the constructor parameter so the inner holder class and the binding code
     * can both reach the context.
     */
    private val adapterContext:Context
    init {
        this.adapterContext=context
    }

    fun createHolder(parent: ViewGroup?, viewType: Int): ProductListBaseHolderHolder {
        val inflater = LayoutInflater.from(adapterContext)
        val view = inflater.inflate(R.layout.adapter_book_plus_full_item, parent, false)
        return MyViewHolder(view)
    }

    inner class MyViewHolder(itemView: View) :ProductListBaseHolderHolder(adapterContext,itemView) {}

    override fun bindViewHolder(holder: ProductListBaseHolderHolder, position: Int, item: GenericDataModel) {
        // Runs before the price styling, so the label chosen below is the last value this method
        // writes to the price view.
        holder?.initData(item)
        holder?.price?.typeface=FontHelper.getMainBoldFont(adapterContext)
        // Ownership is checked first, so an owned item shows the show label even when free is
        // true. Both isOwned and free must be non-null, because !! throws otherwise. Example: with
        // isOwned false, free false and price 12000, the string "12000" goes through
        // getPriceFormat.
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
