/*
 * Converts dp to pixels by display density, rounded: 10 dp at 2.75 gives 28.
 */
package com.weldeno.f;

import android.content.Context;

public class DisplayUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
