/*
 * Keeps plus-mode values in two preference stores. The timeout and download limit go to the custom
 * store named by BOX_MODE_PREF_KEY through PreferencesHelper, and a single book password goes to
 * its own private file, written directly. Constructing an instance seeds the download limit once.
 * All reads and writes are static and work without an instance, since the getters fall back to the
 * same default. Every method accepts a null context and then returns a default or does nothing.
 */
package fennodor.com.fidiboxmodule;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennodor.FidiboxCheckerMode;
import com.fennodor.helpers.PreferencesHelper;

/**
 * Stored plus (box) mode settings: the remaining plus-mode time, the most plus books that may be
 * kept, and the password of the plus book being opened. Reads with a null context give the
 * defaults, and writes with a null context are skipped.
 */
public class FidiboxConfig {

    public static final String BOX_TIME_OUT_KEY = "box_time_out";
    public static final String BOX_DOWNLOAD_LIMIT_KEY = "box_download_limit";
    /** Plus books that may be stored at once unless another limit has been stored. */
    public static final int DEFAULT_BOX_DOWNLOAD_LIMIT = 10;

    /** The plus book password is kept in its own file, one book at a time. */
    public static final String BOX_PASSWORD_PREF_KEY = "plus_mode_password";
    private static final String PASSWORD_MODE_KEY = "plus";
    private static final String PASSWORD_BOOK_KEY = "bookId";
    private static final String PASSWORD_KEY = "pass";

    /**
     * Makes sure the plus settings exist: the download limit is stored with its default when none
     * has been stored yet.
     */
    public FidiboxConfig(Context context) {
        // With a null context the object is still built, but nothing is seeded.
        if (context == null)
            return;
        SharedPreferences preferences = PreferencesHelper.getCustomPreferences(context, FidiboxCheckerMode.BOX_MODE_PREF_KEY);
        // contains is checked rather than the stored value, so a stored limit, even one equal to
        // the default, is never overwritten.
        if (!preferences.contains(BOX_DOWNLOAD_LIMIT_KEY)) {
            PreferencesHelper.setIntToCustom(context, FidiboxCheckerMode.BOX_MODE_PREF_KEY, BOX_DOWNLOAD_LIMIT_KEY, DEFAULT_BOX_DOWNLOAD_LIMIT);
        }
    }

    /**
     * The remaining plus-mode time as stored by the last setBoxModeTimeOut; 0 when none.
     */
    public static int getBoxModeTimeOut(Context context) {
        // 0 is both the no-context answer and the value stored when the box time is over.
        if (context == null)
            return 0;
        return PreferencesHelper.getIntFromCustom(context, FidiboxCheckerMode.BOX_MODE_PREF_KEY, BOX_TIME_OUT_KEY, 0);
    }

    public static void setBoxModeTimeOut(Context context, int timeOut) {
        if (context == null)
            return;
        PreferencesHelper.setIntToCustom(context, FidiboxCheckerMode.BOX_MODE_PREF_KEY, BOX_TIME_OUT_KEY, timeOut);
    }

    /**
     * How many plus books may be stored at once.
     */
    public static int getBoxDownloadLimit(Context context) {
        if (context == null)
            return DEFAULT_BOX_DOWNLOAD_LIMIT;
        // Falls back to the default when the constructor never ran, so callers need not create an
        // instance first.
        return PreferencesHelper.getIntFromCustom(context, FidiboxCheckerMode.BOX_MODE_PREF_KEY, BOX_DOWNLOAD_LIMIT_KEY, DEFAULT_BOX_DOWNLOAD_LIMIT);
    }

    /**
     * Overwrites the single stored entry, so only one bookId and pass pair is kept at a time.
     * Storing plus=false with empty values, as done when plus mode ends, leaves no usable password.
     */
    public static void setBoxBookPassword(Context context, boolean plus, String bookId, String pass) {
        if (context == null)
            return;
        // A file of its own, apart from the BOX_MODE_PREF_KEY settings.
        SharedPreferences.Editor editor = context.getSharedPreferences(BOX_PASSWORD_PREF_KEY, Context.MODE_PRIVATE).edit();
        editor.putBoolean(PASSWORD_MODE_KEY, plus);
        editor.putString(PASSWORD_BOOK_KEY, bookId);
        editor.putString(PASSWORD_KEY, pass);
        // apply writes to disk in the background, but a read right after it already sees the new
        // values through the in-memory preferences.
        editor.apply();
    }

    /**
     * The stored password when it was stored in plus mode for this very book, otherwise "".
     */
    public static String getPlusBookPassword(Context context, String bookId) {
        if (context == null || bookId == null)
            return "";
        SharedPreferences preferences = context.getSharedPreferences(BOX_PASSWORD_PREF_KEY, Context.MODE_PRIVATE);
        // All three checks must pass. With plus=true, bookId "12" and pass "x" stored, asking for
        // "12" gives "x" and asking for "13" gives "", while plus=false gives "" for any book.
        if (!preferences.getBoolean(PASSWORD_MODE_KEY, false))
            return "";
        if (!bookId.equals(preferences.getString(PASSWORD_BOOK_KEY, "")))
            return "";
        String pass = preferences.getString(PASSWORD_KEY, "");
        return pass == null ? "" : pass;
    }
}
