/*
 * Supplies the magazine row to ProductListBaseAdapter. The base class calls getHolderView whenever
 * a new holder is needed and bindViewHolder for each position. This subclass inflates
 * adapter_magazine_item and passes the item to the holder's initData. Click and long-press
 * handling stay in the base class.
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

class MagazineListAdapter(context: Context, componentData: ComponentModel) :
    ProductListBaseAdapter(context, componentData) {

    /**
     * A separate copy of the context is kept because the base class's context is private, and the
     * inner holder needs one.
     */
    private var context6: Context = context

    inner class MyViewHolder(itemView: View) : ProductListBaseHolderHolder(context6, itemView) {

    }

    override fun getHolderView(parent: ViewGroup, viewType: Int): ProductListBaseHolderHolder {
        return createHolderView(parent, viewType)
    }

    private fun createHolderView(parent: ViewGroup, viewType: Int): ProductListBaseHolderHolder {
        val inflater = LayoutInflater.from(context6)
        // Passing attachToRoot false lets the parent's layout params apply while RecyclerView
        // attaches the view itself.
        val itemView = inflater!!.inflate(R.layout.adapter_magazine_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun bindViewHolder(holder: ProductListBaseHolderHolder, position: Int, item: GenericDataModel) {
        holder.initData(item)
    }
}
