/*
 * A RecyclerView adapter for the library dashboard rows, one row per LibraryTypeBook entry. The
 * init block builds the rows with DashboardListCreator, replacing the list passed in. setData
 * later fills in counts by type. A count of -1 shows a spinner in place of the number. Clicks go
 * to ItemClickedInterface, and two of the types first require a network connection.
 */
package com.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.componentFlexViews.DividerComponent
import com.enums.LibraryTypeBook
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.fennodor.helpers.StaticMethods
import com.soldaria.R
import com.github.ybq.android.spinkit.SpinKitView
import com.dorririx.DashboardListCreator
import com.model.DashboardRowModel

class AdapterForDashboardList(private val context: Context, var dataList:ArrayList<DashboardRowModel>) : RecyclerView.Adapter<AdapterForDashboardList.MyViewHolder>() {

    /**
     * Set by the host; while null, clicks do nothing.
     */
    var itemClickedInterface: ItemClickedInterface? = null

    /**
     * The constructor's list is overwritten here, so its contents are never shown.
     */
    init {
        dataList =  DashboardListCreator().getList(context)
    }
    interface ItemClickedInterface{
        fun onItemClicked(libraryTypeBook: LibraryTypeBook)
        fun showOfflineMessage()
    }
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var value: TextView = itemView.findViewById(R.id.value)
        var divider: DividerComponent = itemView.findViewById(R.id.divider)
        var loading: SpinKitView = itemView.findViewById(R.id.loading)
        var countLayout: RelativeLayout = itemView.findViewById(R.id.countLayout)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Each row is checked against every map key, and only rows whose type is a key are updated and
     * notified. For example, {allFavBooks: 3} changes just that row to 3, and rows missing from
     * the map keep their count, including -1.
     */
    fun setData(countList:Map<LibraryTypeBook, Long>){
        for(i in  0 until dataList.size){
            countList.forEach {
                if (dataList[i].type == it.key){
                    dataList[i].count = it.value
                    notifyItemChanged(i)
                }
            }
        }
    }


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position gets its own view type, so holders are never reused across positions.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = dataList[position]
        holder.title.text = model.title
        holder.title.typeface = FontHelper.mainFont(context)
        holder.value.typeface = FontHelper.mainFont(context)
        holder.value.text = PersianClass.farsiNumbers(model.count)
        if (position < itemCount -1) {
            holder.divider.visibility = View.VISIBLE
        }else{
            holder.divider.visibility = View.INVISIBLE
        }
        // -1 marks a count not yet loaded.
        if (model.count == -1L){
            holder.loading.visibility = View.VISIBLE
            holder.countLayout.visibility = View.GONE
        }else{
            holder.loading.visibility = View.GONE
            holder.countLayout.visibility = View.VISIBLE
        }
        // The list uses position as captured at bind time. For allMyChannel and allFavBooks with
        // no network, only showOfflineMessage is called and onItemClicked is skipped.
        holder.itemView.setOnClickListener {
            if (dataList[position].type == LibraryTypeBook.allMyChannel || dataList[position].type == LibraryTypeBook.allFavBooks){
                if(!StaticMethods.isNetworkAvailable(context, false)){
                    itemClickedInterface?.showOfflineMessage()
                    return@setOnClickListener
                }
            }
           itemClickedInterface?.onItemClicked(dataList[position].type)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_of_list_library_types, parent, false)
        return MyViewHolder(view)
    }
}
