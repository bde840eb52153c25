/*
 * Shows search suggestion titles in a RecyclerView and, when a title is tapped, hands that
 * suggestion's action model to CallToActionHandler. setData swaps in a new list reference and
 * redraws all rows, and until it is called the list is empty. Each holder hides its countTitle
 * view once at creation, so only the title is visible.
 */
package com.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennodor.helpers.FontHelper
import com.fennodor.models.ActionHandleModel
import com.soldaria.R
import com.model.CallToActionHandler
import com.model.SearchSuggestChild

import java.util.ArrayList

class AdapterRecycleTypeForSearchSuggestion(private val context: Context) : RecyclerView.Adapter<AdapterRecycleTypeForSearchSuggestion.MyViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    private var data: ArrayList<SearchSuggestChild> = ArrayList()

    fun setData(list: ArrayList<SearchSuggestChild>) {
        // The caller's list is held by reference, not copied.
        this.data = list
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: AdapterRecycleTypeForSearchSuggestion.MyViewHolder, i: Int) {
        // The row is read from the holder's adapterPosition rather than from the i parameter.
        val iPosition = holder.adapterPosition
        val model = data[iPosition]
        holder.title.text = model.title

        holder.title.typeface = FontHelper.mainFont(context)
        // Only the title view is clickable, and a suggestion without an action model does nothing
        // when tapped.
        holder.title.setOnClickListener {
            val callToActionHandler: ActionHandleModel? = model.callToActionHandler
            if (callToActionHandler != null) {
                CallToActionHandler(callToActionHandler).doClick(context)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterRecycleTypeForSearchSuggestion.MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_of_search_suggestion_row, parent, false)
        return MyViewHolder(view)
    }


    inner class MyViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var title: TextView
        var countTitle: TextView

        init {
            this.title = itemView.findViewById<View>(R.id.title) as TextView
            this.countTitle = itemView.findViewById<View>(R.id.countTitle) as TextView
            countTitle.visibility = View.GONE

        }


    }
}
