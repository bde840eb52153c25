/*
 * Adapter for a horizontal music list built on the shared product list base. Holders inflate the
 * horizontal music item layout, and each item is bound through initData. getHolderView forwards to
 * createHolder, whose inner holder carries the adapter's context.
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

class HorizontalMusicListAdapter(context: Context, componentData: ComponentModel) : ProductListBaseAdapter(context,componentData) {
    private val adapterContext:Context
    init {
        this.adapterContext=context
    }

    fun createHolder(parent: ViewGroup?, viewType: Int): ProductListBaseHolderHolder {
        val inflater = LayoutInflater.from(adapterContext)
        val view = inflater.inflate(R.layout.adapter_h_music_item, parent, false)
        return MyViewHolder(view)
    }

    inner class MyViewHolder(itemView: View) : ProductListBaseHolderHolder(adapterContext,itemView){}

    override fun bindViewHolder(holder: ProductListBaseHolderHolder, position: Int, item: GenericDataModel) {
        // The full book width dimension is passed for both width and height, so music covers are
        // requested square.
        holder?.initData(item,R.dimen.width_full_book_component,R.dimen.width_full_book_component)
    }

    override fun getHolderView(parent: ViewGroup, viewType: Int): ProductListBaseHolderHolder {
        return createHolder(parent,viewType)
    }

}
