/*
 * Lets the user remove devices listed from a LoginResponse and then log in. The response arrives
 * through newInstance and feeds both the list adapter and the screen title. Each remove tap goes
 * from the adapter's callback to removeDevice, which posts the token and device key. A successful
 * reply marks that row inactive and may enable login. The login button passes the same
 * LoginResponse back to the hosting LoginActivity.
 */
package com.quarevex

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welnonex.LoginActivity
import com.adapter.MyDevicesOnAccountAdapter
import com.fennodor.newAPI.APINameList
import com.fennodor.superClasses.BaseFragment
import com.fennodor.views.MainButton
import com.soldaria.R
import com.model.ActiveDevicesItem
import com.model.LoginResponse

import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.SuperInterfaceListener

import org.json.JSONObject

class RevokeDeviceFragment:BaseFragment() {


    // Request callbacks are ignored while the fragment is paused
    private var fragmentIsShowing = true
   companion object {
       /**
        * Sets the response before the view is built, because initView reads it; a fragment made
        * any other way shows the empty default response.
        */
       fun newInstance(loginResponse: LoginResponse):RevokeDeviceFragment{
           val fragment=RevokeDeviceFragment()
           fragment.loginResponse=loginResponse
           return fragment
       }
   }
    private var loginResponse = LoginResponse()

    lateinit var adapter:MyDevicesOnAccountAdapter
    lateinit var loginBtn: MainButton
    lateinit var loading: ProgressBar
    lateinit var title:TextView


    /**
     * Runs once the layout is inflated, and the field assignments must finish before any remove
     * callback can use them. Both context and activity are cast to LoginActivity, so any other
     * host throws ClassCastException.
     */
    fun initView(view: View) {
        title=view.findViewById(R.id.title)
        title.text=loginResponse.deviceLimitedMessage

        view.findViewById<RecyclerView>(R.id.recycleList).apply {
            layoutManager= LinearLayoutManager(this@RevokeDeviceFragment.context)
            // context!! throws if the fragment is not attached when the view is built.
            adapter=MyDevicesOnAccountAdapter(this@RevokeDeviceFragment.context!!, loginResponse).apply {
                deviceRemoveCallback = (object : MyDevicesOnAccountAdapter.DeviceRemoveCallback {
                    override fun removeFromDevices(device: ActiveDevicesItem, token: String,position: Int) {
                        removeDevice(device,token,position)
                    }
                })
            }.also{
                // Stores the adapter in the fragment's field so removeDevice can mark rows later,
                // since inside apply the name adapter refers to the RecyclerView's property.
                this@RevokeDeviceFragment.adapter=it
            }
        }
        loginBtn=view.findViewById(R.id.loginBtn)
        loading=view.findViewById(R.id.loading)
        loginBtn.setSafeClickListener {
            (context as LoginActivity).doLogin(loginResponse,null)
        }
        (activity as LoginActivity).later.visibility=View.INVISIBLE
    }

    /**
     * position is used only on success, to mark that row inactive; either callback hides the
     * loading indicator.
     */
    fun removeDevice(device: ActiveDevicesItem, token: String,position: Int) {
        APIClient(context, APINameList.REMOVE_DEVICE_FROM_ACCOUNT,false).apply {
            setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onSuccessJSONObject(jsonObject: JSONObject?) {
                    // Replies that arrive while paused are dropped, not deferred, so the views are
                    // not touched.
                    if(!fragmentIsShowing)
                        return
                    hideLoading()
                    // Reads output.login_allowed from the reply; a null reply or a missing key
                    // throws instead of being treated as an error.
                    updateLoginState(jsonObject!!.getJSONObject("output").getBoolean("login_allowed"))
                    adapter.setDeactiveItem(position)

                }

                override fun onError() {
                    if(!fragmentIsShowing)
                        return
                    hideLoading()
                    showFailToast(R.string.failedRemoveDevice)

                }
            })
        }.postData(APIEntity().apply {
            addParam("token",token)
            addParam("device_key",device.key)
        },false,false)
        showLoading()

    }


    fun showLoading(){
        loading.visibility=View.VISIBLE
    }

    fun hideLoading() {
        loading.visibility=View.GONE
    }

    fun updateLoginState(allowToLogin: Boolean) {
        // Only ever enables login; false leaves the button and title unchanged.
        if (allowToLogin) {
            loginBtn.isEnabled = true
            title.setText(resources.getString(R.string.enterToYourAccount))
        }
    }

    override fun configViewModel() {

    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        initView(view)
    }


    override fun getFragmentLayout(): Int {
        return R.layout.fragment_revoke_devices
    }

    override fun getScreenNameForAnalytics(): String {
        return RevokeDeviceFragment::class.java.simpleName
    }

    override fun onPause() {
        super.onPause()
        fragmentIsShowing=false
    }
    override fun onResume() {
        super.onResume()
        fragmentIsShowing=true
    }

}
