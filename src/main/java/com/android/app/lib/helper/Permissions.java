/*
 * Static checks of whether the app holds runtime permissions, storage access and overlay access.
 * Below Android 6.0 (API 23), runtime permissions do not exist, so the per-permission checks
 * report them as granted. Most checks use the LibApplication instance rather than a passed
 * Context. getCheckPair and isStateValid delegate to the overlay, config and activity-stack
 * helpers.
 */
package com.android.app.lib.helper;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.android.app.floating.permission.OverlayPermissions;
import com.android.app.lib.app.LibApplication;
import com.android.app.lib.lifecycle.ActivityStack;
import com.android.app.lib.os.BuildProperties;
import com.android.app.lib.rom.ConfigFlags;
import com.app.android.util.ContextUtils;

import java.util.List;

public class Permissions {
    public static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // Context.checkSelfPermission exists only from API 23, which the guard above ensures.
        return (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean hasPermission(Context context, List<String> permissions) {
        // Same as hasAllPermissions; an empty list yields true.
        return hasAllPermissions(context, permissions);
    }

    public static boolean hasAllPermissions(Context context, List<String> permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        for (String permission : permissions) {
            // Stops at the first permission not granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public static boolean hasStorageAccess() {
        // Only when the app targets API 30 or higher and BuildProperties.isAndroid11OrLater() is
        // true does access depend on the all-files app-op; for example, an app targeting 29 on
        // Android 11 falls through to the WRITE_EXTERNAL_STORAGE check.
        if ((LibApplication.instance.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R) &&
                (BuildProperties.isAndroid11OrLater())) {
            AppOpsManager appOps = (AppOpsManager) LibApplication.instance.getSystemService(Context.APP_OPS_SERVICE);
            // Outside a binder call, Binder.getCallingUid() returns this process's own uid.
            int mode = appOps.checkOp(AppOpsManager.permissionToOp(Manifest.permission.MANAGE_EXTERNAL_STORAGE),
                    Binder.getCallingUid(), LibApplication.instance.getPackageName());

            // Any mode other than MODE_ALLOWED, MODE_DEFAULT included, counts as no access.
            return (mode == AppOpsManager.MODE_ALLOWED);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (LibApplication.instance.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)  {
                return false;
            }
        }

        return true;
    }

    public static boolean hasCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (LibApplication.instance.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)  {
                return false;
            }
        }

        return true;
    }

    public static boolean hasMicrophonePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (LibApplication.instance.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)  {
                return false;
            }
        }

        return true;
    }

    public static boolean hasLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (LibApplication.instance.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)  {
                return false;
            }
        }

        return true;
    }

    public static boolean hasVibratePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // VIBRATE is an install-time permission, so on API 23 and above this reflects the
            // manifest declaration.
            if (LibApplication.instance.checkSelfPermission(Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED)  {
                return false;
            }
        }

        return true;
    }

    public static Pair<Boolean, Boolean> getCheckPair(Context context) {
        // The second value is the overlay app-op check only when ConfigFlags enables it; otherwise
        // it is fixed at true, so callers treat that check as passed.
        if (ConfigFlags.checkOpEnabled()) {
            return new Pair<Boolean, Boolean>(OverlayPermissions.hasOverlayPermission(context),
                    OverlayPermissions.checkOverlayOp(context));
        } else {
            return new Pair<Boolean, Boolean>(OverlayPermissions.hasOverlayPermission(context), true);
        }
    }

    public static boolean isStateValid() {
        // True only when the context on top of ActivityStack is still alive.
        return ContextUtils.isAlive(ActivityStack.getInstance().getTopContext());
    }
}
