/*
 * A stub subclass with empty granted and denied callbacks, which subclasses override as they need.
 */
package com.android.app.lib.listener;

import com.android.app.lib.aidl.IPermissionResultListener;

public class PermissionResultListener extends IPermissionResultListener.PermissionResultListenerStub {

    /**
     * 允许授权
     */
    @Override
    public void onGranted() {
    }

    /**
     * 拒绝授权
     */
    @Override
    public void onDenied() {
    }
}
