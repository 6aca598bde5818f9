/*
 * Opens the floating-window permission screen for the calling app on devices whose vendor security
 * center offers one. buildSettingsIntents builds an ordered list of explicit intents naming
 * activities in three vendor packages. openFloatWindowSettings hands that list to
 * ActivityLauncher.findIntent and starts whatever intent comes back. isFloatWindowSupported defers
 * wholly to ActivityLauncher.isSupported, and no state is kept between calls.
 */
package com.android.app.lib.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.android.app.floating.permission.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowSettings {

    /**
     * Whether the FloatWindow permission feature can be supported.
     *
     * @return true if supported, false otherwise.
     */
    public static boolean isFloatWindowSupported(Context context) {
        // The answer comes entirely from ActivityLauncher; this class adds no check of its own.
        return ActivityLauncher.isSupported(context);
    }

    /**
     * Open the FloatWindow permission settings of the current app.
     */
    public static void openFloatWindowSettings(Context context) {
        Intent intent = ActivityLauncher.findIntent(context, buildSettingsIntents(context));
        // A null result means no intent was picked, and the call then does nothing.
        if (intent != null) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                // A failure to start the chosen activity is printed and swallowed, so callers get
                // no signal that the screen did not open.
                e.printStackTrace();
            }
        }
    }

    private static boolean canResolve(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // Only activities matched with the default-only flag count; an empty result list gives
        // false.
        List<ResolveInfo> appList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return appList.size() > 0;
    }

    private static List<Intent> buildSettingsIntents(Context context) {
        // Eleven candidates are added in a fixed order, grouped by vendor package, and that order
        // is the order in which they are offered to findIntent.
        List<Intent> list = new ArrayList<>();
        Intent intent = null;
        intent = new Intent();
        intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity");
        list.add(intent);

        // OPPO
        intent = new Intent();
        // Three of the eleven candidates, this one included, pass the caller's package name under
        // the packageName extra; the others carry no extras.
        intent.putExtra("packageName", context.getPackageName());
        intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity");
        list.add(intent);

        intent = new Intent();
        intent.setClassName("com.coloros.safecenter", "com.coloros.privacypermissionsentry.PermissionTopActivity");
        list.add(intent);

        // Color OS Settings
        intent = new Intent();
        intent.setClassName("com.color.safecenter", "com.color.safecenter.permission.floatwindow.FloatWindowListActivity");
        list.add(intent);

        intent = new Intent();
        intent.setClassName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity");
        list.add(intent);

        intent = new Intent();
        intent.setClassName("com.color.safecenter", "com.color.safecenter.permission.PermissionTopActivity");
        list.add(intent);

        intent = new Intent();
        intent.putExtra("packageName", context.getPackageName());
        intent.setClassName("com.color.safecenter", "com.color.safecenter.SecureSafeMainActivity");
        list.add(intent);

        // OPPO Settings
        intent = new Intent();
        intent.putExtra("packageName", context.getPackageName());
        intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.floatwindow.FloatWindowListActivity");
        list.add(intent);

        intent = new Intent();
        intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.PermissionTopActivity");
        list.add(intent);

        intent = new Intent();
        intent.setClassName("com.oppo.safe", "com.oppo.safe.SecureSafeMainActivity");
        list.add(intent);

        intent = new Intent();
        intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.PermissionAppListActivity");
        list.add(intent);

        return list;
    }
}
