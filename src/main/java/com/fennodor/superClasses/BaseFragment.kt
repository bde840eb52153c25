/*
 * Base fragment, built on DialogFragment so it can also be shown as a dialog, that inflates the
 * subclass layout, hooks up an optional swipe-refresh view and listens to the main shared
 * preferences. Changes to three keys become overridable hooks. Account and subscription changes
 * that arrive while paused are held in pending flags and replayed in onResume, which also sends a
 * screen analytics event. The preference listener lives from onCreateView to onDestroy, and
 * fragmentIsAlive, cleared in onPause, gates every toast and the message dialog.
 */
package com.fennodor.superClasses

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.altezo.webservicehelpers.R
import com.fennodor.CoreAnalyticsHandler
import com.fennodor.helpers.PreferencesHelper
import com.fennodor.helpers.StaticMethods
import com.fennodor.helpers.UserInfoManager
import com.fennodor.superToast.SToastType
import com.fennodor.superToast.ToastBuilder

abstract class BaseFragment : DialogFragment(), SwipeRefreshLayout.OnRefreshListener {

    abstract fun getFragmentLayout(): Int

    abstract fun onCreateViewBase(view: View, inflater: LayoutInflater)

    abstract fun configViewModel()


    /**
     * Set in onCreate; registration and removal of the listener below are skipped while it is
     * null.
     */
    private var preferences: SharedPreferences? = null

    var swipeRefreshView: SwipeRefreshLayout? = null

    /**
     * Set from outside; it receives every changed preference before the key-specific hooks run.
     */
    var mainSharedPreferencesCallback: MainSharedPreferencesCallback? = null

    // Changes seen while paused are applied on the next resume
    private var pendingAccountRefresh = false
    private var pendingSubscriptionRefresh = false

    /**
     * True from onResume to onPause; it starts true so toasts shown before the first resume still
     * appear.
     */
    var fragmentIsAlive = true

    val mainSwipeRefreshView: SwipeRefreshLayout?
        get() = swipeRefreshView


