/*
 * Reads and writes the reader's settings in one private SharedPreferences file, each setting under
 * its own key with a default used until it is first saved. Setters write with apply(), so later
 * getters see the new value at once while the disk write happens in the background. Font names map
 * to typefaces through loadTypeface, and getFontFamily keeps each built family per instance. The
 * static helpers give a timestamp string and heap-use fractions and need no instance.
 */
package net.nightwhistler.pageturner;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.fennodor.reader.EReaderFontResource;

import net.nightwhistler.htmlspanner.FontFamily;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Reader settings (text size, line spacing, colour theme, fonts, brightness, volume-key paging),
 * kept in SharedPreferences.
 */
public class Configuration {

    public enum ColourProfile { DAY, NIGHT, SEPIA, GRAY }

    private static final String PREFS_NAME = "reader_configuration";

    private static final String KEY_TEXT_SIZE = "text_size";
    private static final String KEY_LINE_SPACING = "line_spacing";
    private static final String KEY_COLOUR_PROFILE = "colour_profile";
    private static final String KEY_BRIGHTNESS = "brightness";
    private static final String KEY_BRIGHTNESS_AUTO = "brightness_auto";
    private static final String KEY_VOLUME_NAV = "volume_key_nav";
    private static final String KEY_FONT_RTL = "font_face_rtl";
    private static final String KEY_FONT_LTR = "font_face_ltr";
    private static final String KEY_LAST_READ_TITLE = "last_read_title";

    private static final String DEFAULT_RTL_FONT = "irserif";
    private static final String DEFAULT_LTR_FONT = "times";

    private final Context context;
    private final SharedPreferences prefs;
    private final Map<String, FontFamily> fontCache = new HashMap<>();

    public Configuration(Context context) {
        // The application context is kept when there is one, so holding this object does not keep
        // the calling activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The current local date and time, as sent with annotations. */
    public static String currentDateTime() {
        // Locale.ENGLISH keeps ASCII digits in the output whatever the device locale; a new
        // formatter is made each call, so none is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** Fraction (0..1) of the VM's maximum heap that is in use. */
    public static double getMemoryUsage() {
        Runtime runtime = Runtime.getRuntime();
        // Used memory is what the heap has claimed minus what is free in it; for example 100 MB
        // total and 20 MB free against a 256 MB maximum gives 80 / 256 = 0.3125.
        long used = runtime.totalMemory() - runtime.freeMemory();
        return (double) used / (double) runtime.maxMemory();
    }

    /**
     * Fraction (0..1) of the heap used by bitmaps. Bitmap pixels live on the Java heap since
     * Android 3.0, so this is the heap fraction minus what is still free to allocate.
     */
    public static double getBitmapMemoryUsage() {
        Runtime runtime = Runtime.getRuntime();
        long max = runtime.maxMemory();
        // With the same numbers, available is 256 - 80 = 176 and the result is 1 - 176 / 256 =
        // 0.3125, the same value getMemoryUsage gives.
        long available = max - (runtime.totalMemory() - runtime.freeMemory());
        return 1.0 - ((double) available / (double) max);
    }

    public int getTextSize() {
        // 22 is returned until a size is saved.
        return prefs.getInt(KEY_TEXT_SIZE, 22);
    }

    public void setTextSize(int textSize) {
        prefs.edit().putInt(KEY_TEXT_SIZE, textSize).apply();
    }

    public int getLineSpacing() {
        return prefs.getInt(KEY_LINE_SPACING, 22);
    }

    public void setLineSpace(int lineSpacing) {
        prefs.edit().putInt(KEY_LINE_SPACING, lineSpacing).apply();
    }

    public ColourProfile getColourProfile() {
        // A stored name that is no longer a ColourProfile constant falls back to SEPIA, as does a
        // missing key.
        String name = prefs.getString(KEY_COLOUR_PROFILE, ColourProfile.SEPIA.name());
        try {
            return ColourProfile.valueOf(name);
        } catch (IllegalArgumentException e) {
            return ColourProfile.SEPIA;
        }
    }

    public void setColourProfile(ColourProfile profile) {
        prefs.edit().putString(KEY_COLOUR_PROFILE, profile.name()).apply();
    }

    /** Screen brightness as a percentage, 0..100. */
    public int getBrightness() {
        // 50 until a value is saved; the setter stores whatever it is given without clamping.
        return prefs.getInt(KEY_BRIGHTNESS, 50);
    }

    public void setBrightness(int brightness) {
        prefs.edit().putInt(KEY_BRIGHTNESS, brightness).apply();
    }

    public boolean isBrightnessAuto() {
        // Automatic brightness is on until turned off.
        return prefs.getBoolean(KEY_BRIGHTNESS_AUTO, true);
    }

    public void setBrightnessAutoControl(boolean auto) {
        prefs.edit().putBoolean(KEY_BRIGHTNESS_AUTO, auto).apply();
    }

    public boolean isVolumeKeyNavEnabled() {
        return prefs.getBoolean(KEY_VOLUME_NAV, false);
    }

    public void setVolumeKeyNavEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_VOLUME_NAV, enabled).apply();
    }

    public String getLastReadTitle() {
        return prefs.getString(KEY_LAST_READ_TITLE, "");
    }

    public void setLastReadTitle(String title) {
        prefs.edit().putString(KEY_LAST_READ_TITLE, title).apply();
    }

    /** Stores the chosen font face name for right-to-left or left-to-right books. */
    public void putFontFace(boolean rtl, String fontName) {
        // Right-to-left and left-to-right books keep separate font choices under two keys.
        prefs.edit().putString(rtl ? KEY_FONT_RTL : KEY_FONT_LTR, fontName).apply();
    }

    /** The chosen font family for right-to-left or left-to-right books. */
    public FontFamily getDefaultFontFamily(boolean rtl) {
        // With nothing stored, right-to-left books get irserif and others times.
        String name = prefs.getString(rtl ? KEY_FONT_RTL : KEY_FONT_LTR,
                rtl ? DEFAULT_RTL_FONT : DEFAULT_LTR_FONT);
        return getFontFamily(name);
    }

    private FontFamily getFontFamily(String name) {
        // Each name builds its FontFamily once per Configuration; later calls return that same
        // object.
        FontFamily cached = fontCache.get(name);
        if (cached != null) {
            return cached;
        }
        // Always the normal style; the style argument of loadTypeface only changes the two
        // Typeface.create fallbacks.
        FontFamily family = new FontFamily(name, loadTypeface(name, Typeface.NORMAL));
        fontCache.put(name, family);
        return family;
    }

    private Typeface loadTypeface(String name, int style) {
        // Names other than the listed ones get the platform default typeface.
        switch (name) {
            case "irserif": return EReaderFontResource.font_irserif(context);
            case "iran": return EReaderFontResource.font_iran(context);
            case "nazanin": return EReaderFontResource.font_nazanin(context);
            case "adobeArabic": return EReaderFontResource.adobeArabic(context);
            case "zar": return EReaderFontResource.fontBZar(context);
            case "mitra": return EReaderFontResource.fontMitra(context);
            case "serif": return EReaderFontResource.font_serif(context);
            case "verdana": return EReaderFontResource.verdana(context);
            case "times": return Typeface.create(Typeface.SERIF, style);
            default: return Typeface.create(Typeface.DEFAULT, style);
        }
    }
}
