/*
 * Holds a user's profile, notifications and subscription text for screens to observe, backed by a
 * cached JSON copy of the user and a profile repository. Profile JSON from the server passes
 * through updateUserInfo, which writes the cache and then publishes a parsed UserProfile on
 * userInfo, so the cache and the LiveData stay in step. getUserInfo_2 shows the cached copy first
 * and then refreshes it from the server. Outcomes reach callers through callbacks, while messages
 * go to the success and error LiveData. Subscription text lives in its own preferences group,
 * keyed by caller-supplied keys.
 */
package com.melleRio

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fennodor.helpers.PreferencesHelper
import com.fennodor.helpers.UserInfoManager
import com.fennodor.newAPI.APINameList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.NotificationModel
import com.model.UserProfile
import com.ixritix.UserProfileRepository
import fennodor.bookModule.model.BasketModel
import fennodor.bookModule.repositories.BasketRepository
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import fennodor.testapp.com.subscriptionmodule.models.SubscriptionPlanStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class ProfileViewModel(application: Application) : AndroidViewModel(application) {

    val basketData: MutableLiveData<BasketModel> = MutableLiveData()
    val subPlanData: MutableLiveData<SubscriptionPlanStatus> = MutableLiveData()
    val userInfo: MutableLiveData<UserProfile> = MutableLiveData()
    val error: MutableLiveData<String> = MutableLiveData()
    val success: MutableLiveData<String> = MutableLiveData()
    val notificationList: MutableLiveData<ArrayList<NotificationModel>> = MutableLiveData()

    val userProfileRepository: UserProfileRepository

    init {
        // basket repository is connected to bookmodule
        BasketRepository(application)
        userProfileRepository = UserProfileRepository(application)
    }

    fun getSubscriptionStatus() {
    }

    /**
     * Reads and parses the cached JSON on the IO dispatcher, then assigns userInfo back on the
     * main dispatcher, since a LiveData value may only be set directly on the main thread.
     */
    fun getUserInfoFromCache(){

        GlobalScope.launch(Dispatchers.Main) {

            val user = async(Dispatchers.IO){

               parseUserInfo(UserInfoManager.getUserInfo(getApplication()))
            }.await()

            userInfo.value = user
        }
    }

    /**
     * Gson maps the JSON object's fields onto UserProfile, with the TypeToken supplying the target
     * type.
     */
    fun parseUserInfo(input : String) : UserProfile{

        return Gson().fromJson(input, object : TypeToken<UserProfile>() {}.type)
    }

    /**
     * Writes the raw JSON to the cache before publishing, so a later getUserInfoFromCache returns
     * what observers last saw; setValue means this must run on the main thread.
     */
    fun updateUserInfo(data: JSONObject) {
       UserInfoManager.setUserInfo(getApplication(), data.toString())
        userInfo.setValue(parseUserInfo(data.toString()))
    }

    /**
     * Both subscription preference methods use the same store name, so a key written by
     * setDataToSubPref is read back here, with defValue returned when the key is absent.
     */
    fun getDataFromSubPref(key: String,defValue:String): String? {
        return PreferencesHelper.getStrFromCustomWithDefault(getApplication(), "subscription_profile_text", key,defValue)
    }

    fun setDataToSubPref(key: String, value: String?) {
        PreferencesHelper.setStrToCustom(getApplication(), "subscription_profile_text", key, value)
    }


    /**
     * When user is null nothing is sent and callback is never invoked. For a reply such as
     * {"output":{"status":true,"userInfo":{...}},"message":"ok"}, "ok" is posted to success, the
     * profile is cached and republished, and then callback(true) runs.
     */
    fun sendUserInfo(user: UserProfile?, callback: (Boolean) -> Unit) {
        user?.let {
            userProfileRepository.sendUserInfo(it) { status, data ->
                if (status && data != null) {
                    try {
                        var mgs = ""
                        // The status flag is read from output while the message sits at the top
                        // level; a missing key throws and lands in the catch, giving
                        // callback(false).
                        val output = data.getJSONObject("output")
                        if (output.getBoolean("status")) {
                            mgs = data.getString("message")
                            success.setValue(mgs)

                            if (output.has("userInfo")) {
                                val userInfo = output.getJSONObject("userInfo")
                                updateUserInfo(userInfo)
                            }

                            callback(true)

                        } else {
                            // A false status reports failure to the caller without posting any
                            // error message.
                            callback(false)
                        }
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                        callback(false)
                    }
                } else {
                    error.setValue("اشکال در ثبت اطلاعات !")
                    callback(false)
                }

            }
        }
    }


    /**
     * Publishes the cached profile right away and then requests a fresh copy; only a successful
     * reply carrying userInfo replaces it, and a false status leaves the cached value in place.
     */
    fun getUserInfo_2() {

        getUserInfoFromCache()

        userProfileRepository.getUserInfo { status, data ->
            if (status && data != null) {
                try {
                    val output = data.getJSONObject("output")
                    if (output.getBoolean("status")) {
                        if (output.has("userInfo")) {
                            val userInfo = output.getJSONObject("userInfo")
                            updateUserInfo(userInfo)
                        }
                    }
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                }
            } else {
                error.setValue("اشکال در دریافت اطلاعات !")
            }
        }
    }

    /**
     * The second callback flag is true only when output holds notify equal to 1; for example,
     * {"output":{"status":true,"list":[],"notify":1}} posts an empty list and calls callback(true,
     * true).
     */
    fun getNotificationList(callback: (Boolean, Boolean) -> Unit) {
        try {
            // An empty entity is posted, and the same instance is passed to the failure log so
            // that the log records what was sent.
            val apiEntity = APIEntity()
            val api = APIClient(getApplication(), APINameList.NOTIFICATION_GET_LIST, false)
            api.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onError() {
                    callback(false, false)
                    error.value = "خطا در ارتباط"
                }

                override fun onSuccessJSONObject(result: JSONObject) {
                    try {
                        val jsonObject = result.getJSONObject("output")
                        if (jsonObject.getBoolean("status")) {
                            val arrayNotification = jsonObject.getJSONArray("list")
                            notificationList.setValue(
                                Gson().fromJson(
                                    arrayNotification.toString(),
                                    object : TypeToken<ArrayList<NotificationModel>>() {}.type
                                )
                            )

                            callback(true, jsonObject.has("notify") && jsonObject.getInt("notify") == 1)
                        } else {
                            callback(false, false)
                        }
                    } catch (e: JSONException) {
                        // A malformed reply is reported with the request entity, the raw result
                        // and the API name before the caller is told the request failed.
                        LogCenter.sendFailedDataToServer(
                            getApplication(),
                            apiEntity.getEntitiesString(),
                            result,
                            APINameList.NOTIFICATION_GET_LIST,
                            e.message
                        )
                        e.printStackTrace()
                        callback(false, false)
                    }

                }
            })
            api.postData(apiEntity, false, false)
        }catch (e:Exception){
            // Failures while building or sending the request are only printed, and callback is not
            // invoked in that case.
            e.printStackTrace()
        }
    }


    fun exitSubscription(activity: Activity) {
    }

}
