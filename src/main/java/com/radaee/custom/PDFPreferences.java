/*
 * Reads and writes the PDF viewer's settings in the app's default SharedPreferences, under the key
 * constants defined here. updateValue writes any of them, and each is/get helper reads one key
 * with its own default.
 */
package com.radaee.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PDFPreferences {

    /**
     * These strings are the stored keys. Renaming one leaves values saved under the old name
     * unread.
     */
    public static final String KEY_BRIGHTNESS_LEVEL="set_brightness_level_pdf";
    public static final String KEY_BRIGHTNESS_CTRL="set_brightness_pdf";
    public static final String KEY_NIGHT_MODE="KEY_NIGHT_MODE_pdf";
    public static final String KEY_NAV_VOL="nav_vol_pdf";
    public static final String KEY_VIEW_MODE="KEY_VIEW_MODE_pdf";


    /**
     * A null value removes the key. Long, String, Integer and Boolean values are stored with the
     * matching put. Any other type, such as Float, throws IllegalArgumentException before apply,
     * so nothing is written.
     */
    public static void updateValue(Context context, String key, Object value){
        SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor=preferences.edit();
        if(value==null){
            editor.remove(key);
        }else if(value instanceof Long){
            editor.putLong(key,(Long)value);
        }else if(value instanceof String){
            editor.putString(key,(String)value);
        }else if(value instanceof Integer){
            editor.putInt(key,(Integer)value);
        }else if(value instanceof Boolean){
            editor.putBoolean(key,(Boolean)value);
        }else{
            throw new IllegalArgumentException("Unsupported type: " + value.getClass().getSimpleName());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // with no result returned.
        editor.apply();
    }

    public static boolean isNightMode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_NIGHT_MODE,false);
    }

    public static boolean isBrightnessAuto(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_BRIGHTNESS_CTRL,false);
    }

    public static boolean isVolumeKeyNavEnabled(Context context) {
        // Defaults to true when unset, unlike the other boolean settings, which default to false.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_NAV_VOL,true);
    }

    public static int getViewMode(Context context) {
        // Returns 6 when no view mode has been saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_VIEW_MODE,6);
    }
}
