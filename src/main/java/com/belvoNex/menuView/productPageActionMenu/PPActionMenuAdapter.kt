/*
 * Builds the rows of a product page action menu. At construction it asks
 * ProductPageActionListCreator for the item set that matches the product's kind. It then binds
 * each item's title, icon and main font into a row view. A tapped row reports its PPActionMenuKey
 * through itemClickedInterface, which the owner sets after construction.
 */
package com.belvoNex.menuView.productPageActionMenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvoNex.itemsCore.PPActionMenuKey
import com.belvoNex.itemsCore.PPActionMenuModel
import com.belvoNex.itemsCore.ProductPageActionListCreator
import com.melsaVik.componentFlexViews.DividerComponent
import com.fennodor.helpers.FontHelper
import com.soldaria.R

import fennodor.bookModule.model.HoldBook

class PPActionMenuAdapter(private val context: Context, product: HoldBook) : RecyclerView.Adapter<PPActionMenuAdapter.MyViewHolder>() {
    /**
     * Set by the owner after construction; while it is null, taps on rows do nothing.
     */
    var itemClickedInterface: ItemClickedInterface? = null
    private var listCreator : ProductPageActionListCreator

    private var dataList:ArrayList<PPActionMenuModel> = ArrayList<PPActionMenuModel>()

    init {
        listCreator = ProductPageActionListCreator(context, product)
        // Pick the action items that match the product kind.
        if (product.isVideoSingle) {
            dataList = listCreator.getSingleVideoItems()
        } else if (product.isVideoBook) {
            dataList = listCreator.getVideoItems()
        } else if (product.isLecture || product.isPodcast) {
            dataList = listCreator.getPodcastItems()
        } else if (product.isAudioBook) {
            dataList = listCreator.getAudioBookItems()
        } else if (product.isMusic) {
            dataList = listCreator.getMusicItems()
        } else if (product.isArticle) {
            dataList = listCreator.getArticleItems()
        } else if (product.isReadingFormat) {
            dataList = listCreator.getBookItems()
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var icon: ImageView
        var divider: DividerComponent

        init {
            title = itemView.findViewById(R.id.title)
            icon = itemView.findViewById(R.id.icon)
            divider = itemView.findViewById(R.id.divider)
        }
    }

    interface ItemClickedInterface {
        fun onItemClicked(type: PPActionMenuKey)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model=dataList[position]
        holder.title.text = model.title
        holder.title.typeface = FontHelper.mainFont(context)
        holder.icon.setImageResource(model.icon)

        holder.itemView.setOnClickListener {
            // Looks up the key by the position captured at bind time; dataList is only assigned in
            // init, so that position keeps pointing at the same item.
            itemClickedInterface?.onItemClicked(dataList[position].type)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder  =
            MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_of_list_pp_action_menu, parent, false))

    override fun getItemId(position: Int): Long {
        // Ids are plain row positions, which stay stable because the list never changes after
        // construction.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets its own view type, so a row's view is only reused for that same
        // position; for example, rows 0 and 1 keep separate holder pools.
        return position
    }

}
