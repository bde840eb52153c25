/*
 * Loads the category tree and submits the category the user picks. getTree posts its input to
 * "general/categories", parses output.tree with Gson and publishes the list through categoryList.
 * sendSelectedCat sends the selected category's action inputs to ADD_CATEGORY_SELECTED and reports
 * the server's boolean result and message through categoryAddStatus. Each state is written only
 * here through a private MutableLiveData and exposed as a read-only LiveData. The two requests use
 * different listener types: SuperInterfaceListener's onError gets no response, while
 * APIInterfaceListener's onError receives the response JSON, from which the error text is read.
 */
package com.melleRio

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fennodor.helpers.KeyMapper
import com.fennodor.interfaces.VMResource
import com.fennodor.models.CategoryModel
import com.fennodor.newAPI.APINameList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener

import java.util.ArrayList

import org.json.JSONObject

class CategoryTreeViewModel(application: Application) : AndroidViewModel(application) {

    private val categoryList: MutableLiveData<VMResource<ArrayList<CategoryModel>?>> = MutableLiveData()
    val categoryListObserver: LiveData<VMResource<ArrayList<CategoryModel>?>> = categoryList

    /**
     * The Boolean is null when the response has no output object.
     */
    private val categoryAddStatus: MutableLiveData<VMResource<Boolean?>> = MutableLiveData()
    val categoryAddObserver: LiveData<VMResource<Boolean?>> = categoryAddStatus


    fun getTree(input: String) {
        try {
            val entity = APIEntity()
            entity.addParam("input", input)
            // This path is reused as the endpoint, as the cache key prefix and as the label in
            // failure logs.
            val retry = "general/categories"

            val apiClient = APIClient(getApplication(), retry, true)
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {
                    // Posted without data or message, so the observer only learns that loading
                    // failed.
                    categoryList.value = VMResource.error()

                }

                override fun onSuccessJSONObject(output: JSONObject) {
                    try {
                        val data = output.getJSONObject(KeyMapper.OUTPUT_KEY)
                        // A missing "tree" or a Gson failure is caught below. In that case
                        // categoryList is not updated and observers keep the previous value.
                        val models = Gson().fromJson<ArrayList<CategoryModel>?>(data.getJSONArray("tree").toString(), object : TypeToken<ArrayList<CategoryModel>>() {}.type) as ArrayList<CategoryModel>
                        categoryList.value = VMResource.success(models)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Parse failures are sent to LogCenter with the request parameters, the
                        // response and the endpoint path.
                        LogCenter.sendFailedDataToServer(getApplication(), entity.entitiesString, output, retry, e.message)
                    }
                }
            })
            // Each input gets its own cache entry: for example, the input "12" gives the key
            // "general/categories12". The key is set before postData issues the request.
            apiClient.setCacheKey(retry + input)
            apiClient.postData(entity, false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike getTree, nothing here is wrapped in try/catch, so JSON exceptions in these callbacks
     * propagate to whoever invokes them.
     */
    fun sendSelectedCat(category: CategoryModel) {
        val entity = APIEntity()
        // A category without an action passes null to addInputs.
        entity.addInputs(category.action?.input)

        val apiClient = APIClient(getApplication(), APINameList.ADD_CATEGORY_SELECTED, true)
        apiClient.setListenerNew(object : APIInterfaceListener {
            override fun onError(output: JSONObject?) {
                // The error carries the server's error text with false as its data.
                categoryAddStatus.value = VMResource.error(output?.getString(KeyMapper.ERROR_KEY), false)
            }

            override fun onSuccessJSONObject(output: JSONObject?) {
                val data = output?.getJSONObject(KeyMapper.OUTPUT_KEY)
                val regSuccess = data?.getBoolean(KeyMapper.RESULT_KEY)
                // Success is posted even when the server's result is false or missing, so
                // observers must check the data value as well as the status.
                categoryAddStatus.value = VMResource.success(regSuccess, output?.getString(KeyMapper.MESSAGE_KEY))
            }
        })
        apiClient.postData(entity, false, false)
    }



}
