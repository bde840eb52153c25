/*
 * Base for list adapters that counts rows from dataList, gives null entries view type 1 and all
 * others 0, and uses the position as the item id.
 */
package com.adapter

import androidx.recyclerview.widget.RecyclerView

import com.interfaces.ProductListItemClickCallback

abstract class ContentListBaseAdapter(var dataList: ArrayList<*>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listItemClickCallback: ProductListItemClickCallback? = null
    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] == null) 1 else 0
    }

    abstract fun setData(data: ArrayList<*>)
    abstract fun clearList()

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
