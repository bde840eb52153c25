/*
 * Static helpers that read and write settings in three Android SharedPreferences stores: a file
 * chosen by name, a file with a fixed name, and the app's default store. Each write opens an
 * editor, makes one change and calls apply(), which updates the in-memory copy at once and saves
 * to disk in the background. Reads of named files catch any exception and return a fallback, while
 * reads of the default store catch nothing.
 */
package com.fennodor.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesHelper {

  /**
   * Opens the store with this file name, or creates it on first write; MODE_PRIVATE limits it to
   * this app. Every *Custom method addresses data by this file name plus a key.
   */
  public static SharedPreferences getCustomPreferences(Context context, String name) {
    return context.getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  public static SharedPreferences getMainPreferences(Context context) {
    // A fixed file name, separate from the named and default stores; no helper here reads or
    // writes it, so callers work on the returned object directly.
    return context.getSharedPreferences("fennodor", Context.MODE_PRIVATE);
  }

  public static void setStrToCustom(Context context, String preferenceName, String key, String value) {
    SharedPreferences.Editor editor = getCustomPreferences(context, preferenceName).edit();
    editor.putString(key, value);
    editor.apply();
  }

  public static void setIntToCustom(Context context, String preferenceName, String key, int value) {
    SharedPreferences.Editor editor = getCustomPreferences(context, preferenceName).edit();
    editor.putInt(key, value);
    editor.apply();
  }

  public static void setBooleanToCustom(Context context, String preferenceName, String key, boolean value) {
    SharedPreferences.Editor editor = getCustomPreferences(context, preferenceName).edit();
    editor.putBoolean(key, value);
    editor.apply();
  }

  /**
   * Gives "" both for an absent key and for a failed read, such as a ClassCastException when the
   * key holds a non-string, so a stored "" cannot be told apart from a missing key.
   */
  public static String getStrFromCustom(Context context, String preferenceName, String key) {
    try {
      SharedPreferences preferences = getCustomPreferences(context, preferenceName);
      return preferences.getString(key, "");
    } catch (Exception e) {
      return "";
    }
  }

  public static String getStrFromCustomWithDefault(Context context, String preferenceName, String key, String defVal) {
    try {
      SharedPreferences preferences = getCustomPreferences(context, preferenceName);
      return preferences.getString(key, defVal);
    } catch (Exception e) {
      // A failed read gives "", not defVal; only an absent key gives defVal.
      return "";
    }
  }

  public static int getIntFromCustom(Context context, String preferenceName, String key, int defValue) {
    try {
      SharedPreferences preferences = getCustomPreferences(context, preferenceName);
      return preferences.getInt(key, defValue);
    } catch (Exception e) {
      return defValue;
    }
  }

  public static boolean getBooleanFromCustom(Context context, String preferenceName, String key,
      boolean defValue) {
    try {
      SharedPreferences preferences = getCustomPreferences(context, preferenceName);
      return preferences.getBoolean(key, defValue);
    } catch (Exception e) {
      // Gives false on a failed read whatever defValue is, whereas getIntFromCustom falls back to
      // defValue.
      return false;
    }
  }

  public static void deleteStrCustom(Context context, String preferenceName, String key) {
    SharedPreferences.Editor editor = getCustomPreferences(context, preferenceName).edit();
    // remove drops the key whatever type its value has.
    editor.remove(key);
    editor.apply();
  }

  /**
   * This Function save string value to default shared preferences
   */
  public static void setStringPreferences(Context context, String key, String value) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putString(key, value);
    editor.apply();
  }

  /**
   * This Function save boolean value to default shared preferences
   */
  public static void setBooleanPreferences(Context context, String key, Boolean value) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    // putBoolean unboxes value, so a null Boolean throws NullPointerException and nothing is
    // written.
    editor.putBoolean(key, value);
    editor.apply();
  }


  /**
   * This Function save int value to default shared preferences
   */
  public static void setIntPreferences(Context context, String key, int value) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putInt(key, value);
    editor.apply();
  }

  public static int getIntPreferences(Context context, String key) {
    SharedPreferences pr = PreferenceManager.getDefaultSharedPreferences(context);
    // With a default of 0, a stored 0 and a missing key read the same.
    return pr.getInt(key, 0);
  }

  public static Boolean getBooleanPreferences(Context context, String key) {
    SharedPreferences pr = PreferenceManager.getDefaultSharedPreferences(context);
    return pr.getBoolean(key, false);
  }

  public static String getStringPreferences(Context context, String key, String defVal) {
    SharedPreferences pr = PreferenceManager.getDefaultSharedPreferences(context);
    return pr.getString(key, defVal);
  }

  public static String getStringPreferences(Context context, String key) {
    SharedPreferences pr = PreferenceManager.getDefaultSharedPreferences(context);
    return pr.getString(key, "");
  }

  public static void setValue(Context context, String key, Object value) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

    // A null value removes the key rather than storing null.
    if (value == null) {
      editor.remove(key);
    } else if (value instanceof Long) {
      editor.putLong(key, (Long) value);
    } else if (value instanceof String) {
      editor.putString(key, (String) value);
    } else if (value instanceof Integer) {
      editor.putInt(key, (Integer) value);
    } else if (value instanceof Boolean) {
      editor.putBoolean(key, (Boolean) value);
    } else {
      // Float, Double and any other type throw before apply(), so nothing changes; 1.5f fails with
      // "Unsupported type: Float".
      throw new IllegalArgumentException("Unsupported type: " + value.getClass().getSimpleName());
    }
    editor.apply();
  }
}
