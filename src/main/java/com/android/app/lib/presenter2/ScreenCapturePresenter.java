/*
 * Forwards the outcome of a screen-capture consent request to a remote
 * IMediaProjectionResultListener bound from the state token. onActivityResult maps the result to
 * onResult or onCancel. Each of these notifies the listener if one is bound and then closes the
 * activity.
 */
package com.android.app.lib.presenter2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.app.lib.aidl.IMediaProjectionResultListener;
import com.android.app.lib.presenter.ListPresenter;
import com.android.app.lib.view.item.DialogView;

public class ScreenCapturePresenter extends ListPresenter<DialogView> implements IMediaProjectionResultListener {

    private static final String TAG = ScreenCapturePresenter.class.getSimpleName();

    private IMediaProjectionResultListener confirmCallback;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        if (this.state.token != null) {
            confirmCallback = IMediaProjectionResultListener.MediaProjectionResultListenerStub.asInterface(this.state.token);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than RESULT_OK, and an OK result with no data intent, both count
        // as a cancel; the request code is not checked.
        if (Activity.RESULT_OK == resultCode) {
            if (data == null) {
                onCancel();
            } else {
                onResult(data);
            }
        } else {
            onCancel();
        }
    }

    @Override
    public void onResult(Intent data) {
        if (confirmCallback != null) {
            try {
                // The result intent is passed through unchanged; a RemoteException is printed and
                // the activity finishes anyway.
                confirmCallback.onResult(data);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        finishActivity();
    }

    @Override
    public void onCancel() {
        if (confirmCallback != null) {
            try {
                confirmCallback.onCancel();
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
