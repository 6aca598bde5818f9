/*
 * Thin layer over BaseFragment that maps loading and enabled flags onto the presenter's refresh
 * and load-more state, adds delayed posting on the fragment handler, and exposes the child
 * fragment manager as the host manager.
 */
package com.android.app.lib.fragment;

import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.android.app.lib.binding.ViewBinder;
import com.android.app.lib.presenter.ListPresenter;

abstract class BaseUiFragment<Presenter extends ListPresenter, VB extends ViewBinder> extends BaseFragment<Presenter, VB> {

    public void setLoadingState(boolean loading) {
        presenter.setRefreshing(loading);
    }

    public void setEnabledState(boolean enabled) {
        // The enabled flag is stored as the presenter's load-more flag.
        presenter.setLoadingMore(enabled);
    }

    protected void runOnMainThreadOrPost(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    protected void postDelayed(Runnable runnable, long delay) {
        // Posts go to the same handler that BaseFragment.onDestroy clears, so a delay that
        // outlasts the fragment never runs.
        handler.postDelayed(runnable, delay);
    }

    protected void postDelayedNormal(Runnable runnable) {
        postDelayed(runnable, 500L);
    }

    protected void postDelayedShort(Runnable runnable) {
        postDelayed(runnable, 250L);
    }

    public FragmentManager getHostFragmentManager() {
        return getChildFragmentManager();
    }
}
