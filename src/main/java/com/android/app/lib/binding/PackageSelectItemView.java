/*
 * Binds one package-selection row: a LinearLayout root with an ImageView icon and name and version
 * text views. Inflating uses the dlg_package_select_item layout by default, with no parent and no
 * attaching. Binding an existing view goes through onBind to the same bindViews, which fills all
 * four fields.
 */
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

    public PackageSelectItemView inflate(LayoutInflater layoutInflater) {
        // The default layout is used only here; callers can pass another id with the same child
        // ids to reuse the binding.
        return inflate(layoutInflater, R.layout.dlg_package_select_item);
    }

    public PackageSelectItemView inflate(LayoutInflater layoutInflater, int layoutId) {
        return inflate(layoutInflater, layoutId, null);
    }

    public PackageSelectItemView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent) {
        return inflate(layoutInflater, layoutId, parent, false);
    }

    public PackageSelectItemView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // When parent is non-null and attachToParent is false, the row takes its layout params
        // from the parent but is not added to it.
        return bindViews(layoutInflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public PackageSelectItemView bindViews(View view, View parent, int index) {
        if (view == null) {
            view = parent;
        }
        this.root = (LinearLayout) view;
        // A plain ImageView cast, so any ImageView subclass at that id is accepted.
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
