/*
 * Stand-in for the Appsee analytics SDK (com.appsee), which is not served to this build. Only the
 * members the app calls are here, and they record nothing: no session is sent anywhere.
 */
package com.appsee;

public final class Appsee {

    private Appsee() {
    }

    /** Names the user of the recorded session; "-1" after logout. */
    public static void setUserId(String userId) {
    }
}
