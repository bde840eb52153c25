/*
 * Loads a channel's details and its paged episode list from the server, and sends follow and
 * notify toggles. Every outcome is published through MutableLiveData fields that a screen
 * observes. Each request builds an APIEntity, creates an APIClient for a URL, attaches a listener
 * and calls postData. The listener then writes parsed results or failure flags into the LiveData.
 * Channel details use an action whose method is a URL template. Episodes take their URL and inputs
 * from the ChannelModel passed in, such as the one getChannelDetailData publishes.
 */
package com.melleRio

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fennodor.helpers.KeyMapper
import com.fennodor.models.ActionHandleModel
import com.soldaria.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fennodor.bookModule.model.ChannelEpisodeListModel
import fennodor.bookModule.model.ChannelModel
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import org.json.JSONException
import org.json.JSONObject

class ChannelPageViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds a string resource id, not text, so observers resolve it with getString; only the
     * follow and notify requests set it.
     */
    val errorMessage = MutableLiveData<Int>()
    val requestIsFailed = MutableLiveData<Boolean>()
    val channel = MutableLiveData<ChannelModel>()
    val channelIsFollow = MutableLiveData<Boolean>()
    val channelIsNotify = MutableLiveData<Boolean>()
    var hideLoading = MutableLiveData<Boolean>()
    var channelEpisodeList = MutableLiveData<ChannelEpisodeListModel>()
    /**
     * Mirrors the server's isLastPage flag for the last episode page received.
     */
    var isEndOfList = MutableLiveData<Boolean>()


    fun setEndLoading() {

    }


    fun hideLoading() {
        hideLoading.value = true
    }

    fun getChannelDetailData(actionHandleModel: ActionHandleModel?, channelId: String?, bottomLoading: Boolean) {
        // A null or empty id returns before any request, so none of the LiveData fields change and
        // observers get no failure signal.
        if (channelId.isNullOrEmpty()) return
        val entity = APIEntity()
        entity.addInputs(actionHandleModel?.input)

        // The action's method is a URL template that takes the channel id
        val method = actionHandleModel?.method ?: ""
        // Each %s in the template is replaced by channelId; for example, template a/%s/b with id 7
        // gives a/7/b.
        val url = String.format(method, channelId)

        val client = APIClient(getApplication(), url, true)
        client.setSuperInterfaceListener(object : SuperInterfaceListener {
            override fun onError() {
                // Sets only the failure flag; channel keeps whatever value it held before.
                requestIsFailed.value = true
            }

            override fun onSuccessJSONObject(`object`: JSONObject) {
                try {
                    val channelObject = `object`.getJSONObject("output").getJSONObject("channel")
                    // Gson maps the whole "channel" object of "output" to ChannelModel. A missing
                    // "output" or "channel" key throws JSONException, which is caught below and
                    // turned into requestIsFailed.
                    channel.value = Gson().fromJson<ChannelModel>(channelObject.toString(), object : TypeToken<ChannelModel>() {

                    }.type) as ChannelModel
                } catch (e: JSONException) {
                    e.printStackTrace()
                    requestIsFailed.value = true
                }

            }
        })
        client.postData(entity, bottomLoading, false)
    }

    fun sendFollowNotifyToServer(channel: ChannelModel?) {
        val url = java.lang.String.format("galaxy/api/v1/channel/%s/follow/notify/", channel?.id)
        val client = APIClient(getApplication(), url, true)
        client.setListenerNew(object : APIInterfaceListener {
            override fun onError(`object`: JSONObject?) {
                errorMessage.value = R.string.generalFailMessage
            }

            override fun onSuccessJSONObject(`object`: JSONObject?) {
                // The response carries the new notify state, so the UI follows what the server
                // returned rather than guessing the toggle result.
                channelIsNotify.value = `object`?.getJSONObject("output")?.getBoolean("notifyMe")
            }
        })
        client.postData(APIEntity(), false, false)
    }

    fun sendFollowToServer(channel: ChannelModel?) {
        val url = String.format("galaxy/api/v1/channel/%s/follow/toggle/", channel?.id)
        val client = APIClient(getApplication(), url, true)
        client.setListenerNew(object : APIInterfaceListener {
            override fun onError(`object`: JSONObject?) {


                errorMessage.value = R.string.generalFailMessage
            }

            override fun onSuccessJSONObject(`object`: JSONObject?) {
                // The follow toggle response reports both flags, and both LiveData fields are
                // updated from the same "output" object.
                channelIsFollow.value = `object`?.getJSONObject("output")?.getBoolean("isFollowed")
                channelIsNotify.value = `object`?.getJSONObject("output")?.getBoolean("notifyMe")

            }
        })
        client.postData(APIEntity(), false, false)
    }


    fun getChannelEpisodeList(page: Int, channel: ChannelModel?, sort: String?, section: String?) {
        try {
            val entity = APIEntity()
                .addParam("page", page)
            entity.addInputs(channel?.tracksAction?.input)

            // Series channels are filtered by section and other channels by sort. A null value
            // adds no parameter, so the server's default applies.
            if (channel?.isSeries == true) {
                section?.let { entity.addParam("section", it) }
            } else {
                sort?.let { entity.addParam("sort", it) }
            }

            val method = channel?.tracksAction?.method
            // The third argument is true only when the first page is requested.
            val client = APIClient(getApplication(), method, page == 1)
            client.setListenerNew(object : APIInterfaceListener {
                override fun onError(`object`: JSONObject) {

                    // Loading is hidden before the outcome is handled, so the indicator clears on
                    // both error and success.
                    hideLoading()
                    requestIsFailed.value = true
                }

                override fun onSuccessJSONObject(`object`: JSONObject) {

                    hideLoading()
                    try {
                        val jsonObject = `object`.getJSONObject(KeyMapper.OUTPUT_KEY)
                        // Set before the list is posted, so an observer of channelEpisodeList can
                        // already read the end flag for this page.
                        isEndOfList.value = jsonObject.getBoolean("isLastPage")
                        channelEpisodeList.value = Gson().fromJson<ChannelEpisodeListModel>(jsonObject.toString(), object : TypeToken<ChannelEpisodeListModel>() {

                        }.type) as ChannelEpisodeListModel


                    } catch (jsonError: Exception) {
                        jsonError.printStackTrace()

                        // Parse failures are logged with the sent parameters, the raw response and
                        // a fixed path template. No failure flag is set, so the list simply does
                        // not update.
                        LogCenter.sendFailedDataToServer(getApplication(), entity.getEntitiesString(), `object`, "galaxy/api/v1/channel/%s/get/tracks", jsonError.message)
                    }

                }
            })
            client.postData(entity, false, false)


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
