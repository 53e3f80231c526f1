/*
 * Static helpers that turn dp and sp values into pixels for the current display, and pad time
 * values below ten with a leading zero.
 */
package com.dalsanor.withbiz.countdownview;

import android.content.Context;

/** Size conversions and two-digit time numbers. */
public final class Utils {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 1.5 dp at
        // density 3 gives 4.5 + 0.5, which is 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float sp2px(Context context, float spValue) {
        return spValue * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /** 5 gives "05", 12 gives "12". */
    public static String formatNum(int time) {
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    /**
     * The long overload takes hour totals that include folded days; values of 100 or more are
     * printed in full.
     */
    public static String formatNum(long time) {
        return time < 10 ? "0" + time : String.valueOf(time);
    }
}
