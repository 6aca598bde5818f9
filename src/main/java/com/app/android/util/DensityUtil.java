package com.app.android.util;

import android.content.res.Resources;

/**
 * Screen-metric helpers based on Resources.getSystem().
 */
public class DensityUtil {

    public static int dpToPx(float dp) {
        // Adding 0.5f rounds to the nearest pixel: 1.3 dp at density 2.0 gives 2.6 + 0.5 = 3.1, so
        // 3 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
