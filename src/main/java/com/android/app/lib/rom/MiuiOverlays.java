package com.android.app.lib.rom;

import android.content.Context;

import com.android.app.floating.permission.OverlayPermissions;

public class MiuiOverlays {

    // MIUI keeps the overlay switch in the same app op on every version
    public static boolean isGranted(Context context) {
        return LegacyOverlays.isGranted(context);
    }

    public static void openSettings(Context context) {
        OverlayPermissions.openPermissionEditor(context);
    }
}
