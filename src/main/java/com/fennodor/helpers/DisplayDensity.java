/*
 * Chooses a size percentage from the screen-size bucket in the configuration and, for normal and
 * large screens, from the density in dpi, then shows a toast and returns the number. Small screens
 * give 20 and extra-large screens give 125, and a size bucket matching none of the four branches
 * keeps the starting 20.
 */
package com.fennodor.helpers;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.altezo.webservicehelpers.R;

public class DisplayDensity {


    public static int check(Activity activity){
        int densityDpi = activity.getResources().getDisplayMetrics().densityDpi;

        int smallSizePercent = 20;
        int normalSizePercent = 78;
        int largeSizePercent = 82;
        int xlargeSizePercent = 90;
        int xxlargeSizePercent = 96;
        int xxxxlagre = 125;

        // The starting value doubles as the result for an undefined or unlisted screen-size
        // bucket, since no branch runs then.
        int size = smallSizePercent;
        if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_SMALL) {
            size = smallSizePercent;
        }else  if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            // Normal screens mostly get 82; for example, a 320 dpi phone takes the XHIGH case and
            // returns 90, while TV, XXHIGH and XXXHIGH densities return 96.
            switch (densityDpi) {
                //120
                case DisplayMetrics.DENSITY_LOW:
                    size = largeSizePercent;
                    break;
                //160
                case DisplayMetrics.DENSITY_MEDIUM:
                    size = largeSizePercent;
                    break;
                //213
                case DisplayMetrics.DENSITY_TV:
                    size = xxlargeSizePercent;
                    break;
                //240
                case DisplayMetrics.DENSITY_HIGH:
                    size = largeSizePercent;
                    break;
                //320
                case DisplayMetrics.DENSITY_XHIGH:
                    size = xlargeSizePercent;
                    break;
                //480
                case DisplayMetrics.DENSITY_XXHIGH:
                    size = xxlargeSizePercent;
                    break;
                //640
                case DisplayMetrics.DENSITY_XXXHIGH:
                    size = xxlargeSizePercent;
                    break;
                // Densities without their own case, such as 420 or 560 dpi, fall here and get 82
                // even when they sit between two listed buckets.
                default:
                    size = largeSizePercent;
                    break;

            }
        }
        else  if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Large screens use their own pair of values: 78 for low to high density, and 125 for
            // TV, XHIGH and above; a 240 dpi tablet therefore returns 78, less than the 82 a
            // normal screen at that density gets.
            switch (densityDpi) {
                //120
                case DisplayMetrics.DENSITY_LOW:
                    size = normalSizePercent;
                    break;
                //160
                case DisplayMetrics.DENSITY_MEDIUM:
                    size = normalSizePercent;
                    break;
                //213
                case DisplayMetrics.DENSITY_TV:
                    size = xxxxlagre;
                    break;
                //240
                case DisplayMetrics.DENSITY_HIGH:
                    size = normalSizePercent;
                    break;
                //320
                case DisplayMetrics.DENSITY_XHIGH:
                    size = xxxxlagre;
                    break;
                //480
                case DisplayMetrics.DENSITY_XXHIGH:
                    size = xxxxlagre;
                    break;
                //640
                case DisplayMetrics.DENSITY_XXXHIGH:
                    size = xxxxlagre;
                    break;
                default:
                    size = normalSizePercent;
                    break;

            }
        }
        else if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            size = xxxxlagre;
        }

        // The toast appears on every call, so this must run where a toast can be shown, typically
        // the activity's UI thread.
        Toast.makeText(activity , activity.getResources().getString(R.string.screenDensity) , Toast.LENGTH_SHORT).show();
        return size;
    }
}
