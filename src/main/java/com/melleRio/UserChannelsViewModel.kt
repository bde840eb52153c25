/*
 * Fetches one page of the user's channels from the server and publishes the parsed list with a
 * last-page flag. fetchChannelsFromServer posts the page number. The listener maps the reply to a
 * SUCCESS carrying UserChannelCallbackModel, or to an ERROR, on callback, which is public and
 * mutable.
 */
package com.melleRio

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.fennodor.interfaces.VMResource
import com.fennodor.interfaces.VMStatus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fennodor.bookModule.model.ChannelModel
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class UserChannelsViewModel(application: Application) : AndroidViewModel(application) {

    val callback = MutableLiveData<VMResource<UserChannelCallbackModel>>()

    /**
     * Holds one page of results; isLastPage is copied straight from the server reply and tells
     * callers whether another page follows.
     */
    data class UserChannelCallbackModel(val data: ArrayList<ChannelModel>, val isLastPage: Boolean)


    fun fetchChannelsFromServer(
            page: Int,
            withMoreLoading: Boolean
    ) {

        try {
            val b = APIEntity()
            // For example, page 2 sends page=2. The endpoint path below is repeated in the
            // LogCenter call, and both must match so failure reports name the endpoint that was
            // called.
            b.addParam("page", page)

            val apiClient = APIClient(getApplication(), "galaxy/api/v1/user/channels/get/", true)
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {
                    callback.setValue(VMResource(VMStatus.ERROR, null, null))
                }

                override fun onSuccessJSONObject(response: JSONObject) {
                    try {
                        val output = response.getJSONObject("output")
                        // A missing "channels" key gives an empty list, but isLastPage is
                        // required. A reply of {"isLastPage":true} yields an empty list with true,
                        // while a reply without isLastPage throws JSONException and is logged
                        // instead of emitted.
                        val channelsArr = if (output.has("channels")) output.getJSONArray("channels") else JSONArray()
                        val isLastPage = output.getBoolean("isLastPage")

                        // The TypeToken keeps the ArrayList<ChannelModel> element type for Gson;
                        // the result is cast back because fromJson is called with Any.
                        val gson = Gson().fromJson<Any>(channelsArr.toString(),
                                object : TypeToken<ArrayList<ChannelModel>>() {

                                }.type) as ArrayList<ChannelModel>
                        callback.setValue(VMResource(VMStatus.SUCCESS, UserChannelCallbackModel(gson, isLastPage), null))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        LogCenter.sendFailedDataToServer(getApplication(), b.entitiesString, response, "galaxy/api/v1/user/channels/get/", e.message)

                    }
                }
            })
            // withMoreLoading is forwarded as the first postData flag, where the other view models
            // pass false.
            apiClient.postData(b, withMoreLoading, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
