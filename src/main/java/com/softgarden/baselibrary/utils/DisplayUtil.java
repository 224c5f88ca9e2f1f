/*
 * Converts dp to device pixels.
 */
package com.softgarden.baselibrary.utils;

import android.content.Context;

public class DisplayUtil {

    /** dp to pixels on this device, rounded. */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds the result: 3 dp at density 1.5 is 4.5, which gives
        // 5.
        return (int) (dp * density + 0.5f);
    }
}
