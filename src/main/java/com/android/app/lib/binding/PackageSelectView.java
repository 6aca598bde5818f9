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
    public Object onInflate(LayoutInflater layoutInflater, int i) {
        return inflate(layoutInflater, i);
    }

    @Override
    public Object onInflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        return inflate(layoutInflater, i, viewGroup);
    }

    @Override
    public Object onInflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, i, viewGroup, z);
    }

    @Override
    public Object onBind(View view, View view2, int i) {
        return bindViews(view, view2, i);
    }

    public PackageSelectView inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, R.layout.dlg_package_select);
    }

    public PackageSelectView inflate(LayoutInflater layoutInflater, int i) {
        return inflate(layoutInflater, i, null);
    }

    public PackageSelectView inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        return inflate(layoutInflater, i, viewGroup, false);
    }

    public PackageSelectView inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
        return bindViews(layoutInflater.inflate(i, viewGroup, z), viewGroup, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public PackageSelectView bindViews(View view, View view2, int i) {
        if (view == null) {
            view = view2;
        }
        this.root = (LinearLayout) view;
        this.contentLayout = (LinearLayout) this.root.findViewById(R.id.dlg_package_select_content);
        return this;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
