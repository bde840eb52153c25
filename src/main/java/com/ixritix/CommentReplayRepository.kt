/*
 * Wraps CommentAndReplyHelper for comments and replies and turns each asynchronous callback into a
 * value on one of the LiveData fields that the UI observes. Write operations report through the
 * shared success and error strings. Reads parse the JSON "output" object with Gson into
 * commentList, singleComment or commentListPageTitle, and rating results go to rateLiveData.
 * Top-level comments and replies both land in commentList, so whichever request answers last
 * decides what observers see. Because every callback assigns .value directly, the helper must
 * deliver its callbacks on the main thread.
 */
package com.ixritix

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fennodor.interfaces.VMResource
import com.fennodor.models.ActionHandleModel
import com.soldaria.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorririx.CommentAndReplyHelper
import com.model.Comment

import fennodor.com.apicoremodule.api.SuperInterfaceListener

import org.json.JSONException
import org.json.JSONObject

class CommentReplayRepository(private val application: Application, private val action: ActionHandleModel?) {

    private val commentHelper = CommentAndReplyHelper(application, action)
    /**
     * All write operations share error and success, so an observer cannot tell which call produced
     * a given message.
     */
    val error = MutableLiveData<String>()
    val success = MutableLiveData<String>()
    val commentList = MutableLiveData<VMResource<ArrayList<Comment>>>()
    val rateLiveData = MutableLiveData<VMResource<Boolean>>()
    val singleComment = MutableLiveData<Comment>()
    /**
     * This is set to true only after a top-level comment posts successfully; replies leave it
     * unchanged.
     */
    val newCommentIsAdded = MutableLiveData<Boolean>()
    val commentListPageTitle = MutableLiveData<String>()

    fun addComment(comment: String) {
        commentHelper.addComment(comment) { isSuccess, message ->
            if (isSuccess) {
                success.value = message
                newCommentIsAdded.value = true
            } else {
                error.value = message
            }

        }
    }

    /**
     * Posts the message to success or error first, then hands the outcome to the caller's
     * callback, so the caller runs after the LiveData has been updated.
     */
    fun addReplyToComment(
        comment: String,
        commentId: String,
        callback: ((isSuccess: Boolean) -> Unit)
    ) {
        commentHelper.addReplyToComment(comment, commentId) { isSuccess, message ->
            if (isSuccess)
                success.value = message
            else {
                error.value = message
            }
            callback(isSuccess)
        }
    }

    fun deleteComment(commentId: String?) {
        commentHelper.deleteComment(commentId) { isSuccess, message ->
            if (isSuccess)
                success.value = message
            else {
                error.value = message
            }
        }
    }

    /**
     * Like and dislike pass no callback, so nothing in this repository sees their outcome or posts
     * a message for them.
     */
    fun dislikeComment(commentId: String?) {
        commentHelper.dislikeComment(commentId)
    }

    fun editComment(comment: String, commentId: String?) {
        commentHelper.editComment(comment, commentId) { isSuccess, message ->
            if (isSuccess)
                success.value = message
            else {
                error.value = message
            }
        }
    }

    /**
     * This expects output.comment in the response. A failed call or a null result posts the
     * generic failure string instead of the server's message.
     */
    fun getComment(commentId: String?) {
        commentHelper.getComment(commentId) { isSuccess, result ->
            if (isSuccess && result != null) {
                val string = result.getJSONObject("output").getJSONObject("comment").toString()
                singleComment.value = Gson().fromJson(string, object : TypeToken<Comment>() {}.type)
            } else {
                error.value = application.resources.getString(R.string.generalFailMessage)
            }

        }
    }

    /**
     * If the response lacks output.comments, nothing is posted at all, so observers get neither a
     * new list nor an error.
     */
    fun getReplies(page: Int, commentId: String?) {
        commentHelper.getReplies(page, commentId) { isSuccess, result ->
            if (isSuccess && result != null) {
                if (result.getJSONObject("output").has("comments")) {
                    val string = result.getJSONObject("output").getJSONArray("comments").toString()
                    commentList.value =
                            VMResource.success(Gson().fromJson(string, object : TypeToken<ArrayList<Comment>>() {}.type))
                }

            } else {
                error.value = application.resources.getString(R.string.generalFailMessage)
            }

        }
    }

    fun likeComment(commentId: String?) {
        commentHelper.likeComment(commentId)
    }

    fun report(commentId: String?) {
        commentHelper.reportComment(commentId) { isSuccess, message ->
            if (isSuccess)
                success.value = message
            else {
                error.value = message
            }
        }
    }

    fun setRate(rate: Float) {
        commentHelper.setRate(rate, object : SuperInterfaceListener {
            override fun onError() {
                error.value = application.resources.getString(R.string.failSetRate)
            }

            override fun onSuccessJSONObject(jsonObject: JSONObject?) {
                try {
                    // Success needs output.result to be exactly true. A null response makes the
                    // safe-call chain yield null, which does not equal true, so failSetRate is
                    // posted. A missing key throws JSONException, which is only printed, and then
                    // neither rateLiveData nor error changes.
                    if (jsonObject?.getJSONObject("output")?.getBoolean("result") == true) {
                        rateLiveData.value = VMResource.success(
                            true,
                            application.resources.getString(R.string.successSetRate)
                        )
                    } else {
                        error.value = application.resources.getString(R.string.failSetRate)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * For a response such as {"output":{"comments":[...],"title":"Page"}}, the parsed list is
     * posted first and the title second, so a list observer may run before the title changes. A
     * failure goes to commentList as an error resource, not to error.
     */
    fun getCommentList(page: Int, showLoading: Boolean) {
        commentHelper.getComments(page, showLoading) { isSuccess, result ->
            if (isSuccess && result != null) {
                val string = result.getJSONObject("output").getJSONArray("comments").toString()
                commentList.value =
                        VMResource.success(Gson().fromJson(string, object : TypeToken<ArrayList<Comment>>() {}.type))
                commentListPageTitle.value = result.getJSONObject("output").getString("title")
            } else {
                commentList.value =
                        VMResource.error(application.resources.getString(R.string.generalFailMessage))
            }

        }
    }
}