    /**
     * Held in a field because SharedPreferences keeps listeners only weakly, and the same instance
     * is needed to unregister.
     */
    private val preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (mainSharedPreferencesCallback != null) {
                mainSharedPreferencesCallback!!.changePreferences(sharedPreferences, key)
            }
            onPreferenceKeyChanged(key)
        }


    /**
     * Account and subscription keys run their hook immediately, or set a pending flag while
     * paused. userFavCount calls its hook even while paused, and all other keys, including null,
     * are ignored.
     */
    fun onPreferenceKeyChanged(key: String?) {
        if (key == "user_idv2") {
            if (fragmentIsAlive)
                refreshUserAccount()
            else pendingAccountRefresh = true

        } else if (key == "SUB_CURRENT_PLAN_KEY") {
            if (fragmentIsAlive)
                notifySubscriptionChanged()
            else pendingSubscriptionRefresh = true
        } else if (key == "userFavCount") {
            onFavCountChanged()
        }
    }

    open fun onFavCountChanged() {

    }

    open fun reselectedThis() {

    }

    fun setActive(active: Boolean) {
        userVisibleHint = true
    }

    fun setHide() {
        userVisibleHint = false
    }
    /**
     * Subclasses return an empty name to skip the analytics event.
     */
    fun sendScreenAnalytics() {
        val screenName = getScreenNameForAnalytics()
        if (screenName.isNotEmpty()) {
            CoreAnalyticsHandler.sendEventToAnalytics(activity, screenName)
        }
    }

    abstract fun getScreenNameForAnalytics() : String

    open fun onSwipeRefresh() {

    }



    fun refreshUserAccount() {
        // Reads the current login state rather than the changed value; requireContext throws if
        // the fragment is detached.
        onUserAccountChanged(UserInfoManager.userIsLogin(requireContext()))
    }

    fun notifySubscriptionChanged() {
        onUserSubscriptionChanged()
    }

    open fun onUserAccountChanged(isLogin: Boolean) {

    }

    open fun onUserSubscriptionChanged() {

    }


    fun isOnline(): Boolean {
        // requireActivity throws if the fragment is not attached to an activity.
        return StaticMethods.isNetworkAvailable(requireActivity(), false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style and cancelable settings only matter when this fragment is shown as a dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme)
        setCancelable(true)
        preferences = PreferencesHelper.getMainPreferences(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(getFragmentLayout(), container, false)
        configViewModel()
        if (preferences != null)
            // The listener is removed only in onDestroy, so hooks can still fire after
            // onDestroyView while no view exists.
            preferences!!.registerOnSharedPreferenceChangeListener(preferenceListener)
        // Null when the layout has no view with this id; the refresh wiring is then skipped.
        swipeRefreshView = rootView.findViewById(R.id.swipeRefreshView)
        if (swipeRefreshView != null) {
            swipeRefreshView!!.setOnRefreshListener(this)
        }
        // Called last so that subclasses can already use swipeRefreshView and
        // mainSwipeRefreshView.
        onCreateViewBase(rootView, inflater)
        return rootView

    }

    override fun onDestroy() {
        super.onDestroy()
        if (preferences != null)
            preferences!!.unregisterOnSharedPreferenceChangeListener(preferenceListener)

    }

    override fun onPause() {
        super.onPause()
        fragmentIsAlive = false

    }

    override fun onRefresh() {
        // The spinner is stopped before onSwipeRefresh runs, so a subclass that wants it visible
        // during loading must set isRefreshing again.
        if (swipeRefreshView != null) swipeRefreshView!!.isRefreshing = false
        onSwipeRefresh()
    }


    override fun onResume() {
        super.onResume()
        // Set before the replays so that toasts shown from the replayed hooks are not dropped.
        fragmentIsAlive = true
        // Example: if user_idv2 changes twice while paused, the flag is set once, and this resume
        // calls refreshUserAccount once.
        if (pendingAccountRefresh) {
            pendingAccountRefresh = false
            refreshUserAccount()
        }
        if (pendingSubscriptionRefresh) {
            pendingSubscriptionRefresh = false
            notifySubscriptionChanged()
        }
        // Sent on every resume, including a return from another screen or from the background.
        sendScreenAnalytics()
    }

    /**
     * A nullable message is passed to ToastBuilder unchanged.
     */
    fun showFailToast(message: String?) {
        if (fragmentIsAlive) {
            val toastBuilder = ToastBuilder(context)
            toastBuilder.setMessage(toastBuilder, message)
            toastBuilder.build().show(SToastType.ERROR)
        }
    }

    fun showInfoToast(message: String) {
        if (fragmentIsAlive) {
            val toastBuilder = ToastBuilder(context)
            toastBuilder.setMessage(toastBuilder, message)
            toastBuilder.build().show(SToastType.INFO)
        }
    }

    fun showSuccessToast(message: String?) {
        if (fragmentIsAlive) {
            val toastBuilder = ToastBuilder(context)
            toastBuilder.setMessage(toastBuilder, message)
            toastBuilder.build().show(SToastType.SUCCESS)
        }
    }

    fun showSuperMessage(messageId: Int, cancelable: Boolean, onActionClicked: () -> Unit) {
        // Shows nothing if the fragment is paused or no activity is attached; onActionClicked runs
        // when the view's retry action fires.
        if (fragmentIsAlive) {
            activity?.let {
                val view = SuperMessageView(it, messageId, cancelable, null)
                view.showDialog()
                view.actionCallback = object : SuperMessageView.ActionCallback {
                    override fun onRetryClick() {
                        onActionClicked()
                    }
                }
            }
        }
    }

    fun showWarningToast(message: String) {
        if (fragmentIsAlive) {
            val toastBuilder = ToastBuilder(context)
            toastBuilder.setMessage(toastBuilder, message)
            toastBuilder.build().show(SToastType.WARNING)
        }
    }

    /**
     * The Int overloads pass the number to ToastBuilder.setMessage as is; there is no Int version
     * of the info toast.
     */
    fun showFailToast(message: Int) {
        if (fragmentIsAlive) {
            val toastBuilder = ToastBuilder(context)
            toastBuilder.setMessage(toastBuilder, message)
            toastBuilder.build().show(SToastType.ERROR)
        }
    }

    fun showSuccessToast(message: Int) {
        if (fragmentIsAlive) {
            val toastBuilder = ToastBuilder(context)
            toastBuilder.setMessage(toastBuilder, message)
            toastBuilder.build().show(SToastType.SUCCESS)
        }
    }

    fun showWarningToast(message: Int) {
        if (fragmentIsAlive) {
            val toastBuilder = ToastBuilder(context)
            toastBuilder.setMessage(toastBuilder, message)
            toastBuilder.build().show(SToastType.WARNING)
        }
    }
}
