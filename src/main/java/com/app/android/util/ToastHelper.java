/*
 * Singleton whose show methods make short toasts with BaseApp.instance as their context.
 */
package com.app.android.util;

import android.widget.Toast;

import com.app.android.base.BaseApp;

/**
 * Shows toasts from any thread (posts to the main thread).
 */
public class ToastHelper {

    private static final ToastHelper instance = new ToastHelper();

    public static ToastHelper getInstance() {
        return instance;
    }

    public void show(final CharSequence text) {
        ThreadUtils.runOnMain(() -> Toast.makeText(BaseApp.instance, text, Toast.LENGTH_SHORT).show());
    }

    public void show(int resId) {
        // The resource text is read on the calling thread, before the post to the main thread.
        show(BaseApp.instance.getText(resId));
    }
}
