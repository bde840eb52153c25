/*
 * Holds comment and reply state for a screen by delegating every call to a CommentReplayRepository
 * built from the application and an action. The exposed LiveData fields are the repository's own
 * instances, so whatever the repository posts reaches observers directly without copying. Because
 * the constructor needs an extra action argument, the default AndroidViewModel factory cannot
 * create this class, and a custom factory is required.
 */
package com.melleRio

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fennodor.interfaces.VMResource
import com.fennodor.models.ActionHandleModel
import com.model.Comment
import com.ixritix.CommentReplayRepository

/**
 *      ViewModel class for commentReplayFragment for fetching and mutating data
 */

class CommentReplayFragmentViewModel (application: Application, action: ActionHandleModel?)
    : AndroidViewModel(application) {

    /**
     * Created once per ViewModel, so the repository and its LiveData live as long as this
     * ViewModel does.
     */
    private val repository = CommentReplayRepository(application,action)
    val error: MutableLiveData<String> = repository.error
    val success: MutableLiveData<String> = repository.success
    val singleComment: MutableLiveData<Comment> = repository.singleComment
    val commentList: MutableLiveData<VMResource<ArrayList<Comment>>> = repository.commentList
    val rateLiveData: MutableLiveData<VMResource<Boolean>> = repository.rateLiveData
    val newCommentIsAdded: MutableLiveData<Boolean> = repository.newCommentIsAdded
    val commentListPageTitle: MutableLiveData<String> = repository.commentListPageTitle

    fun addComment(comment: String) {
        repository.addComment(comment)
    }

    fun addReplyToComment(comment: String, commentId: String, newComment: (Boolean) -> Unit) {
        // The callback is passed through unchanged; the repository decides when it runs and with
        // which Boolean.
        repository.addReplyToComment(comment, commentId, newComment)
    }

    fun deleteComment(commentId: String?) {
        repository.deleteComment(commentId)
    }

    fun dislikeComment(commentId: String?) {
        repository.dislikeComment(commentId)
    }

    fun editComment(newComment: String, commentId: String?) {
        repository.editComment(newComment, commentId)
    }

    fun getComment(commentId: String?) {
        repository.getComment(commentId)
    }

    fun getReplies(page: Int, action: String?) {
        repository.getReplies(page, action)

    }

    fun likeComment(commentId: String?) {
        repository.likeComment(commentId)
    }

    fun reportComment(commentId: String?) {
        // Maps to the repository's report method.
        repository.report(commentId)
    }

    fun setRate(rate: Float) {
        repository.setRate(rate)
    }

    fun getCommentList(page: Int, refresh: Boolean) {
        // Both page and refresh are forwarded unchanged; their handling is left to the repository.
        repository.getCommentList(page, refresh)
    }

}
