package com.android.app.lib.rom;

import android.os.Build;

import app.reflect.core.BuildChecks;

public class ConfigFlags {

    /**
     * Whether the ROM gates background pop-ups behind its own app op (checked by OverlayPermissions.checkOverlayOp).
     */
    public static boolean checkOpEnabled() {
        return isMiui();
    }

    /**
     * Whether overlays are governed by the system-alert-window app op rather than the M+ settings switch.
     */
    public static boolean isLegacyDevice() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    public static boolean isMiui() {
        return BuildChecks.isMiui();
    }
}
