/*
 * Binds ProposedListModel items to cards that show a title, an author, a Persian-digit item count
 * and a cover image. Any non-zero view type gives a loading row instead. Tapping a card passes the
 * item's action, or a default ActionHandleModel when it has none, to CallToActionHandler. The
 * items reference is shared with the base adapter and the caller, so clearList empties the
 * caller's list too. setData only refreshes rows from the current list and does not read its
 * argument.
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
import com.fennodor.helpers.PersianClass
import com.fennodor.models.ActionHandleModel
import com.soldaria.R
import com.dorririx.EndOfListLoadingHolder
import com.model.CallToActionHandler

import fennodor.bookModule.model.ProposedListModel

class ProposedListAdapter : ContentListBaseAdapter {


    constructor(context: Context, items: ArrayList<*>) : super(items) {
        this.context = context
        this.items = items
    }


    private var items: ArrayList<*>
    private val context: Context

    override fun clearList() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        if (holder is MyViewHolder) {
            // Any item other than a ProposedListModel at a position bound as a card throws
            // ClassCastException here.
            val proposedModel = items[position] as ProposedListModel
            holder!!.title.text = proposedModel.title
            holder!!.subTitle.text = proposedModel.authorTitle
            // itemCount is turned into Persian digits and followed by a fixed suffix. The whole
            // string is then used as the format pattern with no arguments.
            holder!!.bookCount.text = String.format(PersianClass.farsiNumbers(proposedModel.itemCount) + " مورد")
            // Width and height come from two separate dimensions, so the cover need not be square.
            // getDimension's float pixels are truncated by toInt.
            FrescoLoader.load(proposedModel.coverImage, holder!!.cardImage,
                    context!!.resources.getDimension(R.dimen.width_reading_list_adapter_img).toInt(),
                    context!!.resources.getDimension(R.dimen.height__reading_list_adapter_img).toInt())
            // Every row except the last shows its divider. The last row uses INVISIBLE, which
            // keeps the divider's space.
            if (position < itemCount - 1) {
                holder!!.dividerFrame.visibility = View.VISIBLE
            } else {
                holder!!.dividerFrame.visibility = View.INVISIBLE
            }
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    CallToActionHandler(proposedModel.action ?: ActionHandleModel()).doClick(context)

                }

            })
        } else if (holder is EndOfListLoadingHolder) {
            holder.progressBar.isIndeterminate = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        // Type 0 inflates a card. Any other value gives the loading row, whose spinner is set to
        // indeterminate on bind.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_layout_reading_list_list, parent, false)
            return MyViewHolder(view);

        } else {
            view = LayoutInflater.from(parent.context).inflate(R.layout.layout_loading_item, parent, false)
            return EndOfListLoadingHolder(view);
        }

    }

    override fun setData(data: ArrayList<*>) {
        notifyDataSetChanged()
    }

    inner class MyViewHolder : RecyclerView.ViewHolder {
        var bookCount: TextView
        var title: TextView
        var subTitle: TextView
        var cardImage: SimpleDraweeView
        var dividerFrame: DividerComponent

        constructor(itemView: View) : super(itemView) {
            bookCount = itemView.findViewById(R.id.bookCount)
            title = itemView.findViewById<TextView>(R.id.title)
            subTitle = itemView.findViewById<TextView>(R.id.subTitle)
            cardImage = itemView.findViewById<SimpleDraweeView>(R.id.cardImage)
            dividerFrame = itemView.findViewById(R.id.dividerFrame)
            // All three labels get the main regular font once, when the holder is created.
            bookCount.setTypeface(FontHelper.mainFont(context))
            title.setTypeface(FontHelper.mainFont(context))
            subTitle.setTypeface(FontHelper.mainFont(context))
        }

    }

}
