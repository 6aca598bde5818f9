/*
 * Reports whether the device runs API level 30 (Android 11, R) or higher.
 */
package com.android.app.lib.os;

import android.os.Build;

public class BuildProperties {

    public static boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
