package com.pellezo.melon.callback;

import com.pellezo.melon.listener.OnMelonModUseListener;

/**
 * OnMelonModUseListener under the short method names that the woven callbacks keep
 * (their annotations are looked up by these names).
 */
public interface ModUseCallback extends OnMelonModUseListener {

    void a();

    void a(long progress, long total);

    void b();

    void c();

    void d();

    void e();

    void showUseFailBody();

    @Override
    default void onStart() {
        a();
    }

    @Override
    default void onProgress(long progress, long total) {
        a(progress, total);
    }

    @Override
    default void onDownloadFailed() {
        b();
    }

    @Override
    default void onDownloadComplete() {
        c();
    }

    @Override
    default void onExtractStart() {
        d();
    }

    @Override
    default void onExtractComplete() {
        e();
    }

    @Override
    default void onFailed() {
        showUseFailBody();
    }
}
