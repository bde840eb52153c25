/*
 * Plain RecyclerView adapter for a horizontal grid of small covers, with one cell per entry of the
 * component's generic list. Each bind loads the cover image at fixed dimension sizes and can force
 * the cell to be square. It also wires a click that first stores the matching book in the shared
 * book cache and then runs the item's call-to-action. For book resources, the generic list and the
 * book list are read at the same index, so the two must stay in step.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.models.ComponentModel
import com.melsaVik.models.ResourceType
import com.fennodor.helpers.PicassoHelper
import com.soldaria.R
import com.dorririx.ConfigClass
import com.model.CallToActionHandler
import fennodor.bookModule.model.HoldBook

class HorizontalGridSmallBookAdapter(private val context: Context, private val componentData: ComponentModel, private val isSquareCover:Boolean) : RecyclerView.Adapter<HorizontalGridSmallBookAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.adapter_h_grid_small_item, parent, false)
        return MyViewHolder(view)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once when the holder is created, so binding only touches the stored view
         * reference.
         */
        var coverView: ImageView = itemView.findViewById(R.id.coverView)
    }

    override fun getItemCount(): Int {
        return componentData.dataModel.genericList.size
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so they identify slots rather than items and change if the list is
        // reordered.
        return position.toLong()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        var item=componentData.dataModel.genericList[position]
        if (isSquareCover)
        {
            // Copies the layout width into the height so the cell is square. The image is then
            // requested at width by width.
            holder.coverView.layoutParams.height = holder.coverView.layoutParams.width
            PicassoHelper.loadImageWithDimenSize(item.image, holder.coverView, R.dimen.horizontal_small_grid_cover_w, R.dimen.horizontal_small_grid_cover_w)
        }
        else
        {
            PicassoHelper.loadImageWithDimenSize(item.image, holder.coverView, R.dimen.horizontal_small_grid_cover_w, R.dimen.horizontal_small_grid_cover_h)
        }
        var selectedBook : HoldBook? =null
        // resourceType holds a string, so it is compared with the enum constant's name. For any
        // other resource type, selectedBook stays null and a click only runs the action.
        if (componentData.resourceType== ResourceType.BOOK.name){
            // Read at bind time, so the book is captured in the click lambda rather than looked up
            // when the cell is tapped.
            selectedBook=componentData.dataModel.bookList[holder.adapterPosition]
        }
        holder.itemView.setOnClickListener {
            selectedBook?.let {
                // Put into the cache before doClick is called, so the entry already exists when
                // the action runs.
                ConfigClass.bookCache.put(it.bookId, it)
            }
            item.actionHandleModel?.let {
                CallToActionHandler(it).doClick(context)
            }

        }
    }
}
