package com.android.app.floating.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

public class ActivityLauncher {

    // the float window lists of FloatWindowSettings are the OPPO / ColorOS security centres
    public static boolean isSupported(Context context) {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * The first of the intents that an activity answers, else null.
     */
    public static Intent findIntent(Context context, List<Intent> intents) {
        PackageManager packageManager = context.getPackageManager();
        for (Intent intent : intents) {
            if (!packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                return intent;
            }
        }
        return null;
    }
}
