/*
 * Static checks and settings shortcuts for the permission to draw over other apps, branching by
 * Android version and device ROM. On Android 6.0 and above, the platform Settings API decides,
 * except that MIUI devices are routed to MiuiOverlays in the has and request methods. On Android
 * 5.1 devices flagged by ConfigFlags.isLegacyDevice, LegacyOverlays decides. Two reflective
 * helpers query hidden platform methods and return false whenever the call fails.
 */
package com.android.app.floating.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;

import com.android.app.lib.rom.ConfigFlags;
import com.android.app.lib.rom.LegacyOverlays;
import com.android.app.lib.rom.MiuiOverlays;

import java.lang.reflect.Method;

public class OverlayPermissions {
    /**
     * Android 6.0 and above answer through Settings. Older versions other than flagged 5.1 devices
     * report false here.
     */
    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(context)) return true;
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 && ConfigFlags.isLegacyDevice()) {
                return LegacyOverlays.isGranted(context);
            }
        }
        return false;
    }

    /**
     * Looks up the hidden Settings method by reflection and queries it with this app's uid and
     * package. The boxed result is read back through toString, and any failure gives false.
     */
    public static boolean isOverlayAllowedByOps(Context context) {
        try {
            Class classSettings = Class.forName("android.provider.Settings");
            Method method = classSettings.getDeclaredMethod("isCallingPackageAllowedToDrawOverlays", Context.class, int.class, String.class, boolean.class);
            Object object = method.invoke(null, context, Process.myUid(), context.getPackageName(), false);
            return Boolean.parseBoolean(object.toString());
        } catch (ClassNotFoundException e) {
            //ignore
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Unlike canDrawOverlays, this routes MIUI on 6.0+ to MiuiOverlays and reports unflagged
     * pre-6.0 devices as granted.
     */
    public static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ConfigFlags.isMiui()) {
                return MiuiOverlays.isGranted(context);
            }
            return Settings.canDrawOverlays(context);
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 && ConfigFlags.isLegacyDevice()) {
            return LegacyOverlays.isGranted(context);
        }
        return true;
    }


    public static void requestOverlayPermission(Context context) {
        // Any launch failure, such as no activity handling the intent, is swallowed, so the caller
        // gets no signal either way.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ConfigFlags.isMiui()) {
                    MiuiOverlays.openSettings(context);
                    return;
                }
                Intent intent = new Intent();
                intent.setAction("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                // The package URI opens the overlay screen for this app rather than the list of
                // all apps.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
                return;
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 && ConfigFlags.isLegacyDevice()) {
                LegacyOverlays.openSettings(context);
            }
        } catch (Exception error) {
        }
    }


    public static boolean checkOverlayOp(Context context) {
        AppOpsManager opsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

        try {
            Class clazz = opsManager.getClass();
            Method invokeMethod = clazz.getMethod("checkOpNoThrow", new Class[]{int.class, int.class, String.class});
            // Calls checkOpNoThrow reflectively with a fixed op code, the calling uid and this
            // package. Only MODE_ALLOWED counts as granted; reflection or cast failures are logged
            // and give false.
            int mode = (Integer) invokeMethod.invoke(opsManager, new Object[]{10021, Binder.getCallingUid(), context.getPackageName()});
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            Log.e("TAG", "not support", e);
        }
        return false;
    }

    public static void openPermissionEditor(Context context) {
        Intent intent = new Intent();
        // Opens the MIUI app permission editor, which the extra points at this package. A failed
        // launch is printed rather than thrown.
        intent.setAction("miui.intent.action.APP_PERM_EDITOR");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("extra_pkgname", context.getPackageName());
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
