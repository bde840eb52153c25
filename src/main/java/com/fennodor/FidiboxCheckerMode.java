/*
 * Keeps box settings in preferences through PreferencesHelper. The mode flag and the availability
 * flag are booleans filed under BOX_MODE_PREF_KEY, each with its own key, while the token goes
 * through the plain string preference calls under BOX_TOKEN_KEY. Each setter and its getter use
 * the same keys, and both boolean getters answer false until a value has been set.
 */
package com.fennodor;

import android.content.Context;

import com.fennodor.helpers.PreferencesHelper;

public class FidiboxCheckerMode {

    public static final String BOX_MODE_KEY = "isPlusMode";
    public static final String BOX_TOKEN_KEY = "box_token";
    public static final String BOX_AVAILABLE_KEY = "box_available";
    public static final String BOX_MODE_PREF_KEY = "plus_mode";

    public static void setIsBoxMode(Context context, boolean enaled){
        PreferencesHelper.setBooleanToCustom(context , BOX_MODE_PREF_KEY , BOX_MODE_KEY , enaled);
    }

    public static boolean getIsBoxMode(Context context){
        return PreferencesHelper.getBooleanFromCustom(context , BOX_MODE_PREF_KEY , BOX_MODE_KEY , false);
    }

    public static void setFidiBoxToken(Context context , String token) { PreferencesHelper.setStringPreferences(context , BOX_TOKEN_KEY , token);}

    public static String getFidiBoxToken(Context context) { return PreferencesHelper.getStringPreferences(context , BOX_TOKEN_KEY);}

    public static void setBoxAvailable(Context context , boolean value) { PreferencesHelper.setBooleanToCustom(context , BOX_MODE_PREF_KEY , BOX_AVAILABLE_KEY , value);}

    public static boolean getBoxAvailable(Context context) { return PreferencesHelper.getBooleanFromCustom(context , BOX_MODE_PREF_KEY , BOX_AVAILABLE_KEY , false); }

}
