/*
 * Loads the user's subscription plan history from the server and publishes it to observers as a
 * VMResource. fetchDataFromServer posts an empty APIEntity to the plan-history endpoint through
 * APIClient. The listener turns the reply into a SUCCESS or ERROR value on planHistoryData, and
 * callers read it through the read-only planHistory.
 */
package com.melleRio

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fennodor.interfaces.VMResource
import com.fennodor.interfaces.VMStatus
import com.fennodor.newAPI.APINameList
import com.google.gson.Gson

import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import fennodor.testapp.com.subscriptionmodule.models.SubPlanHistoryModel

import org.json.JSONException
import org.json.JSONObject

class SubPlanHistoryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Only this class writes here; outside code observes planHistory, which is the same instance
     * typed as LiveData.
     */
    private val planHistoryData = MutableLiveData<VMResource<SubPlanHistoryModel>>()
    val planHistory: LiveData<VMResource<SubPlanHistoryModel>> = planHistoryData


    fun fetchDataFromServer() {

        try {
            // The request has no parameters; the same entity is passed to the failure report, so
            // the logged request matches what was sent.
            val b = APIEntity()

            val apiClient = APIClient(getApplication(), APINameList.SUBSCRIPTION_PLANS_HISTORY_GET, true)
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {
                    planHistoryData.setValue(VMResource(VMStatus.ERROR, null, null))
                }

                override fun onSuccessJSONObject(response: JSONObject) {
                    try {
                        // Only the "output" object is parsed. A reply without it throws
                        // JSONException, which sets no value and is only printed and reported
                        // through LogCenter.
                        val output = response.getJSONObject("output")
                        val gson = Gson().fromJson(output.toString(), SubPlanHistoryModel::class.java)

                        planHistoryData.setValue(VMResource(VMStatus.SUCCESS, gson, null))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        LogCenter.sendFailedDataToServer(getApplication(), b.entitiesString, response, APINameList.SUBSCRIPTION_PLANS_HISTORY_GET, e.message)
                    }
                }
            })

            apiClient.postData(b, false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
