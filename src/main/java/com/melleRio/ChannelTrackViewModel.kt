/*
 * Fetches one page of a channel's tracks and turns the response into LiveData for a track list
 * screen. getDataFromServer posts the page request, hides loading when it returns, and passes the
 * JSON to dataSetup. dataSetup parses the "output" object into the end-of-list flag, an optional
 * channel, the user's last track and the track list. Parse failures are logged with LogCenter
 * instead of being shown. setEndLoading lets the screen push a one-element list holding only null.
 */
package com.melleRio

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fennodor.helpers.KeyMapper
import com.fennodor.models.ActionHandleModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fennodor.bookModule.model.ChannelModel
import fennodor.bookModule.model.HoldBook
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener
import fennodor.com.apicoremodule.api.LogCenter
import org.json.JSONException
import org.json.JSONObject

class ChannelTrackViewModel(application: Application) : AndroidViewModel(application) {

    var isEndOfList = MutableLiveData<Boolean>()
    var requestIsFailed = MutableLiveData<Boolean>()
    var hideLoading = MutableLiveData<Boolean>()
    var channelList = MutableLiveData<ArrayList<HoldBook?>>()
    var channel = MutableLiveData<ChannelModel>()
    var userLastTrack = MutableLiveData<HoldBook?>()

    @Throws(JSONException::class)
    fun dataSetup(data: JSONObject) {
        // Fields are published one after another, so if a later key is missing, the values already
        // set stay posted while the exception goes to the caller.
        val jsonObject = data.getJSONObject(KeyMapper.OUTPUT_KEY)

        isEndOfList.value = jsonObject.getBoolean("isLastPage")

        if (jsonObject.has("channel")) {
            // The channel object's string form is re-parsed by Gson into ChannelModel.
            channel.value = Gson().fromJson<ChannelModel>(jsonObject.getString("channel").toString(), object : TypeToken<ChannelModel>() {

            }.type) as ChannelModel
        }

        if (jsonObject.has("userLastTrack")) {
            // Only the first element of the userLastTrack array is used. An empty array throws
            // JSONException, which getDataFromServer catches and logs.
            userLastTrack.value = Gson().fromJson<HoldBook>(jsonObject.getJSONArray("userLastTrack").getJSONObject(0).toString(), object : TypeToken<HoldBook>() {

            }.type) as HoldBook
        } else {
            // Cleared when the key is absent, so a last track from an earlier response does not
            // persist.
            userLastTrack.value = null
        }


        channelList.value = Gson().fromJson<ArrayList<HoldBook?>>(jsonObject.getJSONArray("list").toString(), object : TypeToken<ArrayList<HoldBook?>>() {

        }.type) as ArrayList<HoldBook?>
    }



    fun setEndLoading() {
        // Replaces the list with a single null entry rather than an empty list.
        channelList.value = arrayListOf(null)
    }

    fun hideLoading() {
        hideLoading.value = true
    }

    fun getDataFromServer(page: Int, channelTracksId: String, actionHandleModel: ActionHandleModel?) {
        try {


            val entity = APIEntity()
            entity.addInputs(actionHandleModel?.input)
            entity.addParam("page", page)

            val url = String.format("galaxy/api/v1/channel/%s/get/tracks", channelTracksId)


            // Passes true as the third argument only for page 1.
            val client = APIClient(getApplication(), url, page == 1)
            client.setListenerNew(object : APIInterfaceListener {
                override fun onError(`object`: JSONObject) {

                    hideLoading()
                    requestIsFailed.value = true
                }

                override fun onSuccessJSONObject(`object`: JSONObject) {

                    hideLoading()
                    try {
                        dataSetup(`object`)
                    } catch (jsonError: Exception) {
                        jsonError.printStackTrace()
                        // The log uses the action's method, or an empty string when there is no
                        // action, even though the request URL was built from channelTracksId.
                        LogCenter.sendFailedDataToServer(getApplication(), entity.getEntitiesString(), `object`, actionHandleModel?.method ?: "", jsonError.message)
                    }

                }
            })
            client.postData(entity, false, false)


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
