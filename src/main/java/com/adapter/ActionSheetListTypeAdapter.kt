/*
 * Shows ItemOverFlowModel entries as text rows in a RecyclerView, marks the row whose mode matches
 * lastSelected, and passes row taps to itemClickedInterface. onCreateViewHolder inflates one row
 * layout, MyViewHolder keeps its title TextView, and onBindViewHolder sets that row's text, font,
 * color and click listener from dataList.
 */
package com.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvoNex.itemsCore.ItemOverFlowModel
import com.fennodor.helpers.AttributeHelper
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.soldaria.R

class ActionSheetListTypeAdapter(
    private val context: Context?,
    private val lastSelected: String?,
    private val dataList: ArrayList<ItemOverFlowModel>
) : RecyclerView.Adapter<ActionSheetListTypeAdapter.MyViewHolder>() {

    var itemClickedInterface: ItemClickedInterface? = null

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Returning the position gives every row its own view type, so a row view is never reused for
     * a different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView

        init {
            title = itemView.findViewById(R.id.title) as TextView
        }
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = dataList[position]

        // item.title is passed to getString, so it must be a string resource id.
        holder.title.text = PersianClass.farsiNumbers(context?.getString(item.title))
        holder.title.typeface = FontHelper.mainFont(context)

        // The mode is compared as a string, so mode 3 matches lastSelected "3", and a null
        // lastSelected matches no row. Rows that don't match resolve the theme's tertiary text
        // color through the context, which must then be a non-null Activity or this throws.
        if (lastSelected == item.mode.toString()) {
            holder.title.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.blue_v6
                )
            )
        } else {
            holder.title.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    AttributeHelper.get(
                        context as Activity,
                        android.R.attr.textColorTertiary
                    )
                )
            )
        }

        // The listener keeps the position from bind time and looks up dataList at that index when
        // the row is tapped.
        holder.itemView.setOnClickListener {
            itemClickedInterface?.onItemClicked(dataList[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_of_action_sheet_list_menu, parent, false)

        return MyViewHolder(itemView)
    }

    interface ItemClickedInterface {
        fun onItemClicked(mObject: ItemOverFlowModel, index: Int)
    }

}
