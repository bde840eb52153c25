/*
 * Adapter for a full-width video book list. Each holder comes from the video book full item layout
 * and is filled by the base holder's initData, using explicit video book width and height
 * dimensions. getHolderView is the override that hands out holders, and it simply forwards to
 * createHolder.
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

class FlexVideoBookFullAdapter(context: Context, componentData: ComponentModel) : ProductListBaseAdapter(context,componentData) {
    private val adapterContext:Context
    init {
        this.adapterContext=context
    }

    fun createHolder(parent: ViewGroup?, viewType: Int): ProductListBaseHolderHolder {
        val inflater = LayoutInflater.from(adapterContext)
        val view = inflater.inflate(R.layout.adapter_video_book_full_item, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Adds nothing to the base holder. Being inner lets it pass the adapter's context to the base
     * constructor.
     */
    inner class MyViewHolder(itemView: View) :ProductListBaseHolderHolder(adapterContext,itemView) {}

    override fun bindViewHolder(holder: ProductListBaseHolderHolder, position: Int, item: GenericDataModel) {
        // Position is unused. Only the item and the two dimension resource ids decide what is
        // bound.
        holder?.initData(item,R.dimen.width_full_video_book_component,R.dimen.height_full_video_book_component)
    }

    override fun getHolderView(parent: ViewGroup, viewType: Int): ProductListBaseHolderHolder {
        return createHolder(parent,viewType)
    }
}
