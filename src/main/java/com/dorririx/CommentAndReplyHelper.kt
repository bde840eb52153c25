/*
 * Sends comment requests to the server through APIClient: rating, posting, replying, editing,
 * deleting, fetching, liking, disliking and reporting. Every method builds a fresh APIEntity with
 * its own parameters, then appends the input of the ActionHandleModel given at construction, so
 * all requests share that context. Each attaches a listener before calling postData. Some turn the
 * response's output.result into a boolean and a message, the fetch methods hand back the raw
 * response, and like and dislike discard it. Exceptions thrown while building or posting are
 * printed and swallowed, so the callback does not fire for them.
 */
package com.dorririx

import android.content.Context
import com.fennodor.models.ActionHandleModel
import com.quarevex.LibraryFragment
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import org.json.JSONException
import org.json.JSONObject

class CommentAndReplyHelper {
    /**
     * Read each time a request is built, so reassigning it affects only calls made afterwards.
     */
    internal var context: Context? = null
    /**
     * Supplies the input added to every request and, in getComments, the endpoint itself. It may
     * be null, in which case null is passed on in both places.
     */
    private val actionHandleModel: ActionHandleModel?

    constructor(context: Context?, model: ActionHandleModel?) {
        this.context = context
        this.actionHandleModel = model
    }

