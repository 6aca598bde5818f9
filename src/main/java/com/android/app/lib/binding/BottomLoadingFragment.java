/*
 * Binds a single BottomLoadingView as the whole layout: it either inflates a layout resource and
 * binds its root, or binds an existing view, and keeps that view in loadingView for getView to
 * return. Each inflateInstance and bindInstance override forwards to the typed inflate or
 * bindViews method. The shorter inflate overloads fill in defaults (the AppResources bottom view
 * layout, no parent, no attaching) before the four-argument form inflates and calls bindViews.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.app.lib.AppResources;
import com.android.app.lib.widget.loading.BottomLoadingView;

public final class BottomLoadingFragment extends ViewBinder {

    public BottomLoadingView loadingView;

    @Override
    public Object inflateInstance(LayoutInflater inflater) {
        return inflate(inflater);
    }

    @Override
    public Object inflateInstance(LayoutInflater inflater, int resLayoutId) {
        return inflate(inflater, resLayoutId);
    }

    @Override
    public Object inflateInstance(LayoutInflater inflater, int resLayoutId, ViewGroup parent) {
        return inflate(inflater, resLayoutId, parent);
    }

    @Override
    public Object inflateInstance(LayoutInflater inflater, int resLayoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, resLayoutId, parent, attachToParent);
    }

    @Override
    public Object bindInstance(View view, View parent, int index) {
        return bindViews(view, parent, index);
    }

    // region inflate
    /**
     * This method create new binding object and inflate views layout from your specific parent.
     *
     * @param inflater the layout inflater
     * @return the binding object
     */
    public BottomLoadingFragment inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, AppResources.layout.layout_bottom_view);
    }

    public BottomLoadingFragment inflate(@NonNull LayoutInflater inflater, @LayoutRes int resLayoutId) {
        return inflate(inflater,resLayoutId,null);
    }

    public BottomLoadingFragment inflate(@NonNull LayoutInflater inflater, @LayoutRes int resLayoutId, @Nullable ViewGroup parent) {

        return inflate(inflater, resLayoutId, parent, false);

    }

    public BottomLoadingFragment inflate(@NonNull LayoutInflater inflater, @LayoutRes int resLayoutId, @Nullable ViewGroup parent, boolean attachToParent) {

        // With attachToParent true and a non-null parent, LayoutInflater returns parent rather
        // than the new layout root, so bindViews then casts parent instead of the inflated view.
        View v = inflater.inflate(resLayoutId, parent, attachToParent);

        return bindViews(v,parent,0);

    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public View getView() {
        return loadingView;
    }
    // endregion inflate

    public BottomLoadingFragment bindViews(View view, View parent, int index) {

        // Falls back to parent only when view is null; the chosen object must be a
        // BottomLoadingView or the cast throws ClassCastException, and if both are null
        // loadingView becomes null.
        loadingView = (BottomLoadingView) (view != null ? view : parent);

        return this;

    }
}
