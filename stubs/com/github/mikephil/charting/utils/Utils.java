// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart is not served), written for this app:
// only the members the app calls.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public abstract class Utils {

    public static float convertDpToPixel(float dp) {
        // Uses the system display density, where MPAndroidChart uses the metrics that Utils.init
        // was given.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
