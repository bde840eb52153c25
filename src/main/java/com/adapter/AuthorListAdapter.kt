/*
 * Binds a list of AuthorModel entries to RecyclerView rows that show each author's name and logo,
 * plus a loading row for any other view type. onCreateViewHolder inflates an inner MyViewHolder
 * for view type 0 and an EndOfListLoadingHolder otherwise. onBindViewHolder fills whichever holder
 * it receives from the shared items list. Clicking a row hands the author's action to
 * CallToActionHandler along with the adapter's context.
 */
package com.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.componentFlexViews.DividerComponent
import com.facebook.drawee.view.SimpleDraweeView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.FrescoLoader
import com.fennodor.models.ActionHandleModel
import com.soldaria.R
import com.dorririx.EndOfListLoadingHolder
import com.model.CallToActionHandler

import fennodor.bookModule.model.AuthorModel

import java.util.ArrayList

public class AuthorListAdapter(val context: Context,
                               var items: ArrayList<*>):ContentListBaseAdapter(items) {

    /**
     *
     *          Override Methods
     *
     */
    override fun clearList() {
        // Clears the same list object that was passed to the constructor, so the caller's list is
        // emptied too.
        items.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            // The cast assumes every position that yields a MyViewHolder holds an AuthorModel; any
            // other element type throws here.
            val b:AuthorModel = items.get(position) as AuthorModel
            holder.title.setText(b.name)
            // The logo is requested at personImgSize for both width and height, with the
            // dimension's float value truncated to Int.
            FrescoLoader.load(b.logo, holder.image, context.getResources().getDimension(R.dimen.personImgSize).toInt(), context.getResources().getDimension(R.dimen.personImgSize).toInt())
            // Every row but the last shows a divider: with itemCount 5, positions 0 to 3 show it
            // and position 4 hides it.
            if (position < itemCount - 1) {
                (holder as MyViewHolder).dividerFrame.setVisibility(View.VISIBLE)
            } else {
                (holder as MyViewHolder).dividerFrame.setVisibility(View.GONE)
            }

            holder.itemView.setOnClickListener {
                // An author with no action gets a default ActionHandleModel, so the click still
                // reaches the handler.
                val actionHandleModel: ActionHandleModel? = b.action ?: ActionHandleModel()
                val callHandler: CallToActionHandler = CallToActionHandler(actionHandleModel!!)
                callHandler.doClick(context)
            }
        } else if (holder is EndOfListLoadingHolder) {
            holder.progressBar.setIndeterminate(true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder?
        if (viewType == 0) {
            val v: View =
                LayoutInflater.from(parent.context).inflate(R.layout.person_item_list_layout, parent, false)
            holder = MyViewHolder(v)
        } else {
            val v: View =
                LayoutInflater.from(parent.context).inflate(R.layout.layout_loading_item, parent, false)
            holder = EndOfListLoadingHolder(v)
        }
        return holder
    }

    override fun setData(data: ArrayList<*>) {
        notifyDataSetChanged()
    }

    /**
     *
     *          My View Holder
     *
     */
    public inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var title: TextView = itemView.findViewById(R.id.title)
        var image: SimpleDraweeView = itemView.findViewById(R.id.image)
        var dividerFrame:DividerComponent=itemView.findViewById(R.id.divider)

        init {
            title.typeface = FontHelper.mainFont(context)
        }
    }
}
