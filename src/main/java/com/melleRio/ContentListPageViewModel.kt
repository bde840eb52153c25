/*
 * Sends three channel and category requests to the server and reports each outcome through
 * LiveData that a screen observes. Every method follows the same path: it builds an APIClient for
 * an endpoint, attaches an anonymous listener, then posts. The listener writes the parsed
 * response, or a failure, into the fields. Category deletion reports through a VMResource wrapper.
 * The follow and notify calls share errorMessage and channelIsNotify, so an observer of
 * channelIsNotify sees updates from both calls.
 */
package com.melleRio

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fennodor.helpers.KeyMapper
import com.fennodor.interfaces.VMResource
import com.fennodor.newAPI.APINameList
import com.soldaria.R
import fennodor.bookModule.model.ChannelModel
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener
import org.json.JSONObject

class ContentListPageViewModel(application: Application) : AndroidViewModel(application) {

    val errorMessage = MutableLiveData<Int>()
    val requestIsFailed = MutableLiveData<Boolean>()
    /**
     * Pairs the list position passed to sendFollowToServer with the follow state the server
     * returned, so the observer knows which row changed.
     */
    val channelIsFollow = MutableLiveData<Pair<Int, Boolean>>()
    val channelIsNotify = MutableLiveData<Boolean>()
    var hideLoading = MutableLiveData<Boolean>()
    var isEndOfList = MutableLiveData<Boolean>()
    private val mutableCategoryAddResult = MutableLiveData<VMResource<Boolean>>()
    /**
     * Read-only view of mutableCategoryAddResult; deleteCategory publishes its outcome here.
     */
    val categoryAddObserver: LiveData<VMResource<Boolean>> = mutableCategoryAddResult


    fun deleteCategory(categoryId: String) {
        val entity = APIEntity()
        entity.addParam("categoryId", categoryId)
        val client = APIClient(getApplication(), APINameList.DELETE_CATEGORY_SELECTED, true)
        client.setListenerNew(object : APIInterfaceListener {
            override fun onError(obj: JSONObject?) {
                // The message comes from the error key, and the data part is always false; a null
                // response gives a null message.
                mutableCategoryAddResult.value = VMResource.error(obj?.getString(KeyMapper.ERROR_KEY), false)
            }

            override fun onSuccessJSONObject(obj: JSONObject?) {

                // The success data is the output object's result boolean. The org.json getters
                // throw if a key is absent, while a null response yields null for both the data
                // and the message.
                mutableCategoryAddResult.value =
                    VMResource.success(
                        obj?.getJSONObject(KeyMapper.OUTPUT_KEY)?.getBoolean(KeyMapper.RESULT_KEY),
                        obj?.getString(KeyMapper.MESSAGE_KEY)
                    )
            }

        })
        client.postData(entity, false, false)
    }


    fun sendFollowNotifyToServer(model: ChannelModel?) {
        val client = APIClient(
            getApplication(),
            String.format("galaxy/api/v1/channel/%s/follow/notify/", model?.id),
            true
        )
        client.setListenerNew(object : APIInterfaceListener {
            override fun onError(obj: JSONObject?) {
                errorMessage.value = R.string.generalFailMessage
            }

            override fun onSuccessJSONObject(obj: JSONObject?) {
                channelIsNotify.value = obj?.getJSONObject("output")?.getBoolean("notifyMe")
            }
        })
        client.postData(APIEntity(), false, false)
    }

    fun sendFollowToServer(position: Int, model: ChannelModel?) {
        val client = APIClient(
            getApplication(),
            String.format("galaxy/api/v1/channel/%s/follow/toggle/", model?.id),
            true
        )
        client.setListenerNew(object : APIInterfaceListener {
            override fun onError(obj: JSONObject?) {
                errorMessage.value = R.string.generalFailMessage
            }

            override fun onSuccessJSONObject(obj: JSONObject?) {
                channelIsFollow.value = Pair(position, obj?.getJSONObject("output")?.getBoolean("isFollowed") ?: false)
                // The follow toggle also reports the notify flag from the same output object, so
                // both observers update from one response. isFollowed falls back to false only
                // when the response is null.
                channelIsNotify.value = obj?.getJSONObject("output")?.getBoolean("notifyMe")
            }
        })
        client.postData(APIEntity(), false, false)
    }


}
