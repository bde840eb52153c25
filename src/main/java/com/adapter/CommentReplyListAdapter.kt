/*
 * Shows a comment thread in a RecyclerView. Position 0 is always bound as the head comment through
 * CommentBaseViewHolder, and every later position as a reply row. Both kinds of row share
 * onObjectsClickInterface: reply rows send edit clicks to it, and the head row receives it through
 * initData. addItem appends more replies to replyList and redraws the whole list.
 */
package com.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melsaVik.componentFlexViews.DividerComponent
import com.fennodor.helpers.FontHelper
import com.fennodor.helpers.PersianClass
import com.soldaria.R
import com.model.Comment

class CommentReplyListAdapter(
    private val context: Context,
    var replyList: MutableList<Comment>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onObjectsClickInterface: AdapterForMoreComment.OnObjectsClickInterface? = null

    fun addItem(comments: ArrayList<Comment>) {
        replyList.addAll(comments)
        // A full refresh rebinds every row, including the head comment, even though only items at
        // the end were added.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_of_comment, parent, false)
            CommentBaseViewHolder(context, view)
        } else {
            val rowView =
                LayoutInflater.from(context).inflate(R.layout.item_of_list_reply, parent, false)
            ViewHolder(rowView)

        }
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so an item's id changes whenever items before it are added or
        // removed.
        return position.toLong()
    }

    /**
     * get position items View type
     */
    override fun getItemViewType(position: Int): Int {
        // With three comments, the types are 0, 1, 1, so only the first entry uses the full
        // comment layout.
        return if (position == 0) 0 else 1
    }


    /**
     * get items count
     *
     * @return int
     */
    override fun getItemCount(): Int {
        return replyList.size
    }

    /**
     * initial reply list items
     *
     * @param holder   view holder
     * @param position int
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val comment: Comment = replyList[position]
        if (holder is ViewHolder) {
            holder.apply {
                title.typeface = FontHelper.mainFont(context)
                replyExpandableTextView.typeface = FontHelper.mainFont(context)
                date.typeface = FontHelper.mainFont(context)

                // The edit icon is shown only on replies whose owner flag is set. The click passes
                // the clicked view's id together with the comment so one listener can tell
                // controls apart.
                if (comment.owner) editReply.visibility = View.VISIBLE
                else editReply.visibility = View.GONE
                editReply.setOnClickListener {
                    onObjectsClickInterface?.onObjectsClicked(it.id, comment)
                }
                title.text = comment.hashSender
                rateBar.rating = comment.ownerRate
                replyExpandableTextView.text = comment.commentText
                // The date digits go through PersianClass.farsiNumbers before display.
                date.text = String.format("%s", PersianClass.farsiNumbers(comment.date))
                // The divider is hidden on every reply row, while replyDivider is left as the
                // layout defines it.
                divider?.visibility = View.GONE
            }
        } else if (holder is CommentBaseViewHolder) holder.initData(
            comment,
            true,
            onObjectsClickInterface
        )
    }

    /**
     * init items id
     */
    class ViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.replayTitle)
        val date: TextView = view.findViewById(R.id.replayDate)
        val editReply: ImageView = view.findViewById(R.id.editReply)
        val replyExpandableTextView: TextView = view.findViewById(R.id.replayText)
        val rateBar: RatingBar = view.findViewById(R.id.replayRateBar)
        /**
         * findViewById returns null when the layout has no such id, so these two are nullable and
         * accessed with safe calls.
         */
        val divider: DividerComponent? = view.findViewById(R.id.divider)
        val replyDivider: DividerComponent? = view.findViewById(R.id.replyDivider)
    }
}
