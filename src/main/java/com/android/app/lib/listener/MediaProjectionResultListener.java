/*
 * A stub subclass with empty callbacks, so a subclass overrides only the result or cancellation
 * handler it needs.
 */
package com.android.app.lib.listener;

import android.content.Intent;

import com.android.app.lib.aidl.IMediaProjectionResultListener;

public class MediaProjectionResultListener extends IMediaProjectionResultListener.MediaProjectionResultListenerStub {

    /**
     * 请求接口回调
     */
    @Override
    public void onResult(Intent data) {
    }

    @Override
    public void onCancel() {
    }
}
