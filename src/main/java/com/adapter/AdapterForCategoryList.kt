/*
 * Lists categories in a RecyclerView and shows or hides each row's check box, icon and
 * more-indicator depending on whether the row is a parent and whether selectableMode is on.
 * Selection is single-choice: checkedPosition holds the one checked index, or -1 when nothing is
 * checked. A check event moves checkedPosition and calls notifyDataSetChanged, so every row
 * redraws its box from that index. itemChecked reads the chosen CategoryModel back. Check changes
 * and row taps are both forwarded to itemClickedInterface.
 */
package com.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.componentFlexViews.DividerComponent
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PicassoHelper
import com.fennodor.models.CategoryModel
import com.soldaria.R

class AdapterForCategoryList(
    private val context: Context,
    var dataList: ArrayList<CategoryModel>?,
    private val selectableMode: Boolean
) : RecyclerView.Adapter<AdapterForCategoryList.MyViewHolder>() {

    var itemClickedInterface: ItemClickedInterface? = null
    /**
     * While true, a check event does not move the selection, and the next event that reaches the
     * final branch resets it to false.
     */
    private var suppressCheckChange = false
    /**
     * -1 means no row is selected, and itemChecked then returns null.
     */
    private var checkedPosition = -1

    val itemChecked: CategoryModel?
        get() = if (checkedPosition != -1) dataList?.get(checkedPosition) else null

    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return dataList?.size ?: 0
    }

    fun setItemChecked(position: Int) {

    }

    override fun onBindViewHolder(holder: MyViewHolder, idx: Int) {
        dataList?.let {
            val itemData = it[idx]
            itemData?.let {
                holder.title.text = it.title
                holder.title.typeface = FontHelper.mainFont(context)

                PicassoHelper.loadImage(it.icon, holder.icon)

                // Parent rows always show the more-indicator. Other rows show it only when they
                // have children and otherwise use INVISIBLE, so the row keeps its space.
                if (it.parent != true) {
                    if (it.childList?.isNotEmpty() == true)
                        holder.moreIcon.visibility = View.VISIBLE
                    else holder.moreIcon.visibility = View.INVISIBLE
                } else holder.moreIcon.visibility = View.VISIBLE

                // Only non-parent rows in selectableMode get a visible check box.
                if (it.parent != true && selectableMode) {
                    holder.checkBox.visibility = View.VISIBLE
                } else {
                    holder.checkBox.visibility = View.GONE
                }

                if (it.parent == true) {
                    holder.icon.visibility = View.VISIBLE
                } else {
                    holder.icon.visibility = View.GONE
                }

                // The box state is derived from checkedPosition on every bind, not kept in the
                // view.
                holder.checkBox.isChecked = idx == checkedPosition
                // Only one item can be checked at a time; checking one moves the selection to it
                holder.checkBox.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                    if (!suppressCheckChange && isChecked) {
                        // Example: if row 2 is checked and the user checks row 5, checkedPosition
                        // becomes 5 and the full rebind unchecks row 2.
                        checkedPosition = idx
                        notifyDataSetChanged()
                    } else if (!isChecked && checkedPosition == idx)
                        checkedPosition = -1
                    else suppressCheckChange = false

                    // The listener is told about every check change, whichever branch above ran.
                    itemClickedInterface?.onItemChecked(it, isChecked, idx)
                }
                holder.itemView.setOnClickListener {
                    itemClickedInterface?.onItemClicked(itemData, idx)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v =
            LayoutInflater.from(context).inflate(R.layout.item_of_list_category, parent, false)
        return MyViewHolder(v)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var divider: DividerComponent
        var icon: ImageView
        var moreIcon: ImageView
        var checkBox: CheckBox

        init {
            title = itemView.findViewById<View>(R.id.title) as TextView
            divider = itemView.findViewById<View>(R.id.divider) as DividerComponent
            icon = itemView.findViewById(R.id.icon)
            moreIcon = itemView.findViewById(R.id.moreIcon)
            checkBox = itemView.findViewById(R.id.checkBox)
        }
    }

    /**
     * Implemented by the host screen to react to checks and row taps. Both callbacks receive the
     * category and its index at bind time.
     */
    interface ItemClickedInterface {
        fun onItemChecked(category: CategoryModel, isChecked: Boolean, position: Int)
        fun onItemClicked(category: CategoryModel, position: Int)
    }
}
