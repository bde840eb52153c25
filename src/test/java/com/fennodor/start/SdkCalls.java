/*
 * Robolectric shadows that swap the Firebase Analytics logEvent call and the Adjust trackEvent
 * call for appends to one shared list of strings. Tests read that list to check what the program
 * reported. The list is static and nothing here clears it, so a test that reads it clears it
 * first.
 */
package com.fennodor.start;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * The calls the program makes into the analytics SDKs, whose servers are outside services here:
 * each Firebase Analytics event (name and parameters) and Adjust event (token, revenue, currency)
 * is recorded where the program hands it to the SDK. robolectric.properties puts these shadows in
 * every test, so every test runs in the same sandbox as the backend stand-in it starts.
 */
public final class SdkCalls {

    /**
     * One entry per call, either "firebase <name> <params>" or "adjust <token> <revenue>
     * <currency>"; the list is synchronized so that appends from several threads do not
     * interleave.
     */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Implements(value = FirebaseAnalytics.class, isInAndroidSdk = false)
    public static class Analytics {
        @Implementation
        protected void logEvent(String name, Bundle params) {
            // A TreeMap sorts the keys, so the string is the same whatever order the Bundle holds
            // them in, for example {deviceId=…, tokenId=…, userId=…}.
            TreeMap<String, Object> values = new TreeMap<>();
            for (String key : params == null ? Collections.<String>emptySet() : params.keySet()) {
                values.put(key, params.get(key));
            }
            events.add("firebase " + name + " " + values);
        }
    }

    @Implements(value = Adjust.class, isInAndroidSdk = false)
    public static class AdjustEvents {
        @Implementation
        protected static void trackEvent(AdjustEvent event) {
            // The private fields are read by reflection; unset revenue and currency print as null.
            events.add("adjust " + ReflectionHelpers.getField(event, "eventToken") + " "
                    + ReflectionHelpers.getField(event, "revenue") + " " + ReflectionHelpers.getField(event, "currency"));
        }
    }
}
