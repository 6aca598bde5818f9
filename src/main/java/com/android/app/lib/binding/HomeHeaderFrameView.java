/*
 * Holds only the root FrameLayout of the home header layout and looks up no children, so callers
 * reach anything inside through getView. The default layout comes from
 * AppResources.layout.fragment_home_header_layout_frame. The inflate overloads chain down to the
 * four-argument form, and onInflate and onBind forward to the typed methods.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.app.lib.AppResources;

public final class HomeHeaderFrameView extends ViewBinder {
    public FrameLayout root;

    @Override
    public Object onInflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater);
    }

    @Override
    public Object onInflate(LayoutInflater layoutInflater, int layoutId) {
        return inflate(layoutInflater, layoutId);
    }

    @Override
    public Object onInflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent) {
        return inflate(layoutInflater, layoutId, parent);
    }

    @Override
    public Object onInflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflater, layoutId, parent, attachToParent);
    }

    @Override
    public Object onBind(View view, View parent, int index) {
        return bindViews(view, parent, index);
    }

    public HomeHeaderFrameView inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, AppResources.layout.fragment_home_header_layout_frame);
    }

    public HomeHeaderFrameView inflate(LayoutInflater layoutInflater, int layoutId) {
        return inflate(layoutInflater, layoutId, null);
    }

    public HomeHeaderFrameView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent) {
        return inflate(layoutInflater, layoutId, parent, false);
    }

    public HomeHeaderFrameView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // Passing a parent lets LayoutInflater take layout params from it even when attachToParent
        // is false. The index is fixed at 0 and is unused.
        return bindViews(layoutInflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public HomeHeaderFrameView bindViews(View view, View parent, int index) {
        if (view == null) {
            view = parent;
        }
        // The cast throws ClassCastException if the inflated or fallback view is not a
        // FrameLayout.
        this.root = (FrameLayout) view;
        return this;
    }

    @Override
    public int getItemType() {
        // The item type is the constant 1, the same value every binder in this package returns.
        return 1;
    }
}