    /**
     * Passes the server's raw response or error to callback unchanged, without reading
     * output.result. A null callback means the outcome is dropped.
     */
    fun setRate(rate: Float, callback: SuperInterfaceListener?) {
        // Local copy so the rating can be adjusted before it is sent.
        var rate = rate
        try {
            val entity = APIEntity()
            // A zero rating is sent as 1
            if (rate == 0f) rate = 1f
            // Only exactly zero is replaced; every other value, negatives included, goes out as
            // given. For example, 0f is sent as 1f and 3.5f as 3.5f.
            entity.addParam("rate", rate)
            entity.addInputs(actionHandleModel?.input)
            val apiClient = APIClient(context, "general-comment/store-rate", false)
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {
                    callback?.onError()
                }

                override fun onSuccessJSONObject(response: JSONObject) {
                    callback?.onSuccessJSONObject(response)
                }
            })
            apiClient.postData(entity, true, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports true only when the response's output.result is true. An error from the client and a
     * false result both produce false with the same failure text.
     */
    fun addComment(comment: String, callback: (Boolean, String) -> Unit) {
        try {
            val entity = APIEntity()
            entity.addParam("comment", comment)
            entity.addInputs(actionHandleModel?.input)
            val apiClient = APIClient(context, "galaxy/api/v1/general-comment/store/", true)
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {
                    callback(false, "اشکال در ثبت نظر !")
                }

                override fun onSuccessJSONObject(response: JSONObject) {
                    try {
                        // A missing output object or result flag throws JSONException. The catch
                        // below logs the sent parameters and the response through LogCenter, and
                        // the callback is not called in that case.
                        val output = response.getJSONObject("output")
                        val result = output.getBoolean("result")
                        if (result) callback(result, "نظر شما با موفقیت ثبت شد")
                        else callback(false, "اشکال در ثبت نظر !")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        LogCenter.sendFailedDataToServer(context, entity.entitiesString, response, "galaxy/api/v1/general-comment/store/", e.message)
                    }
                }
            })
            apiClient.postData(entity, false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same endpoint and messages as addComment, with replyTo carrying the parent
     * comment's id alongside the text.
     */
    fun addReplyToComment(comment: String, commentId: String, callback: (Boolean, String) -> Unit) {
        try {
            val entity = APIEntity()
            entity.addParam("comment", comment).addParam("replyTo", commentId)
            entity.addInputs(actionHandleModel?.input)
            val apiClient = APIClient(context, "galaxy/api/v1/general-comment/store/", true)
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {
                    callback(false, "اشکال در ثبت نظر !")
                }

                override fun onSuccessJSONObject(response: JSONObject) {
                    // There is no local catch around this parsing, so a missing output or result
                    // field throws out of this listener instead of going to LogCenter.
                    val output = response.getJSONObject("output")
                    val result = output.getBoolean("result")
                    if (result) callback(result, "نظر شما با موفقیت ثبت شد")
                    else callback(false, "اشکال در ثبت نظر !")
                }
            })
            apiClient.postData(entity, false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the comment id as the id parameter and reports the outcome through callback with
     * delete-specific texts. A false result and a client error both give false.
     */
    fun deleteComment(commentId: String?, callback: (Boolean, String) -> Unit) {
        try {
            val entity = APIEntity()
            entity.addParam("id", commentId)
            entity.addInputs(actionHandleModel?.input)
            val apiClient = APIClient(context, String.format("galaxy/api/v1/general-comment/delete/", commentId), true)
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {
                    callback(false, "اشکال در حذف نظر !")
                }

                override fun onSuccessJSONObject(response: JSONObject) {
                    try {
                        val output = response.getJSONObject("output")
                        val result = output.getBoolean("result")
                        if (result) callback(result, "نظر شما با موفقیت حذف شد")
                        else callback(false, "اشکال در حذف نظر !")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // Logs the same endpoint string the request was built with, together with
                        // the sent parameters and the response, and skips the callback.
                        LogCenter.sendFailedDataToServer(context, entity.entitiesString, response, String.format("galaxy/api/v1/general-comment/delete/", commentId), e.message)
                    }
                }
            })
            apiClient.postData(entity, false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both listener methods are empty, so neither success nor error reaches the caller, and there
     * is no callback parameter to report through.
     */
    fun dislikeComment(commentId: String?) {
        try {
            val entity = APIEntity()
            entity.addParam("id", commentId)
            entity.addInputs(actionHandleModel?.input)
            val apiClient = APIClient(context, String.format("galaxy/api/v1/general-comment/dislike/", commentId), false)
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {
                }

                override fun onSuccessJSONObject(response: JSONObject) {
                }
            })
            apiClient.postData(entity, true, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends both the id and the new text. The outcome is read from output.result as in addComment:
     * a true result gives true, and a false result or client error gives false.
     */
    fun editComment(comment: String, commentId: String?, callback: (Boolean, String) -> Unit) {
        try {
            val entity = APIEntity()
            entity.addParam("id", commentId)
                    .addParam("comment", comment)
            entity.addInputs(actionHandleModel?.input)
            val apiClient = APIClient(context, String.format("galaxy/api/v1/general-comment/update/", commentId), false)
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {
                    callback(false, "اشکال در ویرایش نظر !")
                }

                override fun onSuccessJSONObject(response: JSONObject) {
                    try {
                        val output = response.getJSONObject("output")
                        val result = output.getBoolean("result")
                        if (result) callback(result, "نظر شما با موفقیت ثبت شد")
                        else callback(false, "اشکال در ثبت نظر !")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // The parse failure is logged with the update endpoint, and the callback
                        // is not called.
                        LogCenter.sendFailedDataToServer(context, entity.entitiesString, response, String.format("galaxy/api/v1/general-comment/update/", commentId), e.message)
                    }
                }
            })
            apiClient.postData(entity, false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hands the whole response to the caller on success and null on error; reading its fields is
     * left to the caller.
     */
    fun getComment(commentId: String?, callback: (Boolean, JSONObject?) -> Unit) {
        try {
            val entity = APIEntity()
            entity.addParam("id", commentId)
            entity.addInputs(actionHandleModel?.input)
            val apiClient = APIClient(context, "galaxy/api/v1/general-comment/get/", true)
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {
                    callback(false, null)
                }

                override fun onSuccessJSONObject(response: JSONObject) {
                    callback(true, response)
                }
            })
            apiClient.postData(entity, false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The endpoint comes from the model's method rather than a fixed path. Each page holds
     * LibraryFragment.DEFAULT_RESULT_SIZE results, and showLoading is passed straight to
     * APIClient.
     */
    fun getComments(page: Int, showLoading: Boolean, callback: (Boolean, JSONObject?) -> Unit) {
        try {
            val entity = APIEntity()
            entity.addParam("size", LibraryFragment.DEFAULT_RESULT_SIZE).addParam("page", page)
            entity.addInputs(actionHandleModel?.input)
            val apiClient = APIClient(context, actionHandleModel?.method, showLoading)
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {
                    callback(false, null)
                }

                override fun onSuccessJSONObject(response: JSONObject) {
                    callback(true, response)
                }
            })
            // The second postData argument depends on the page: page 1 passes false, and page 2 or
            // later passes true.
            apiClient.postData(entity, page != 1, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pages through the replies of one comment, using the same page size as getComments and
     * sending the parent id as id. Unlike getComments, the postData flag stays false for every
     * page.
     */
    fun getReplies(page: Int, commentId: String?, callback: (Boolean, JSONObject?) -> Unit) {
        try {
            val entity = APIEntity()
            entity.addParam("size", LibraryFragment.DEFAULT_RESULT_SIZE).addParam("page", page).addParam("id", commentId)
            entity.addInputs(actionHandleModel?.input)
            val apiClient = APIClient(context, String.format("galaxy/api/v1/general-comment/replies/get/", commentId), true)
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {
                    callback(false, null)
                }

                override fun onSuccessJSONObject(response: JSONObject) {
                    callback(true, response)
                }
            })
            apiClient.postData(entity, false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works like dislikeComment against the like endpoint; its outcome is discarded in the same
     * way.
     */
    fun likeComment(commentId: String?) {
        try {
            val entity = APIEntity()
            entity.addParam("id", commentId)
            entity.addInputs(actionHandleModel?.input)
            val apiClient = APIClient(context, String.format("galaxy/api/v1/general-comment/like/", commentId), false)
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {
                }

                override fun onSuccessJSONObject(response: JSONObject) {
                }
            })
            apiClient.postData(entity, true, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the other handlers, the message given to callback comes from the server rather than a
     * fixed text, and the result is passed through as read.
     */
    fun reportComment(commentId: String?, callback: (Boolean, String) -> Unit) {
        try {
            val entity = APIEntity()
            entity.addParam("id", commentId)
            entity.addInputs(actionHandleModel?.input)
            val apiClient = APIClient(context, String.format("galaxy/api/v1/general-comment/report/", commentId), false)
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {
                    callback(false, "خطا")
                }

                override fun onSuccessJSONObject(response: JSONObject) {
                    try {
                        val output = response.getJSONObject("output")
                        val result = output.getBoolean("result")
                        // The message is read from the top level of the response, not from output.
                        // If either it or output.result is missing, the JSONException branch logs
                        // the failure and the callback is skipped.
                        val message = response.getString("message")
                        callback(result, message)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        LogCenter.sendFailedDataToServer(context, entity.entitiesString, response, String.format("galaxy/api/v1/general-comment/report/", commentId), e.message)
                    }
                }
            })
            apiClient.postData(entity, true, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
