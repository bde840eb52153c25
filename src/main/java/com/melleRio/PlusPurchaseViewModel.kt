/*
 * Fetches the list of subscription plans from the server and publishes it to observers through
 * planList. fetchListFromServer copies the optional action input into an APIEntity and posts it to
 * the SUBSCRIPTION_PLANS_GET endpoint. The listener reads output.plans into a list of SubPlanModel
 * and sets a SUCCESS resource. A request error sets an ERROR resource. A response with the wrong
 * shape is reported through LogCenter and leaves planList as it was.
 */
package com.melleRio

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fennodor.interfaces.VMResource
import com.fennodor.interfaces.VMStatus
import com.fennodor.models.ActionHandleModel
import com.fennodor.newAPI.APINameList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import fennodor.testapp.com.subscriptionmodule.models.SubPlanModel
import org.json.JSONException
import org.json.JSONObject

class PlusPurchaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Only this class writes the backing field; observers get the read-only planList view of it.
     */
    private val planListLiveData = MutableLiveData<VMResource<ArrayList<SubPlanModel>>>()
    val planList: LiveData<VMResource<ArrayList<SubPlanModel>>> = planListLiveData


    fun fetchListFromServer(action: ActionHandleModel?) {
        try {
            val entity = APIEntity()

            entity.addInputs(action?.input)
            APIClient(getApplication(), APINameList.SUBSCRIPTION_PLANS_GET, true).apply {
                superInterfaceListener = object : SuperInterfaceListener {
                    override fun onError() {
                        // An ERROR resource carries neither data nor a message, so observers can
                        // only tell that the request failed.
                        planListLiveData.value = VMResource(VMStatus.ERROR, null, null)
                    }

                    override fun onSuccessJSONObject(json: JSONObject) {
                        try {
                            val output = json.getJSONObject("output")

                            val plansArray = output.getJSONArray("plans")
                            // The anonymous TypeToken keeps the generic element type, which
                            // erasure would otherwise drop, so Gson builds SubPlanModel elements
                            // rather than untyped maps.
                            val list = Gson().fromJson(plansArray.toString(), object : TypeToken<ArrayList<SubPlanModel>>() {}.type) as ArrayList<SubPlanModel>
                            planListLiveData.value = VMResource(VMStatus.SUCCESS, list, null)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            // The report holds the sent parameters, the raw response, the endpoint
                            // name and the exception text; observers receive no new value in this
                            // case.
                            LogCenter.sendFailedDataToServer(getApplication(), entity.entitiesString, json, APINameList.SUBSCRIPTION_PLANS_GET, e.message)
                        }
                    }
                }
            }.postData(entity, false, false)

        } catch (e: Exception) {
            // Exceptions thrown while the request is being built or posted are only printed, and
            // planList does not change.
            e.printStackTrace()
        }
    }
}
