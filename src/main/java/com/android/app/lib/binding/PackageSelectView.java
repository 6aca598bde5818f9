/*
 * Binds the package-selection dialog body: a LinearLayout root and a LinearLayout content
 * container inside it. The dlg_package_select layout is the default for inflating. The overload
 * chain and the onInflate and onBind overrides all end in bindViews.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pellezo.melon.R;

public final class PackageSelectView extends ViewBinder {
    public LinearLayout root;
    public LinearLayout contentLayout;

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

    public PackageSelectView inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, R.layout.dlg_package_select);
    }

    public PackageSelectView inflate(LayoutInflater layoutInflater, int layoutId) {
        // Supplies a null parent, so the inflated root gets no parent layout params.
        return inflate(layoutInflater, layoutId, null);
    }

    public PackageSelectView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent) {
        return inflate(layoutInflater, layoutId, parent, false);
    }

    public PackageSelectView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return bindViews(layoutInflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public PackageSelectView bindViews(View view, View parent, int index) {
        if (view == null) {
            view = parent;
        }
        this.root = (LinearLayout) view;
        // The content container must be a LinearLayout or the cast throws. A missing id leaves it
        // null.
        this.contentLayout = (LinearLayout) this.root.findViewById(R.id.dlg_package_select_content);
        return this;
    }

    /**
     * Returns the fixed value 1 like the other binders here.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
