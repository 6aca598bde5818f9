/*
 * Handles the positive button of the permission dialog. Each click builds an AspectJ join point,
 * wraps it with the listener and view in an ApplyClickClosure and hands it to ViewClickAspect's
 * around advice. If the advice proceeds, onClickAdvice takes the first request in the album that
 * is not yet enabled and opens the system screen or runtime prompt that grants it. One click acts
 * on at most one request, so several missing permissions need several clicks.
 */
package com.android.app.lib.fragment.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.android.app.aspect.ViewClickAspect;
import com.android.app.floating.permission.OverlayPermissions;
import com.android.app.lib.AppResources.StringRes;
import com.android.app.lib.app.LibApplication;
import com.android.app.lib.model.PermissionRequest;
import com.android.app.lib.model2.AlbumBean;
import com.android.app.lib.helper.SettingsOpener;
import com.app.android.util.ToastHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ApplyClickListener implements View.OnClickListener {

    /**
     * Static description of this onClick execution, built once in the static initializer and
     * shared by every instance; each click pairs it with this listener and the clicked view.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PermissionFragment.java", ApplyClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.app.lib.fragment.settings.PermissionFragment$2", "android.view.View", "v", "", "void"), 72);
    }

    final PermissionFragment fragment;
    final AlbumBean album;

    ApplyClickListener(PermissionFragment fragment, AlbumBean album) {
        this.fragment = fragment;
        this.album = album;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        // State order is listener, view, join point, matching the slots ApplyClickClosure.run
        // reads back; changing one side without the other breaks its casts.
        ProceedingJoinPoint proceedingJoinPoint = new ApplyClickClosure(new Object[]{this, v, joinPoint}).
                linkClosureAndJoinPoint(69648);
        // Whether and when onClickAdvice runs is left to the aspect.
        aspect.aroundOnClick(proceedingJoinPoint);
    }

    /**
     * Scans album.folders in list order and acts only on the first request whose enabled flag is
     * false. Flags are tested as background, floating, notice, manage storage, then a plain
     * runtime request, so a request with several flags set takes the first matching branch. An
     * empty list, or one where every request is enabled, does nothing.
     */
    static final void onClickAdvice(ApplyClickListener listener, View v, JoinPoint joinPoint) {
        for (PermissionRequest request : listener.album.folders) {
            if (!request.enabled) {
                if (request.background) {
                    ToastHelper.getInstance().show(StringRes.permission_toast_apply_background_permission);
                    OverlayPermissions.openPermissionEditor(listener.fragment.activity);
                } else if (request.floating) {
                    // The toast text is formatted with the app name as its argument; the notice
                    // branch below does the same.
                    ToastHelper.getInstance().show(LibApplication.instance.getResources().getString(StringRes.permission_toast_apply_floating_permission, LibApplication.instance.getResources().getString(StringRes.app_name)));
                    OverlayPermissions.requestOverlayPermission(listener.fragment.activity);
                } else if (request.notice) {
                    ToastHelper.getInstance().show(LibApplication.instance.getResources().getString(StringRes.permission_toast_apply_notice_permission, LibApplication.instance.getResources().getString(StringRes.app_name)));
                    SettingsOpener.openAppSettings(listener.fragment.activity, listener.fragment.activity.getPackageName());
                } else if (request.manageStorage) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:" + listener.fragment.activity.getPackageName());
                    intent.setData(uri);
                    // Launched from the fragment rather than the activity, so the result returns
                    // to the fragment under REQUEST_CODE.
                    listener.fragment.startActivityForResult(intent, PermissionFragment.REQUEST_CODE);
                } else {
                    ActivityCompat.requestPermissions(listener.fragment.activity, request.permissions.toArray(new String[0]), PermissionFragment.REQUEST_CODE);
                }
                // Ends the scan so a single click opens only one screen or prompt.
                break;
            }
        }
    }

}
