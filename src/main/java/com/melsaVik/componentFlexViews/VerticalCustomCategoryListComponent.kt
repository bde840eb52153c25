/*
 * Shows a header, a title row with a filter button, and a vertical list whose items change with
 * the chosen filter. The choices come from the filtersList array in data.data, each parsed as a
 * CustomCategoryComponentModel. Each choice's key names an entry in the filters object, and that
 * entry's items array becomes the list content. initView shows the first choice's items, and
 * picking another choice in the popup from showFilterPopup swaps the adapter's data through
 * getFilterItems. For example, with filtersList keys a and b, the items of filters.a show first,
 * and picking position 1 shows filters.b.
 */
package com.melsaVik.componentFlexViews

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ListPopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.CustomCategoryFilterListAdapter
import com.melsaVik.adapter.VerticalCustomCategoryAdapter
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.melsaVik.models.CustomCategoryComponentModel
import com.melsaVik.models.CustomCategoryComponentModel.ItemModel
import com.fennodor.helpers.FontHelper
import com.soldaria.R
import org.json.JSONException
import org.json.JSONObject

class VerticalCustomCategoryListComponent(context: Context, var data : ComponentModel) : ComponentBaseView(context) {
     /**
      * Set in initView and used by the popup's click listener, so the popup can only replace data
      * after initView has run.
      */
     private var adapter: VerticalCustomCategoryAdapter? = null
     /**
      * Read when the object is constructed, before initView. data.data must be non-null and hold a
      * filters object, or construction fails.
      */
     private val filters: JSONObject = data.data!!.getJSONObject("filters")

    @Throws(JSONException::class)
    override fun initView() {
        setBackgroundResource(Color.TRANSPARENT)
         val inflate = LayoutInflater.from(context).inflate(R.layout.layout_of_vertical_recycle_view_helper, null) as RecyclerView
        addView(HeaderOfComponent(context,data.componentHeader))

         inflate.layoutManager = LinearLayoutManager(context)
        inflate.isNestedScrollingEnabled = false

         val headerView = LayoutInflater.from(context).inflate(R.layout.custom_category_component_header,null)
         val title = headerView.findViewById<TextView>(R.id.title)
         val subTitle = headerView.findViewById<TextView>(R.id.subTitle)
         val filterFrame = headerView.findViewById<RelativeLayout>(R.id.filterFrame)

         title.text=data.componentHeader.title
         title.typeface =FontHelper.getMainBoldFont(context)
         subTitle.typeface = FontHelper.getMainBoldFont(context)

         val list = ArrayList<CustomCategoryComponentModel>()

         val customCategoryComponentModel = data.data
         val modelArray = customCategoryComponentModel!!.getJSONArray("filtersList")

         for (i in 0 until modelArray.length()){
             val customCategoryComponentItem = modelArray.getJSONObject(i)
             val model = CustomCategoryComponentModel(customCategoryComponentItem)
             list.add(model)
         }

         filterFrame.setOnClickListener {
             showFilterPopup(filterFrame,list)
         }


        // The first filter in the list is shown initially
        adapter =VerticalCustomCategoryAdapter(context,getFilterItems(filters,list[0].key!!))
        inflate.adapter = adapter
        addView(headerView)
        addView(inflate)

    }

    private fun showFilterPopup(view: View,list :ArrayList<CustomCategoryComponentModel>){
         val trailingPopupWindow = ListPopupWindow(context)
        val filterListAdapter =CustomCategoryFilterListAdapter(
            context,
            list)
        trailingPopupWindow.setAdapter(filterListAdapter)
        trailingPopupWindow.anchorView = view
        trailingPopupWindow.isModal = true
        // position indexes the same list that was given to CustomCategoryFilterListAdapter, so it
        // maps directly to the chosen filter's key.
        trailingPopupWindow.setOnItemClickListener { _, _, position, _ ->
            adapter!!.setData(getFilterItems(filters,list[position].key!!))
            trailingPopupWindow.dismiss()
        }
        trailingPopupWindow.width = context.resources
            .getDimension(R.dimen.widthOfOverFlow).toInt()
        trailingPopupWindow.show()
    }

    /**
     * Looks up key in filterData, which throws JSONException if the key is absent. Each object in
     * the items array becomes an ItemModel, kept in array order, and an empty items array gives an
     * empty list.
     */
    private fun getFilterItems(filterData: JSONObject,key :String) : ArrayList<ItemModel>{
        val modelObject = filterData.getJSONObject(key)
        val customCategoryComponentModel =  CustomCategoryComponentModel(modelObject)

        val list = ArrayList<ItemModel>()
        for (i in 0 until customCategoryComponentModel.items!!.length()){
            val item = customCategoryComponentModel.items!!.getJSONObject(i)
            val model = ItemModel(item)
            list.add(model)
        }

        return list
     }
}
