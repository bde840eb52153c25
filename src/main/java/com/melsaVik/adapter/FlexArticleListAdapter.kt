/*
 * Plugs the article row layout into ProductListBaseAdapter. getHolderView inflates
 * adapter_article_item into a MyViewHolder, and bindViewHolder passes each entry to the holder's
 * initData without any sizes.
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

class FlexArticleListAdapter(context: Context, componentData: ComponentModel):
    ProductListBaseAdapter(context, componentData) {

    inner class MyViewHolder(itemView: View): ProductListBaseHolderHolder(this@FlexArticleListAdapter.context, itemView)

    private val context : Context = context
    /**
     * The view is inflated against parent but not attached to it, so it comes back unattached for
     * the RecyclerView to add.
     */
    private fun inflateHolder(parent: ViewGroup, viewType: Int): ProductListBaseHolderHolder {
        val inflater = LayoutInflater.from(this.context)
        val view : View = inflater.inflate(R.layout.adapter_article_item, parent, false)

        return MyViewHolder(view)
    }
    override fun bindViewHolder(holder: ProductListBaseHolderHolder, position: Int, item: GenericDataModel)
    {
        holder.initData(item)
    }
    override fun getHolderView(parent: ViewGroup, viewType: Int): ProductListBaseHolderHolder {

        return inflateHolder(parent, viewType)
    }


}
