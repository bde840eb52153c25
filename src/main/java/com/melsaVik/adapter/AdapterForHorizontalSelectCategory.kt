/*
 * Inflates the adapter_layout_hl_cat_select layout for a fixed number of rows and does no per-row
 * binding, so every row shows the layout exactly as inflated.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldaria.R

class AdapterForHorizontalSelectCategory(val context: Context) : RecyclerView.Adapter<AdapterForHorizontalSelectCategory.MyViewHolder>()  {

    private val layoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = layoutInflater.inflate(R.layout.adapter_layout_hl_cat_select, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {

        // The count is a constant ten that ignores any data, so the list always holds rows 0 to 9.
        return 10
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The position doubles as the view type, so each of the ten rows gets its own holder.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }



    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }


}
