package com.fennodor.helpers

import android.content.Context

/**
 * Each property and method reads or writes one key in the "fennodor" custom preference store
 * through PreferencesHelper, so values outlive the instance; the context may be null and is passed
 * on unchanged.
 */
class UserInfoManager(private val appContext: Context?) {
    val fennodorDeviceId: String
        get() = PreferencesHelper.getStrFromCustom(appContext, "fennodor", "FennodorDeviceId")
    var userName: String
        get() = PreferencesHelper.getStrFromCustom(appContext, "fennodor", "usernamev2")
        set(value) {
            PreferencesHelper.setStrToCustom(appContext, "fennodor", "usernamev2", value)
        }
    var password: String
        get() = PreferencesHelper.getStrFromCustom(appContext, "fennodor", "passwordv2")
        set(value) {
            PreferencesHelper.setStrToCustom(appContext, "fennodor", "passwordv2", value)
        }
    /**
     * Reads return -1 when no id is stored, and clearUserId writes that same -1, so -1 marks the
     * signed-out state.
     */
    var userId: Int
        get() = PreferencesHelper.getIntFromCustom(appContext, "fennodor", "user_idv2", -1)
        set(value) {
            PreferencesHelper.setIntToCustom(appContext, "fennodor", "user_idv2", value)
        }

    /**
     * Writes an empty string instead of deleting the key, which is what makes userIsLogin return
     * false afterwards.
     */
    fun clearToken() {
        PreferencesHelper.setStrToCustom(appContext, "fennodor", "user_device_token_key", "")
    }

    fun clearUserId() {
        PreferencesHelper.setIntToCustom(appContext, "fennodor", "user_idv2", -1)
    }

    fun clearUserName() {
        PreferencesHelper.setStrToCustom(appContext, "fennodor", "usernamev2", "")
    }

    /**
     * Resets token, user id, user name and password; the device id and the userInfo string are
     * left in place.
     */
    fun clearData() {
        clearToken()
        clearUserId()
        clearUserName()
        password = ""
    }

    fun saveFennodorDeviceId(id: String) {
        PreferencesHelper.setStrToCustom(appContext, "fennodor", "FennodorDeviceId", id)
    }

    fun saveToken(token: String) {
        PreferencesHelper.setStrToCustom(appContext, "fennodor", "user_device_token_key", token)
    }

    companion object {
        /**
         * Kept in memory on the companion only, so every instance shares it and it is not written
         * to preferences.
         */
        var userCredit: String = ""
        fun getToken(context: Context?): String {
            return PreferencesHelper.getStrFromCustom(context, "fennodor", "user_device_token_key")
        }

        /**
         * Login state depends only on the stored token: any non-empty token such as "abc" counts
         * as logged in, while the empty string left by clearToken does not.
         */
        fun userIsLogin(ctx: Context?): Boolean {
            return getToken(ctx).isNotEmpty()
        }

        fun setUserInfo(context: Context, userInfo: String) {
            PreferencesHelper.setStrToCustom(context, "fennodor", "userInfo", userInfo)
        }

        fun getUserInfo(context: Context): String {
            return PreferencesHelper.getStrFromCustom(context, "fennodor", "userInfo")
        }

        fun deleteUserInfo(context: Context) {
            PreferencesHelper.deleteStrCustom(context, "fennodor", "userInfo")
        }

        fun userStateWasChang(context: Context, src: String) {
            val isLogin = userIsLogin(context)
            val afterLoginDesire =
                PreferencesHelper.getStrFromCustom(context, "fennodor", "fg$src")
        }
    }
}
