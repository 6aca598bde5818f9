package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellezo.melon.R;

public final class PackageSelectItemView extends ViewBinder {
    public LinearLayout root;
    public ImageView iconView;
    public TextView nameView;
    public TextView versionView;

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

    public PackageSelectItemView inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, R.layout.dlg_package_select_item);
    }

    public PackageSelectItemView inflate(LayoutInflater layoutInflater, int i) {
        return inflate(layoutInflater, i, null);
    }

    public PackageSelectItemView inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        return inflate(layoutInflater, i, viewGroup, false);
    }

    public PackageSelectItemView inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
        return bindViews(layoutInflater.inflate(i, viewGroup, z), viewGroup, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public PackageSelectItemView bindViews(View view, View view2, int i) {
        if (view == null) {
            view = view2;
        }
        this.root = (LinearLayout) view;
        this.iconView = (ImageView) this.root.findViewById(R.id.dlg_package_select_item_icon);
        this.nameView = (TextView) this.root.findViewById(R.id.dlg_package_select_item_name);
        this.versionView = (TextView) this.root.findViewById(R.id.dlg_package_select_item_version);
        return this;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
