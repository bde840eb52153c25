/*
 * Sends the login and registration form values to the server and passes each response back through
 * a callback supplied by the caller. Every method follows the same steps: fill an APIEntity with
 * parameters, build an APIClient for one endpoint path, attach a listener, then call postData
 * last, after the listener is set. The mobile methods use APIInterfaceListener, whose onError
 * carries a JSON error body. The password and email methods use SuperInterfaceListener, whose
 * onError has no payload, so their callbacks receive null. In every callback the Boolean is true
 * for success and false for error.
 */
package com.melleRio

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener
import fennodor.com.apicoremodule.api.SuperInterfaceListener

import org.json.JSONObject

class LoginViewModel(application: Application) : AndroidViewModel(application) {


    // select mobile entry point
    // send mobile input to server
    fun sendMobileToServer(countryCode: String,mobileInputValue: String, onSendPhoneNumber: (JSONObject?, Boolean) -> Unit) {

        val apiEntity = APIEntity()
        apiEntity.addParam("mobile_number", mobileInputValue)
        apiEntity.addParam("country_calling_code","+$countryCode")
        val apiClient = APIClient(
            getApplication(),
            "user/login/mobile/code",
            false
        )
        apiClient.setListenerNew(object : APIInterfaceListener {
            override fun onError(error: JSONObject) {
                onSendPhoneNumber.invoke(error,false)
            }

            override fun onSuccessJSONObject(result: JSONObject) {
                onSendPhoneNumber.invoke(result,true)
            }
        })
        apiClient.postData(apiEntity, false, false)
    }

    // verify entered code for mobile login
    fun sendActiveCodeToServer(mobileInputValue: String, codeInputValue: String, onSendVerificationCode: (JSONObject?, Boolean) -> Unit) {

        val apiEntity = APIEntity()
        apiEntity.addParam("mobile_number", mobileInputValue)
        apiEntity.addParam("user_code", codeInputValue)

        val apiClient = APIClient(
            getApplication(),
            "user/login/mobile/verify",
            false

        )

        apiClient.setListenerNew(object : APIInterfaceListener {
            override fun onError(error: JSONObject) {
                onSendVerificationCode.invoke(error,false)
            }

            override fun onSuccessJSONObject(result: JSONObject) {
                onSendVerificationCode.invoke(result,true)
            }
        })
        apiClient.postData(apiEntity, false, false)
    }

    /**
     * Posts full_name and password to the password-set endpoint. On error the callback receives
     * null and false. If the callback throws on success, the exception is caught and printed, so
     * it does not escape the listener.
     */
    fun userPasSet(nameValue: String,
                   passValue: String,onSetYourName: (JSONObject?, Boolean) -> Unit){

        val apiEntity = APIEntity()
        apiEntity.addParam("full_name", nameValue)
        apiEntity.addParam("password", passValue)

        val apiClient = APIClient(
            getApplication(),
            "user/password/set",
            false

        )

        apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {

            override fun onError() {
                onSetYourName.invoke(null,false)
            }

            override fun onSuccessJSONObject(result: JSONObject) {

                try {

                     onSetYourName.invoke(result,true)


                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        apiClient.postData(apiEntity, false, false)
    }

    // login with email
    fun attemptLogin(emailValue: String, passValue: String, onLoginRequest: (JSONObject?, Boolean) -> Unit) {



        val apiEntity = APIEntity()
        apiEntity.addParam("user_name", emailValue)
        apiEntity.addParam("user_password", passValue)

        val apiClient = APIClient(
            getApplication(),
            "user/login/email",
            false

        )

        apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {

            override fun onError() {
                onLoginRequest.invoke(null,false)
            }

            override fun onSuccessJSONObject(result: JSONObject) {

                try {

                    onLoginRequest.invoke(result,true)


                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        apiClient.postData(apiEntity, false, false)
    }

    // register with email
    fun attemptRegister(emailValue: String, passValue: String, onRegisterRequest: (JSONObject?, Boolean) -> Unit) {

        val apiEntity = APIEntity()
        apiEntity.addParam("user_name", emailValue)
        apiEntity.addParam("user_password", passValue)

        val apiClient = APIClient(
            getApplication(),
            "user/register",
            false

        )

        apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {

            override fun onError() {
                onRegisterRequest.invoke(null,false)
            }

            override fun onSuccessJSONObject(result: JSONObject) {

                try {

                    onRegisterRequest.invoke(result,true)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        apiClient.postData(apiEntity, false, false)
    }

}
