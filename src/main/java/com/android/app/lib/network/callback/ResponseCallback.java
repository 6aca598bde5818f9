/*
 * Listener for one request, given the same ResponseBean for its result step and its finish step.
 */
package com.android.app.lib.network.callback;

import com.android.app.lib.paging.ResponseBean;

public interface ResponseCallback<T> {

    void onStart();

    void onSuccess(ResponseBean<T> bean);

    void onFail(ResponseBean<T> bean);

    void onFinish(ResponseBean<T> bean);
}
