/*
 * Reads and updates the user's profile through APIClient and reports each outcome to an optional
 * completion callback. Each method builds an APIEntity and attaches a listener that turns a JSON
 * success into (true, data) and an error into (false, null), then posts. Both requests pass false
 * for every flag.
 */
package com.ixritix

import android.app.Application
import com.fennodor.newAPI.APINameList
import com.model.UserProfile
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import org.json.JSONObject

class UserProfileRepository(private val application: Application) {

    fun getUserInfo(completion: ((success: Boolean, responseData: JSONObject?) -> Unit)?){
        // An exception thrown during setup or posting is only printed, and the completion is then
        // never called.
        try {
            val entity = APIEntity()
            val apiClient = APIClient(application, APINameList.PROFILE_GET, false)

            // The listener is attached before postData so the response reaches completion.
            apiClient.superInterfaceListener = object : SuperInterfaceListener {
                override fun onSuccessJSONObject(data: JSONObject) {
                    completion?.invoke(true, data)
                }

                override fun onError() {
                    completion?.invoke(false, null)
                }

            }
            apiClient.postData(entity, false, false)

        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    fun sendUserInfo(user: UserProfile ,completion: ((success: Boolean, responseData: JSONObject?) -> Unit)?){
        try {
            val entity = APIEntity()
            // The profile request sends an empty entity, while this update sends these four
            // profile fields.
            entity.addParam("gender", user.gender)
                .addParam("full_name", user.fullName)
                .addParam("birthday", user.birthday)
                .addParam("mobile", user.mobile)

            val apiClient = APIClient(application, APINameList.PROFILE_SET, false)

            apiClient.superInterfaceListener = object : SuperInterfaceListener {
                override fun onSuccessJSONObject(data: JSONObject) {
                    completion?.invoke(true, data)
                }

                override fun onError() {
                    completion?.invoke(false, null)
                }

            }
            // Same flags and callback mapping as getUserInfo; only the endpoint name and
            // parameters differ.
            apiClient.postData(entity, false, false)

        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

}
