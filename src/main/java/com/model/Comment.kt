package com.model

import com.fennodor.models.ActionHandleModel
import com.google.gson.annotations.SerializedName

/**
 * One user comment as the general-comment endpoints send it, read by Gson. A comment may carry
 * its newest reply in replyComment, which has the same shape. Fields default to empty values, but
 * a JSON null replaces the default of a nullable field.
 */
class Comment {
    @SerializedName("id")
    var commentId: String? = ""

    @SerializedName("hash_sender")
    var hashSender: String? = ""

    @SerializedName("comment")
    var commentText: String? = ""

    @SerializedName("date")
    var date: String? = ""

    @SerializedName("like_count")
    var likeCount: Int = 0

    @SerializedName("dislike_count")
    var dislikeCount: Int = 0

    @SerializedName("replies_count")
    var repliesCount: Int = 0

    /** Whether the current user has liked this comment. */
    @SerializedName("liked")
    var liked: Boolean = false

    /** Whether the current user has disliked this comment. */
    @SerializedName("disliked")
    var disliked: Boolean = false

    /** True when the current user wrote this comment, so it may be edited. */
    @SerializedName("owner")
    var owner: Boolean = false

    /** The rating the writer gave the content, shown in a rating bar. */
    @SerializedName("owner_rate")
    var ownerRate: Float = 0f

    /** True when the writer has bought the content. */
    @SerializedName("user_bought")
    var isUserBought: Boolean = false

    @SerializedName("reply_comment")
    var replyComment: Comment? = null

    /** Where a tap on the comment leads. */
    @SerializedName("action")
    var action: ActionHandleModel? = null

    /**
     * The count methods take the count shown before the tap and store the one to show after it.
     */
    fun increaseLike(count: Int) {
        likeCount = count + 1
    }

    /** Never goes below zero. */
    fun decreaseLike(count: Int) {
        likeCount = if (count > 0) count - 1 else 0
    }

    fun increaseDislike(count: Int) {
        dislikeCount = count + 1
    }

    /** Never goes below zero. */
    fun decreaseDislike(count: Int) {
        dislikeCount = if (count > 0) count - 1 else 0
    }
}
