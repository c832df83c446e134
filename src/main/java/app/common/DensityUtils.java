/*
 * Converts dp to pixels using the display density, so 8dp becomes 16px at density 2.0.
 */
package app.common;

import android.content.Context;

public class DensityUtils {

    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
