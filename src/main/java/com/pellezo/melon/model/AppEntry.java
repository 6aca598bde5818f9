/*
 * Describes an installed app, with static helpers that load its icon and label from PackageManager
 * without letting loading errors escape.
 */
package com.pellezo.melon.model;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

public class AppEntry {

    public String packageName;
    public String summary;
    public int flags;

    public Drawable icon;
    public CharSequence label;

    /**
     * Tries the app icon first and then its logo, ignoring exceptions from either, so the result
     * may be null.
     */
    public static Drawable loadIcon(PackageManager pm, ApplicationInfo info) {
        Drawable icon = null;
        try {
            icon = info.loadIcon(pm);
        } catch (Exception e) {

        }
        try {
            if (icon == null)
                icon = info.loadLogo(pm);
        } catch (Exception e) {

        }
        return icon;
    }

    public static CharSequence loadLabel(PackageManager pm, ApplicationInfo info) {
        CharSequence label = null;
        try {
            label = info.loadLabel(pm);
        } catch (Exception e) {

        }
        // A label that is empty or failed to load falls back to the package name.
        if (TextUtils.isEmpty(label)) {
            label = info.packageName;
        }

        return label;
    }
}
