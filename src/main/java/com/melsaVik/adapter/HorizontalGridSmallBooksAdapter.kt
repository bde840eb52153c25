/*
 * Adapter for a small-cover horizontal grid built on the shared product list base. Holders inflate
 * the audio book full item layout. Binding hands the item to initData with a cover width and with
 * a height chosen by isSquareCover. getHolderView forwards to createHolder, and the inner holder
 * uses the adapter's context.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melsaVik.holders.ProductListBaseHolderHolder
import com.melsaVik.models.ComponentModel
import com.melsaVik.models.GenericDataModel
import com.soldaria.R

class HorizontalGridSmallBooksAdapter(context: Context, componentData: ComponentModel, private val isSquareCover:Boolean) : ProductListBaseAdapter(context,componentData) {
    private val adapterContext:Context
    init {
        this.adapterContext=context
    }

    fun createHolder(parent: ViewGroup?, viewType: Int): ProductListBaseHolderHolder {
        val inflater = LayoutInflater.from(adapterContext)
        val view = inflater.inflate(R.layout.adapter_audio_book_full_item, parent, false)
        return MyViewHolder(view)
    }

    inner class MyViewHolder(itemView: View) :ProductListBaseHolderHolder(adapterContext,itemView){}

    override fun bindViewHolder(holder: ProductListBaseHolderHolder, position: Int, item: GenericDataModel) {
        // Square covers pass the width dimension twice. Otherwise the separate height dimension is
        // used. Position plays no part.
        if (isSquareCover){
            holder?.initData(item,R.dimen.horizontal_small_grid_cover_w,R.dimen.horizontal_small_grid_cover_w)
        }else{
            holder?.initData(item,R.dimen.horizontal_small_grid_cover_w,R.dimen.horizontal_small_grid_cover_h)
        }

    }

    override fun getHolderView(parent: ViewGroup, viewType: Int): ProductListBaseHolderHolder {
        return createHolder(parent,viewType)
    }
}
