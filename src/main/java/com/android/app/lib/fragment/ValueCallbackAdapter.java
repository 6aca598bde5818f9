package com.android.app.lib.fragment;

import android.webkit.ValueCallback;

class ValueCallbackAdapter implements ValueCallback {
    final BaseFragment2 fragment;

    ValueCallbackAdapter(BaseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveValue(Object value) {

    }
}
