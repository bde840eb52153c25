/*
 * Binds a list of NewsModel items to news cards and opens each item's action through
 * CallToActionHandler on tap. onCreateViewHolder maps view type 0 to a news card and any other
 * type to an EndOfListLoadingHolder. This file does not decide which type each position gets. The
 * item list is the same ArrayList handed to the base adapter, so clearList empties it for the base
 * and for whoever passed it in.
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

import fennodor.bookModule.model.NewsModel

class NewsListAdapter : ContentListBaseAdapter {


    constructor(context: Context, items: ArrayList<*>) : super(items) {
        this.context = context
        this.items = items
    }


    /**
     * The list may hold any type, but every position bound to a MyViewHolder must hold a
     * NewsModel, or the cast in onBindViewHolder throws ClassCastException.
     */
    private var items: ArrayList<*>
    private val context: Context

    override fun clearList() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        if (holder is MyViewHolder) {
            val newsModel = items[position] as NewsModel
            holder.iconTitle.setText(newsModel.publisherTitle)
            holder.title.setText(newsModel.title)
            holder.readingDuration.setText(newsModel.readingDuration)
            // category may be missing from the layout, so it is blanked only when present.
            if (holder.category != null) holder.category!!.setText( "")

            // getDimension gives pixels as a float, and toInt truncates it. The same value is used
            // for width and height, so both images load square.
            FrescoLoader.load(newsModel.publisherLogo, holder.logo,
                    context.resources.getDimension(R.dimen.newsCardImgSize).toInt(),
                    context.resources.getDimension(R.dimen.newsCardImgSize).toInt())
            FrescoLoader.load(newsModel.thumbnail, holder.image,
                    context.resources.getDimension(R.dimen.news_card_list_full_img).toInt(),
                    context.resources.getDimension(R.dimen.news_card_list_full_img).toInt())
            // The last row drops its divider with GONE, so the divider takes no space there.
            if (position < itemCount - 1) {
                holder.dividerFrame.visibility = View.VISIBLE
            } else {
                holder.dividerFrame.visibility = View.GONE
            }
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // An item with no action falls back to a default ActionHandleModel instead of
                    // skipping the click.
                    CallToActionHandler(newsModel.action ?: ActionHandleModel()).doClick(context)

                }

            })
        } else if (holder is EndOfListLoadingHolder) {
            holder.progressBar.isIndeterminate = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        if (viewType == 0) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_layout_v_card_full, parent, false)
            return MyViewHolder(view);

        } else {
            view = LayoutInflater.from(parent.context).inflate(R.layout.layout_loading_item, parent, false)
            return EndOfListLoadingHolder(view);
        }

    }

    /**
     * The argument is not read and items is not replaced. Every row is simply redrawn from the
     * current list.
     */
    override fun setData(data: ArrayList<*>) {
        notifyDataSetChanged()
    }

    inner class MyViewHolder : RecyclerView.ViewHolder {
        var iconTitle: TextView
        var category: TextView? = null
        var readingDuration: TextView
        var title: TextView
        var logo: SimpleDraweeView
        var image: SimpleDraweeView
        var dividerFrame: DividerComponent

        constructor(itemView: View) : super(itemView) {
            iconTitle = itemView.findViewById(R.id.iconTitle)
            category = itemView.findViewById(R.id.category)
            readingDuration = itemView.findViewById(R.id.iconSubTitle)
            title = itemView.findViewById(R.id.title)
            logo = itemView.findViewById(R.id.creatorImage)
            image = itemView.findViewById(R.id.cardImage)
            dividerFrame = itemView.findViewById(R.id.dividerFrame)
            // Fonts are set once when the holder is created, not on each bind, and recycled
            // holders keep them.
            iconTitle.setTypeface(FontHelper.getMainBoldFont(context))
            category?.setTypeface(FontHelper.mainFont(context))
            readingDuration.setTypeface(FontHelper.mainFont(context))
            title.setTypeface(FontHelper.getMainBoldFont(context))
        }


    }

}
