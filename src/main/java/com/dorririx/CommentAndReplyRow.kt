package com.dorririx

import android.content.Context
import android.view.View
import com.adapter.CommentBaseViewHolder
import com.model.Comment
import com.model.HoldBook

/**
 * Fills a comment_item_pre_bo row (a comment and the reply under it) outside a list, e.g. for the
 * few comments shown on a book's page. It binds exactly as the comment lists do, through
 * CommentBaseViewHolder, so a row looks and behaves the same in both places.
 *
 * @param context must be an Activity (the row resolves theme colours from it)
 * @param book the book the comments belong to; the row itself needs only the comment
 */
class CommentAndReplyRow(private val context: Context, @Suppress("UNUSED_PARAMETER") book: HoldBook?) {

    /**
     * Binds comment into row. With isReplyList true the row is shown as an entry of a reply list
     * (no "all replies" link).
     */
    fun bind(comment: Comment, row: View, isReplyList: Boolean) {
        CommentBaseViewHolder(context, row).initData(comment, isReplyList, null)
    }
}
