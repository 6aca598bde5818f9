/*
 * Checks the directory a user picked in the storage access framework picker and reports a grant or
 * denial to a remote listener. onActivityResult accepts a result only if its tree uri lies under
 * ExternalStorage.treeRootUriString and its decoded path starts with the ShareOptions description.
 * It then persists the uri permission and calls onGranted; otherwise it calls onDenied. Both
 * outcomes finish the activity.
 */
package com.android.app.lib.presenter2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import com.android.app.lib.aidl.IPermissionResultListener;
import com.android.app.lib.document.ExternalStorage;
import com.android.app.lib.model2.ShareOptions;
import com.android.app.lib.presenter.ListPresenter;
import com.android.app.lib.view.item.FragmentView;

import java.net.URLDecoder;

public class SafPermissionPresenter extends ListPresenter<FragmentView> implements IPermissionResultListener {

    IPermissionResultListener callback;

    ShareOptions uriConfig;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        if (this.state.token != null) {
            callback = IPermissionResultListener.PermissionResultListenerStub.asInterface(this.state.token);
        }
        // The extra must be a ShareOptions; its description is the required path prefix.
        uriConfig = (ShareOptions) this.state.extra;
    }

    @Override
    public void onGranted() {
        try {
            // If no token was passed, callback is null and the exception is caught here, so the
            // activity still finishes.
            callback.onGranted();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finishActivity();
    }

    @Override
    public void onDenied() {
        try {
            callback.onDenied();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finishActivity();
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    public ShareOptions getUriConfig() {
        return (ShareOptions) state.extra;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (data == null) {
                onDenied();
                return;
            }

            Uri uri = data.getData();
            if (uri == null) {
                onDenied();
                return;
            }
            String uriString = uri.toString();
            if (uriString.startsWith(ExternalStorage.treeRootUriString)) {
                // The rest of the uri is percent-decoded, so a remainder of Download%2Fdocs
                // becomes Download/docs and passes when the description is Download.
                String location = URLDecoder.decode(uriString.substring(ExternalStorage.treeRootUriString.length()));
                if (location.startsWith(uriConfig.description)) {
                    // Only the read and write grant bits returned with the result are kept, since
                    // those are the ones takePersistableUriPermission accepts.
                    final int takeFlags = data.getFlags()
                            & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    activity.getContentResolver().takePersistableUriPermission(uri, takeFlags);
                    onGranted();

                } else {
                    onDenied();
                }
            } else {
                onDenied();
            }
        } catch (Exception e) {
            // Any failure, including a rejected persist call, ends as a denial.
            e.printStackTrace();
            onDenied();
        }
    }
}
