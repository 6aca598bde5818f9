/*
 * Abstract receiver of either a text response or an error code with a message.
 */
package com.android.app.lib.network.callback;

public abstract class StringCallback {

    public abstract void onResponse(String text);

    public abstract void onError(int code, String message);
}
