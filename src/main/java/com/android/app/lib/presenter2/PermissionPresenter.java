/*
 * Relays a permission decision to a remote listener. onCreate binds IPermissionResultListener from
 * the state token and keeps the AlbumBean extra. onGranted or onDenied forwards the outcome and
 * then closes the activity.
 */
package com.android.app.lib.presenter2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.app.lib.aidl.IPermissionResultListener;
import com.android.app.lib.model2.AlbumBean;
import com.android.app.lib.presenter.ListPresenter;
import com.android.app.lib.view.item.ActivityBaseView;

public class PermissionPresenter extends ListPresenter<ActivityBaseView> implements IPermissionResultListener {

    private static final int REQUEST_CODE = 0x123;
    private IPermissionResultListener confirmCallback;
    private AlbumBean source;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        // With no token, confirmCallback stays null and the outcome methods only finish the
        // activity.
        if (this.state.token != null) {
            confirmCallback = IPermissionResultListener.PermissionResultListenerStub.asInterface(this.state.token);
        }
        // The extra must be an AlbumBean or this cast throws.
        source = (AlbumBean) this.state.extra;

    }

    public AlbumBean getSource() {
        return source;
    }

    @Override
    public void onGranted() {
        if (confirmCallback != null) {
            try {
                confirmCallback.onGranted();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        finishActivity();
    }

    @Override
    public void onDenied() {
        if (confirmCallback != null) {
            try {
                confirmCallback.onDenied();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        finishActivity();
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

}
