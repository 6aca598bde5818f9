package com.pellezo.melon.listener;

/**
 * Steps of a mod install, called by ModUseHelper (also from worker threads).
 */
public interface OnMelonModUseListener {

    void onStart();

    void onProgress(long progress, long total);

    void onDownloadComplete();

    void onDownloadFailed();

    void onExtractStart();

    void onExtractComplete();

    void onFailed();
}
