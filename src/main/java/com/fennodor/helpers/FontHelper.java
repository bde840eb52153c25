/*
 * Loads three typefaces from the app's assets on first request and keeps them in static fields, so
 * later calls return the cached object and ignore the context passed in.
 */
package com.fennodor.helpers;

import android.content.Context;
import android.graphics.Typeface;

public class FontHelper {
    public static Typeface mainFontTypeface;
    public static Typeface mainBoldTypeface;
    public static Typeface englishTypeface;


    public static Typeface mainFont(Context context){
        // A missing asset file makes createFromAsset throw, and the field stays null, so the next
        // call tries again.
        if (mainFontTypeface != null) return mainFontTypeface;
        mainFontTypeface = Typeface.createFromAsset(context.getAssets(),
          "IRANYekanRegular.ttf");
        return mainFontTypeface;

    }


    public static Typeface getMainBoldFont(Context context){
        if (mainBoldTypeface != null) return mainBoldTypeface;
        mainBoldTypeface = Typeface.createFromAsset(context.getAssets(),
          "IRANYekanBold.ttf");
        return mainBoldTypeface;
    }

    public static Typeface getEnglishFont(Context context){
        if (englishTypeface != null) return englishTypeface;

        englishTypeface = Typeface.createFromAsset(context.getAssets(),
          "ROBOTO-REGULAR.TTF");
        return englishTypeface;
    }

}
