/*
 * Default methods turn each OnMelonModUseListener event into exactly one step method, so an
 * implementer writes only the seven step methods. Each event goes to its own step, and no default
 * adds work of its own.
 */
package com.pellezo.melon.callback;

import com.pellezo.melon.listener.OnMelonModUseListener;

/**
 * OnMelonModUseListener under the step names that the woven callbacks use
 * (their annotations are looked up by these names).
 */
public interface ModUseCallback extends OnMelonModUseListener {

    void showDlgLoading();

    void downFileProgress(long progress, long total);

    void downFileFail();

    void onDownModsSuc();

    void onUseModsNow();

    void onUseModsSuc();

    void onUseModsFail();

    @Override
    default void onStart() {
        showDlgLoading();
    }

    @Override
    default void onProgress(long progress, long total) {
        // Passes progress and total through unchanged, so their units are whatever the listener's
        // caller reports.
        downFileProgress(progress, total);
    }

    @Override
    default void onDownloadFailed() {
        downFileFail();
    }

    @Override
    default void onDownloadComplete() {
        onDownModsSuc();
    }

    @Override
    default void onExtractStart() {
        onUseModsNow();
    }

    @Override
    default void onExtractComplete() {
        onUseModsSuc();
    }

    @Override
    default void onFailed() {
        // The general onFailed goes to onUseModsFail, which is separate from onDownloadFailed's
        // downFileFail.
        onUseModsFail();
    }
}
