package com.fennodor;

import android.content.Context;
import android.os.Bundle;

import com.fennodor.helpers.UserInfoManager;
import com.google.firebase.analytics.FirebaseAnalytics;

public
class CoreAnalyticsHandler {

    /**
     * Thin alias kept so callers of either name send the same event.
     */
    public static void sendEventToAnalytics( Context context,  String eventName) {
        logAnalyticsEvent(context, eventName);
    }
    /**
     * Every event carries the user id and device id as parameters. The user id is also set as a
     * user-level property. The session token is never sent.
     */
    public static void logAnalyticsEvent(Context context, String eventName) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle parameter = new Bundle();

        parameter.putInt("userId", new UserInfoManager(context).getUserId());
        parameter.putString("deviceId", new UserInfoManager(context).getFennodorDeviceId());
        // A failure while setting user properties is printed and skipped, so the event below is
        // still logged.
        try {
            firebaseAnalytics.setUserId(String.valueOf(new UserInfoManager(context).getUserId()));
            firebaseAnalytics.setUserProperty( "userId",String.valueOf(new UserInfoManager(context).getUserId()));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        firebaseAnalytics.logEvent(eventName , parameter);

    }
}
