/*
 * Posts discount-code requests and reports each reply to a callback as a JSON object plus a
 * success flag. Both methods return without calling back when StaticMethods reports no network;
 * otherwise they build an APIEntity, attach a listener to an APIClient and post it.
 */
package fennodor.payment.discountViews

import android.content.Context
import com.fennodor.helpers.StaticMethods
import com.fennodor.newAPI.APINameList
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener
import org.json.JSONObject

class DiscountRepository(private val context: Context) {
    fun sendCode(code: String, onResult: (JSONObject?, Boolean) -> Unit) {
        if (!StaticMethods.isNetworkAvailable(context, true))
            return

        val entity = APIEntity()
        // A non-empty code goes as the code parameter to the add endpoint, while an empty code
        // sends no parameter to the remove endpoint, so sendCode("") behaves like removeCode.
        if(code.isNotEmpty()){
            entity.addParam("code", code)
        }
        val api = APIClient(context, if (code.isNotEmpty()) APINameList.ADD_DISCOUNT_CODE else APINameList.REMOVE_DISCOUNT_CODE, false)
        api.setListenerNew(object : APIInterfaceListener {
            override fun onError(`object`: JSONObject?) {
                onResult(`object`, false)
            }

            override fun onSuccessJSONObject(`object`: JSONObject?) {
                // An exception thrown by the caller's success callback is caught and printed here
                // rather than reaching APIClient.
                try {
                    onResult(`object`, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        api.postData(entity, false, false)
    }
    fun removeCode(onResult: (JSONObject?, Boolean) -> Unit) {
        if (!StaticMethods.isNetworkAvailable(context, true))
            return

        val entity = APIEntity()
        val api = APIClient(context, APINameList.REMOVE_DISCOUNT_CODE, false)
        api.setListenerNew(object : APIInterfaceListener {
            override fun onError(`object`: JSONObject?) {
                onResult(`object`, false)
            }

            override fun onSuccessJSONObject(`object`: JSONObject?) {
                try {
                    onResult(`object`, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        api.postData(entity, false, false)
    }
}
