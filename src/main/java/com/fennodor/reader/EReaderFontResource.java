/*
 * Loads typefaces from the app's assets on first request and keeps each one in a public static
 * field, so later calls return the same Typeface object whatever Context is passed. Each getter
 * follows the same pattern: check its field for null, create the typeface from a fixed asset file
 * name, then return the cached field. The Context is only used to reach the AssetManager on that
 * first load.
 */
package com.fennodor.reader;

import android.content.Context;
import android.graphics.Typeface;

public class EReaderFontResource {

    /**
     * Each field is null until its getter first succeeds, and is never cleared by this class.
     */
    public static Typeface _arialRounded;
    public static Typeface _font_adobeArabic;
    public static Typeface _font_BZar;
    public static Typeface _font_iran;
    public static Typeface _font_irserif;
    public static Typeface _font_Mitra;
    public static Typeface _font_nazanin;
    public static Typeface _font_serif;
    public static Typeface _verdana;

    public static Typeface arialRounded(Context paramContext) {

        if (_arialRounded == null) {
            // createFromAsset throws if the asset cannot be found, so the field stays null and the
            // next call tries to load it again.
            _arialRounded = Typeface.createFromAsset(paramContext.getAssets(), "ARLRDBD.TTF");
        }

        return _arialRounded;
    }

    public static Typeface adobeArabic(Context paramContext) {

        if (_font_adobeArabic == null) {
            _font_adobeArabic = Typeface.createFromAsset(paramContext.getAssets(), "AdobeArabic_Regular.otf");
        }

        return _font_adobeArabic;
    }

    public static Typeface fontBZar(Context paramContext) {

        if (_font_BZar == null) {
            _font_BZar = Typeface.createFromAsset(paramContext.getAssets(), "BZar.ttf");
        }

        return _font_BZar;
    }

    public static Typeface fontMitra(Context paramContext) {

        if (_font_Mitra == null) {
            _font_Mitra = Typeface.createFromAsset(paramContext.getAssets(), "Far_Mitra.ttf");
        }

        return _font_Mitra;
    }

    public static Typeface font_iran(Context paramContext) {

        if (_font_iran == null) {
            // The asset read here is Badr.ttf, cached under _font_iran.
            _font_iran = Typeface.createFromAsset(paramContext.getAssets(), "Badr.ttf");
        }

        return _font_iran;
    }

    public static Typeface font_irserif(Context paramContext) {

        if (_font_irserif == null) {
            _font_irserif = Typeface.createFromAsset(paramContext.getAssets(), "irsansbold.ttf");
        }

        return _font_irserif;
    }

    public static Typeface font_nazanin(Context paramContext) {

        if (_font_nazanin == null) {
            _font_nazanin = Typeface.createFromAsset(paramContext.getAssets(), "Nazanintar.ttf");
        }

        return _font_nazanin;
    }

    public static Typeface font_serif(Context paramContext) {

        // This returns the platform's built-in serif face, so no asset is read and _font_serif is
        // never set.
        return Typeface.SERIF;
    }

    public static Typeface verdana(Context paramContext) {

        if (_verdana == null) {
            _verdana = Typeface.createFromAsset(paramContext.getAssets(), "verdana.ttf");
        }

        return _verdana;
    }
}
