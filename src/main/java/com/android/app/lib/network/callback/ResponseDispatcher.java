/*
 * No-op base class to subclass and override only the needed steps, plus static helpers that skip a
 * null callback and can add onFinish after the result.
 */
package com.android.app.lib.network.callback;

import com.android.app.lib.paging.ResponseBean;

/**
 * A ResponseCallback with empty bodies, plus helpers that deliver a result to a callback that may be null.
 */
public class ResponseDispatcher<T> implements ResponseCallback<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseBean<T> bean) {
    }

    @Override
    public void onFail(ResponseBean<T> bean) {
    }

    @Override
    public void onFinish(ResponseBean<T> bean) {
    }

    public static void dispatchStart(ResponseCallback callback) {
        if (callback != null) callback.onStart();
    }

    /**
     * Same as notifySuccess with finish true: onSuccess, then onFinish with the same bean.
     */
    public static void dispatchSuccess(ResponseCallback callback, ResponseBean bean) {
        notifySuccess(callback, bean, true);
    }

    public static void dispatchFailure(ResponseCallback callback, ResponseBean bean) {
        notifyFailure(callback, bean, true);
    }

    /**
     * @param finish whether onFinish follows
     */
    public static void notifySuccess(ResponseCallback callback, ResponseBean bean, boolean finish) {
        // A null callback drops the whole delivery, onFinish included.
        if (callback == null) return;
        callback.onSuccess(bean);
        // onFinish runs only after onSuccess has returned; with finish false the callback gets no
        // onFinish from this call.
        if (finish) callback.onFinish(bean);
    }

    public static void notifyFailure(ResponseCallback callback, ResponseBean bean, boolean finish) {
        if (callback == null) return;
        // Mirrors notifySuccess: onFail first, then onFinish with the same bean when finish is
        // true.
        callback.onFail(bean);
        if (finish) callback.onFinish(bean);
    }
}
