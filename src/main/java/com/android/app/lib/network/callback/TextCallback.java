package com.android.app.lib.network.callback;

/**
 * Receives the text body of a request.
 */
public abstract class TextCallback {

    public abstract void onSuccess(String text);

    public void onFailure() {
    }
}
