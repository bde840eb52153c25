/*
 * Drives a RecyclerView from a list of ComponentModel entries, where a null entry stands for a
 * loading row. setData appends models parsed from a JSONArray, setLoading appends a null, and
 * removeLoading takes one out. Each of these calls refreshes the whole list with
 * notifyDataSetChanged. View type 0 shows a view built by ComponentViewSelector inside a frame,
 * and type 1 shows an indeterminate progress bar.
 */
package com.melsaVik.componentFlexViews.componentFlexCore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.models.ComponentModel
import com.soldaria.R
import com.dorririx.EndOfListLoadingHolder
import org.json.JSONArray
import org.json.JSONObject

class BaseFlexListAdapter(val context : Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Entries are nullable so a null can act as the loading marker; getItemViewType and
     * removeLoading both depend on it.
     */
    private var componentList : ArrayList<ComponentModel?> = ArrayList()
    private val viewSelector : ComponentViewSelector = ComponentViewSelector(context)


    override fun getItemCount(): Int {
        return componentList.size
    }


    // A null entry marks the end-of-list loading row
    override fun getItemViewType(position: Int): Int {
        if (componentList[position] == null) {
            return 1
        } else {
            return 0
        }
    }


    override fun onBindViewHolder(holderInput: RecyclerView.ViewHolder, position: Int) {

        when (holderInput) {

            is MyViewHolder -> {
                // The component view is rebuilt on every bind. The fallback model from an empty
                // JSONObject is used only if a null reaches a type-0 holder.
                val view = viewSelector.getView(componentList[position] ?: ComponentModel(JSONObject()))
                // Clearing the recycled frame first stops a reused holder from showing the
                // previous row's view next to the new one. If getView returns null, the frame
                // stays empty.
                holderInput.frame.removeAllViews()
                if (view != null) {
                    holderInput.frame.addView(view)
                }

            }

            is EndOfListLoadingHolder -> {
                val holder : EndOfListLoadingHolder = holderInput
                val progressBar : ProgressBar = holder.progressBar
                progressBar.setIndeterminate(true)
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder : RecyclerView.ViewHolder
        // 0 matches the non-null type from getItemViewType; any other value gets the loading
        // layout.
        if (viewType == 0){
             viewHolder = MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.base_flex_item_list_layout, parent, false))
        }else{
            viewHolder = EndOfListLoadingHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_loading_item, parent, false))
        }
        return viewHolder
    }


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var frame : FrameLayout = itemView.findViewById(R.id.baseFlexListItemFrame)
    }


    fun removeLoading() {
        // remove(null) drops only the first null, so two setLoading calls need two removeLoading
        // calls to clear both rows.
        componentList.remove(null)
        notifyDataSetChanged()
    }


    fun setData(data: JSONArray) {

        // Items are appended, not replaced, so repeated calls grow the list. getJSONObject throws
        // JSONException if an element is not an object, after the earlier elements have already
        // been added.
        for (item in 0 until data.length()) {
            componentList.add(ComponentModel(data.getJSONObject(item)) )
        }

        notifyDataSetChanged()
    }


    fun setLoading() {
        componentList.add(null)
        notifyDataSetChanged()
    }


}
