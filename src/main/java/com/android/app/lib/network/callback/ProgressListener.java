package com.android.app.lib.network.callback;

/**
 * Receives the progress and the end of a download.
 */
public abstract class ProgressListener {

    public void onProgress(long progress, long total) {
    }

    public void onSuccess() {
    }

    public void onFailure() {
    }

    public boolean isCanceled() {
        return false;
    }
}
