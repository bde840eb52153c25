/*
 * A RecyclerView adapter for a list of comments whose rows come from CommentBaseViewHolder. Each
 * bind passes the comment, a false flag and the click interface to initData. setCommentList
 * appends a page and notifies just the inserted range, and clearList empties the list with a full
 * refresh.
 */
package com.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soldaria.R
import com.model.Comment

class AdapterForMoreComment(private val context: Context, private var commentList: ArrayList<Comment>? ) : RecyclerView.Adapter<AdapterForMoreComment.MyViewHolder>() {

    /**
     * Passed to every holder on bind, so it must be set before rows bind to take effect.
     */
    var onObjectsClickInterface: OnObjectsClickInterface? = null

    interface OnObjectsClickInterface{
        fun onObjectsClicked(id: Int, comment: Comment)
    }

    inner class MyViewHolder(row: View) : CommentBaseViewHolder(context, row)

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so holders are not shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun clearList(){
        commentList?.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.initData(commentList!![holder.adapterPosition],false, onObjectsClickInterface)
    }

    override fun getItemCount(): Int {
        return commentList!!.size
    }


    /**
     * The inserted range starts at the old size. For example, 10 existing plus 5 new gives size 15
     * and notifies positions 10 to 14.
     */
    fun setCommentList(commentList: ArrayList<Comment>) {
        this.commentList?.addAll(commentList)
        notifyItemRangeInserted(this.commentList!!.size - commentList.size, commentList.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.comment_item_pre_bo, parent, false)
        return MyViewHolder(view)
    }
}
