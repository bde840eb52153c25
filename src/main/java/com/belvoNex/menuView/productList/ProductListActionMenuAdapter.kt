/*
 * Shows the action-menu entries in a RecyclerView, one row per CMenuItem, with each entry's title
 * string resource drawn in the main font. A tap on a row goes to the single itemClickedInterface
 * listener, which the dialog sets right after building the adapter; with no listener set, taps do
 * nothing. The adapter keeps the list it is given by reference.
 */
package com.belvoNex.menuView.productList

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvoNex.itemsCore.CMenuItem
import com.melsaVik.componentFlexViews.DividerComponent
import com.fennodor.helpers.FontHelper
import com.soldaria.R

class ProductListActionMenuAdapter(private val context: Context, private val dataList: ArrayList<CMenuItem>) :
    RecyclerView.Adapter<ProductListActionMenuAdapter.MyViewHolder>() {

    var itemClickedInterface: ItemClickedInterface? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val item = dataList[position]

        holder.title.text = context.getString(item.title)
        holder.title.typeface = FontHelper.mainFont(context)
        holder.icon.setImageResource(item.icon)

        // The icon is hidden on every row, so the image set on the line above is never visible.
        holder.icon.visibility = View.GONE
        holder.itemView.setOnClickListener {
            // The position captured at bind time picks the item, so the row must be rebound if the
            // list changes under it.
            itemClickedInterface?.onItemClicked(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layout = LayoutInflater.from(context).inflate(
            R.layout.item_of_list_lp_action_menu, parent, false
        )
        return MyViewHolder(layout)
    }


    /**
     * The id is the row's position, so ids follow positions, not items.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView never reuses a
     * holder from one row for another; a list of n items creates up to n types.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var icon: ImageView = itemView.findViewById(R.id.icon)
        var divider: DividerComponent = itemView.findViewById(R.id.divider)

    }


    interface ItemClickedInterface {
        fun onItemClicked(item: CMenuItem)
    }


}
