/*
 * WebView value callback that is bound at construction to a BaseWebViewFragment held in a final
 * field.
 */
package com.android.app.lib.fragment;

import android.webkit.ValueCallback;

class ValueCallbackAdapter implements ValueCallback {
    final BaseWebViewFragment fragment;

    ValueCallbackAdapter(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveValue(Object value) {

    }
}
