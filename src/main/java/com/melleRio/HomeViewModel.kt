/*
 * Fetches the home screen's tab list from the flex page endpoint and publishes it as a VMResource.
 * getTabsDataFromServer sends the home tab page name, the engine version and any inputs from the
 * action handler. On success, the tabs array inside the output's setting object is parsed with
 * Gson into HomeTab items. Any failure reported by the client becomes VMResource.error() with no
 * data.
 */
package com.melleRio

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentPagesTemplateMapper
import com.melsaVik.models.ComponentBaseAPIDeSerializer
import com.fennodor.helpers.KeyMapper
import com.fennodor.interfaces.VMResource
import com.fennodor.models.ActionHandleModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.HomeTab
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import org.json.JSONObject
import javax.inject.Inject

class HomeViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application) {

    private var mutableTabResult = MutableLiveData<VMResource<List<HomeTab>>>()
    var tabResult: LiveData<VMResource<List<HomeTab>>> = mutableTabResult

    fun getTabsDataFromServer(actionHandler: ActionHandleModel?) {

        val entity = APIEntity()
        entity.addParam(KeyMapper.COMPONENT_PAGE_NAME_KEY, ComponentPagesTemplateMapper.HOME_TAB_KEY_PAGE)
            .addParam(KeyMapper.COMPONENT_ENGINE_VER_KEY, "2.0.1")

        // Inputs carried by the action handler travel in the same request as the page name and
        // version.
        entity.addInputs(actionHandler?.input)

        val client = APIClient(getApplication(), "galaxy/api/v1/flex/page/blank", true)
        client.setSuperInterfaceListener(object : SuperInterfaceListener {
            override fun onError() {
                mutableTabResult.value = VMResource.error()
            }

            override fun onSuccessJSONObject(obj: JSONObject) {
                val json = obj.getJSONObject(KeyMapper.OUTPUT_KEY)
                mutableTabResult.value = VMResource.success(
                    Gson().fromJson<List<HomeTab>>(
                        ComponentBaseAPIDeSerializer(json).setting?.getJSONArray("tabs").toString(),
                        object : TypeToken<List<HomeTab?>?>() {}.type
                    ) as List<HomeTab>
                )
            }
        })
        client.postData(entity, false, false)
    }


}
