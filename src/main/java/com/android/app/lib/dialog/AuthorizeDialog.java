/*
 * Shows a non-cancelable list of permission requests, one row per request with a status icon, and
 * reports the combined result to a remote listener. onBindContent builds the rows and stores each
 * row binder on its request, and refreshPermissions later uses that binder to update the icon.
 * setPermissions and setCallback must therefore be called before the dialog is created, and
 * refreshPermissions must run only after the rows exist. The negative button forwards to its
 * listener without dismissing.
 */
package com.android.app.lib.dialog;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.android.app.lib.R;
import com.android.app.lib.aidl.IPermissionResultListener;
import com.android.app.lib.helper.Permissions;
import com.android.app.lib.helper.SettingsOpener;
import com.android.app.lib.model.PermissionRequest;
import com.android.app.floating.permission.OverlayPermissions;
import com.android.app.lib.binding.PermissionCheckBinder;
import com.android.app.lib.binding.PermissionItemBinder;

import java.util.List;

public class AuthorizeDialog extends BaseAlertDialog<PermissionCheckBinder> {

    private List<PermissionRequest> permissions ;

    private IPermissionResultListener callback;
    private String message;

    public AuthorizeDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    public void setPermissions(List<PermissionRequest> permissions) {
        this.permissions = permissions;
    }

    public void setCallback(IPermissionResultListener callback) {
        this.callback = callback;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    protected void onBindContent(View content) {


        if(!TextUtils.isEmpty(message)){
            binding.baseDesc.setText(message);
        }

        bindPositiveButton(R.id.dlg_two_btn_left);
        bindNegativeButton(R.id.dlg_two_btn_right);



        binding.buttons.leftButton.setText(R.string.dlg_authorize);

        int len = permissions.size() ;
        for (int i = 0 ; i < len; i ++){
            final PermissionItemBinder child = new PermissionItemBinder();
            child.create(inflater);
            PermissionRequest pr = permissions.get(i);
            // This stores the row binder on the request so refreshPermissions can reach its status
            // icon.
            pr.callback = child;

            child.titleText.setText(pr.title);
            // An empty description hides the text view, so setting the text afterwards has no
            // visible effect.
            if(TextUtils.isEmpty(pr.description)){
                child.descText.setVisibility(View.GONE);
            }
            child.descText.setText(pr.description);
            binding.contentLayout.addView(child.root);
        }

        // This is the first check, run without notify. If everything is already granted, onGranted
        // fires at once; otherwise nothing is reported yet.
        refreshPermissions(false);
    }


    /**
     * Re-checks every permission and reports to the callback when all are granted,
     * or when notify is set and some are missing.
     */
    public void refreshPermissions(boolean notify) {

        int len = permissions.size();
        boolean isAllGranted = true;
        for (int i = 0; i < len; i++) {

            PermissionRequest pr = permissions.get(i);

            boolean isGranted = true;

            // Only one check applies per request, chosen in the order background, floating,
            // notice, manageStorage, then runtime permissions. A request with several flags is
            // judged only by the first that is set. For example, background and notice both true
            // uses only the overlay op check.
            if(pr.background){
                isGranted &= OverlayPermissions.checkOverlayOp(context);
            }else if(pr.floating) {
                isGranted = OverlayPermissions.hasOverlayPermission(context);
            }else if(pr.notice) {
                isGranted &= SettingsOpener.isNotificationEnabled(context);
            }else if(pr.manageStorage) {
                isGranted &= Permissions.hasStorageAccess();
            }else {
                isGranted &= Permissions.hasPermission(getContext(), pr.permissions);
            }

            isAllGranted &= isGranted;
            // The result is recorded on the request and selects the row icon when the request is
            // granted.
            pr.enabled = isGranted;
            pr.callback.statusIcon.setSelected(isGranted);
        }

        // When some requests are missing and notify is false, nothing is reported.
        if (isAllGranted) {
            notifyGranted();
        }else if (notify) {
            notifyNotGranted();
        }
    }

    public void notifyGranted() {
        try {
            // A RemoteException from the listener is only logged. callback must be set before this
            // runs.
            callback.onGranted();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    public void notifyNotGranted() {
        try {
            callback.onDenied();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNegativeClick(View v) {
        // Unlike the base version, this does not dismiss. The dialog stays open unless the
        // negative listener closes it.
        if (negativeListener != null){
            negativeListener.onClick(v);
        }
    }
}
