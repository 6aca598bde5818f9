package com.app.android.util;

import android.content.res.Resources;

/**
 * Singleton that reads the status bar height from the platform's own dimension resource.
 */
public class SystemInsets {

    private static final SystemInsets instance = new SystemInsets();

    public static SystemInsets getInstance() {
        return instance;
    }

    public int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform lacks status_bar_height, and the height then
        // falls back to 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
