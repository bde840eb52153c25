/*
 * Binds a nullable list of SocialsItem to rows that all come from one layout, each with a drawee
 * image and a text title. The holder sets the main font once, when it is created. Every bind
 * rewrites the title, the image and the click listener, so a recycled row carries nothing over
 * from the item it showed before.
 */
package com.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.models.SocialsItem
import com.soldaria.R

/**
 * The app's social network pages (from the main config) as a row of icon + title; a tap opens the
 * page's link outside the app. A null list shows nothing.
 */
class AdapterForSocialList(
    private val context: Context?,
    private val socials: List<SocialsItem>?
) : RecyclerView.Adapter<AdapterForSocialList.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: SimpleDraweeView = itemView.findViewById(R.id.img)
        val title: TextView = itemView.findViewById(R.id.text)

        init {
            title.typeface = FontHelper.mainFont(itemView.context)
        }
    }

    override fun getItemCount(): Int = socials?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // A null adapter context falls back to the parent's context.
        val view = LayoutInflater.from(context ?: parent.context)
            .inflate(R.layout.layout_for_social_list, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = socials?.get(position) ?: return
        holder.title.text = item.title
        if (item.image.isNotEmpty()) {
            holder.image.setImageURI(item.image)
        } else {
            // Clears the image so a recycled row doesn't keep the icon of the item it showed
            // before; the cast selects the String overload.
            holder.image.setImageURI(null as String?)
        }
        // The listener captures this bind's item; an empty link makes the tap do nothing.
        holder.itemView.setOnClickListener { view ->
            if (item.link.isNotEmpty()) {
                StaticMethods.showExternalWebLink(view.context, item.link)
            }
        }
    }
}
