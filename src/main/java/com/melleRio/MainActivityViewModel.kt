/*
 * Holds shared state and background server calls for custom book lists, a notification flag,
 * subscription status, purchase revenue reporting and the audio browser connection. The
 * constructor builds a CustomUserBookListRepository over two local database helpers and starts a
 * MediaBrowserHelper for AudioPlayerService right away; onCleared stops that helper only while
 * audio is paused. Observers read hasNotifyPoint, set by getNotification, and
 * userCustomListAction, set by addProductToCustomList. Each server call builds its own APIClient
 * and reports through a callback, LiveData or SubscriptionConfig. Most of these calls ignore
 * errors silently.
 */
package com.melleRio

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.briteTec.manager.AudioPlayerService
import com.briteTec.manager.MediaController
import com.briteTec.mediaCompat.MediaBrowserHelper
import com.fennodor.helpers.KeyMapper
import com.fennodor.helpers.UserInfoManager
import com.fennodor.newAPI.APINameList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fennodor.bookModule.dashboardBookList.CustomUserBookListRepository
import fennodor.bookModule.dashboardBookList.DashboardBookListDBHelper
import fennodor.bookModule.dashboardBookList.DashboardBookListItemDBHelper
import fennodor.bookModule.dashboardBookList.DashboardBookListModel
import fennodor.bookModule.enums.UserCustomListActionType
import fennodor.bookModule.interfaces.DashboardBookListInterface
import fennodor.bookModule.model.UserCustomListActionModel
import fennodor.com.apicoremodule.api.APIClient
import fennodor.com.apicoremodule.api.APIEntity
import fennodor.com.apicoremodule.api.APIInterfaceListener
import fennodor.com.apicoremodule.api.LogCenter
import fennodor.com.apicoremodule.api.SuperInterfaceListener
import fennodor.testapp.com.subscriptionmodule.SubscriptionConfig
import fennodor.testapp.com.subscriptionmodule.models.SubPlanModel

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class MainActivityViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {


    private var userCustomBooksRepo: CustomUserBookListRepository
    var mediaBrowserHelper: MediaBrowserHelper
    /**
     * Set from output.notify in getNotification; it becomes false when that key is absent.
     */
    val hasNotifyPoint = MutableLiveData<Boolean>()
    /**
     * Emits the product id together with whether the product goes into an existing custom list or
     * a new one.
     */
    val userCustomListAction = MutableLiveData<UserCustomListActionModel>()

    init {
        val listDAO = DashboardBookListDBHelper(application)
        val listItemDAO = DashboardBookListItemDBHelper(application)
        userCustomBooksRepo = CustomUserBookListRepository(application, listDAO, listItemDAO)

        mediaBrowserHelper = MediaBrowserHelper(application, AudioPlayerService::class.java)
        mediaBrowserHelper.onStart()
    }

    /**
     * Chooses AddToExist when the repository reports a custom list and CreateNew otherwise, and
     * passes productId through unchanged, even when it is null. Assigning value must happen on the
     * main thread.
     */
    fun addProductToCustomList(productId: String?) {
        if (userCustomBooksRepo.userHasCustomList()) {
            userCustomListAction.value = UserCustomListActionModel(productId, UserCustomListActionType.AddToExist)
        } else {
            userCustomListAction.value = UserCustomListActionModel(productId, UserCustomListActionType.CreateNew)
        }
    }

    fun deleteItemFromList(
        bookId: String,
        listId: String,
        listener: DashboardBookListInterface?
    ) {
        userCustomBooksRepo.deleteItemFromList(bookId, listId, listener)
    }
    /**
     * Reports a purchase to Adjust. The revenue is tagged USD when currency_unit is DOLLAR and IRR
     * for any other unit, so currency_unit DOLLAR with invoice_amount 4.5 records 4.5 USD, and a
     * second event without revenue follows. If either field is missing, JSONException is thrown
     * before anything is tracked, and getPurchaseValidation catches it.
     */
    private fun trackPurchaseRevenue(result: JSONObject) {

        val unitType = result.getString("currency_unit")
        val totalPrice : Double = result.getDouble("invoice_amount")

        val adjustEvent = AdjustEvent("v8rqwq")

        if (unitType == "DOLLAR"){
            adjustEvent.setRevenue(totalPrice,"USD")

        } else {
            adjustEvent.setRevenue(totalPrice,"IRR")
        }
        Adjust.trackEvent(adjustEvent)

        // report standard event
        Adjust.trackEvent(AdjustEvent("67qt89"))
    }

    // get book count
    fun getBookCount(onBookCount: (String) -> Unit) {
        val apiClient = APIClient(
            getApplication(),
            APINameList.BOOK_COUNT, false
        )

        apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {

            override fun onError() {
            }

            override fun onSuccessJSONObject(result: JSONObject) {

                val bookCountMsg = result
                    .getJSONObject("output")
                    .getString("BookCount")
                onBookCount.invoke(bookCountMsg)

            }
        })
        apiClient.postData(APIEntity(), true, false)
    }

    /**
     * Stores the subscription status in SubscriptionConfig and notifies no caller. The flag falls
     * back to false when result is null. The plan is parsed by Gson from output.subscription and
     * stored even when it is null, because Gson returns null for a null string. On error nothing
     * is stored.
     */
    fun getCurrentSubscriptionPlan(){
        val apiEntity = APIEntity()
        val apiClient = APIClient(getApplication(), APINameList.SUBSCRIPTION_PLAN_STATUS_GET, false)

        apiClient.setListenerNew(object : APIInterfaceListener{
            override fun onSuccessJSONObject(result: JSONObject?) {

                val outputObj = result?.getJSONObject(KeyMapper.OUTPUT_KEY)
                val subscriptionObj = outputObj?.getJSONObject("subscription")
                val isSubscribedObject = result?.getJSONObject(KeyMapper.OUTPUT_KEY)?.getBoolean("subscription_check")
                val subscriptionObject: SubPlanModel? =
                    Gson().fromJson(subscriptionObj?.toString(), SubPlanModel::class.java)


                SubscriptionConfig.setHasSubscription(getApplication(), isSubscribedObject ?: false)
                SubscriptionConfig.setCurrentPlan(getApplication(), subscriptionObject)


            }

            override fun onError(error: JSONObject?) {

            }
        })
        apiClient.postData(apiEntity, false, false)
    }



    /**
     * Reads output.notifications and output.notify, keeping "" and false when a key is missing. It
     * passes both values to the callback first, then copies notify into hasNotifyPoint, which
     * assumes the listener runs on the main thread. Errors are silent, and the outer try covers
     * only building and posting the request, not the response.
     */
    fun getNotification(onRequestGetNotification: (String, Boolean) -> Unit) {

        try {
            val apiClient = APIClient(getApplication(), APINameList.NOTIFICATION_GET, false)
            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onSuccessJSONObject(result: JSONObject) {
                    try {
                        var notifications = ""
                        var notify = false
                        if (result.getJSONObject("output").has("notifications")) {
                            notifications = result.getJSONObject("output").getString("notifications")
                        }
                        if (result.getJSONObject("output").has("notify")) {
                            notify = result.getJSONObject("output").getBoolean("notify")

                        }
                        onRequestGetNotification.invoke(notifications, notify)

                        hasNotifyPoint.value = notify
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                    }
                }

                override fun onError() {

                }
            })

            apiClient.postData(APIEntity(), false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Forwards the output object of the basket validation response to trackPurchaseRevenue; the
     * response is used for nothing else, and server errors are ignored.
     */
    fun getPurchaseValidation() {
        try {
            val apiClient = APIClient(
                getApplication(),
                APINameList.BASKET_GET_VALIDATION, false
            )

            apiClient.setSuperInterfaceListener(object : SuperInterfaceListener {
                override fun onSuccessJSONObject(result: JSONObject) {
                    try {

                        val jsonOut = result.getJSONObject("output")
                        // adjust
                        trackPurchaseRevenue(jsonOut)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError() {

                }
            })
            apiClient.postData(APIEntity(), false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The player service and browser helper are stopped only while audio is paused, so this method
     * does not stop playback that is still running.
     */
    override fun onCleared() {
        super.onCleared()
        if (MediaController.getInstance().isAudioPaused) {
            AudioPlayerService.stopAndCleanSoundPlayer()
            mediaBrowserHelper.onStop()
        }
    }

    /**
     * Replaces the local custom lists with the server's copy and reports true when done. If the
     * user is not logged in, it returns at once and never calls the callback.
     */
    fun syncCustomUserBooks(onRequestSyncCustomUserBooks: (Boolean) -> Unit){

        if (!UserInfoManager.userIsLogin(getApplication())){
            return
        }

        userCustomBooksRepo.getAllListFromServer(object : APIInterfaceListener {
            override fun onError(error: JSONObject?) {
                onRequestSyncCustomUserBooks.invoke(false)
            }

            override fun onSuccessJSONObject(result: JSONObject) {

                try {

                    // When output.result is false, the response goes to onError, which reports
                    // false to the callback.
                    val hasResult = result.getJSONObject("output").getBoolean("result")
                    if (hasResult) {
                        val gson = Gson()
                        val books: ArrayList<DashboardBookListModel> = gson.fromJson<java.util.ArrayList<DashboardBookListModel>>(
                                result.getJSONObject("output").getJSONArray("lists").toString(),
                                object : TypeToken<ArrayList<DashboardBookListModel>>() {

                                }.type
                            )

                        // Both tables are cleared before the inserts, so the local data ends up as
                        // a copy of the server lists instead of a merge with older rows.
                        userCustomBooksRepo.deleteAllList()
                        userCustomBooksRepo.deleteAllListItems()

                        // write data on local db
                        books.forEach { singleBookListModel ->
                            //insert list into the db
                            userCustomBooksRepo.insertList(singleBookListModel.listData)
                            //insert books into the db
                            singleBookListModel.books!!.forEach { bookModel ->
                                // map the list id into the book model
                                bookModel!!.customCardID = singleBookListModel.listData!!.id
                                // Each book stores its list's id in customCardID, which ties the
                                // item row to the list inserted just above.
                                userCustomBooksRepo.insertProductToList(bookModel)
                            }
                        }

                        onRequestSyncCustomUserBooks.invoke(true)
                    } else {
                        onError(result)
                    }
                } catch (e: java.lang.Exception) {
                    // Any exception while parsing or writing, including a null books or listData
                    // hit by !!, is sent to LogCenter with an empty request object and the raw
                    // result. In that case the callback is not called.
                    LogCenter.sendFailedDataToServer(
                        getApplication(),
                        JSONObject(),
                        result,
                        APINameList.GET_DASHBOARD_BOOK_LIST,
                        e.message
                    )
                }
            }

        })

    }
}
