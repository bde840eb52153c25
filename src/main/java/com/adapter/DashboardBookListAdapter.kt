/*
 * Shows book lists as RecyclerView rows with a title, a book count, the first book's cover and an
 * overflow menu. Row taps go to onItemClickListener.clicked with the list model, and the menu's
 * Edit or Delete entries go to onMenuClicked with the list id. setData swaps the backing list and
 * refreshList redraws after in-place edits; both rebind every row.
 */
package com.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvoNex.itemsCore.ItemOverFlowModel
import com.belvoNex.menuView.core.SuperBottomSheetListView
import com.welnonex.MainActivity
import com.torveNex.CoverView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.quarevex.DashboardFragment
import com.soldaria.R

import fennodor.bookModule.dashboardBookList.DashboardBookListModel

import java.net.URLDecoder

class DashboardBookListAdapter(
    val context: Context,
    var dataList: ArrayList<DashboardBookListModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var onItemClickListener: OnItemClickListener? = null

    inner class MyViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var coverView: CoverView = itemView.findViewById(R.id.coverView)
        var coverFrame: RelativeLayout = itemView.findViewById(R.id.coverFrame)
        var count: TextView = itemView.findViewById(R.id.count)
        var menu: ImageView = itemView.findViewById(R.id.menu)
        var menuFrame: RelativeLayout = itemView.findViewById(R.id.menuFrame)

        /**
         * Fonts are set once per holder here rather than on every bind.
         */
        init {
            title.typeface = FontHelper.mainFont(context)
            count.typeface = FontHelper.mainFont(context)
        }
    }


    /**
     * Each position is its own view type, so a holder is reused only at the position it was
     * created for; onCreateViewHolder ignores the type and inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * Builds an Edit and a Delete entry, shows them in a bottom sheet and reports the chosen entry
     * with the list id, or "0" when listData or its id is null. The context must be a
     * MainActivity, or the cast throws ClassCastException.
     */
    fun showOverflowMenu(
        view: View?, item: DashboardBookListModel
    ) {
        val array: ArrayList<ItemOverFlowModel> = ArrayList()
        array.add(
            ItemOverFlowModel(
                titleMenu = R.string.editUserList,
                action = DashboardFragment.CustomListMenuAction.Edit
            )
        )
        array.add(
            ItemOverFlowModel(
                R.string.deleteUserList,
                action = DashboardFragment.CustomListMenuAction.Delete
            )
        )
        val superBottomSheetListView = SuperBottomSheetListView(
            array,
            null
        ) { action, position ->
            onItemClickListener?.onMenuClicked(item.listData?.id ?: "0", action)
        }
        superBottomSheetListView.show(
            (context as MainActivity).supportFragmentManager,
            "javaClass"
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            val b = dataList[position]
            // listData must be non-null here; the stored title is URL-decoded as UTF-8, so
            // "My%20List" shows as "My List".
            holder.title.text = URLDecoder.decode(b.listData!!.title, "UTF-8")
            holder.count.text = PersianClass.farsiNumbers(b.listData?.bookCount.toString())
            // books must be non-null; only the first book's cover is shown, and an empty list
            // hides the cover frame.
            if (b.books!!.size > 0) {
                val book = b.books!![0]
                holder.coverView.initCustomListLibrary(book!!)
                holder.coverFrame.visibility = View.VISIBLE
            } else {
                holder.coverFrame.visibility = View.GONE
            }
            holder.menuFrame.setOnClickListener { view -> showOverflowMenu(view, b) }
            holder.itemView.setOnClickListener { view ->
                if (onItemClickListener != null) {
                    onItemClickListener?.clicked(b)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.adapter_layout_dash_book_list, parent, false)
        return MyViewHolder(view)
    }

    fun refreshList() {
        notifyDataSetChanged()
    }

    /**
     * Replaces the reference rather than copying, so later edits to the caller's list show after
     * refreshList.
     */
    fun setData(dataList: ArrayList<DashboardBookListModel>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun clicked(bookListModel: DashboardBookListModel)
        fun onMenuClicked(id: String, item: ItemOverFlowModel)
    }

}
