/*
 * Caches the views of one app-list row: a LinearLayout root plus its icon, name, description and
 * action-button children, held in public fields. Each inflate overload adds one default (the
 * fragment_app_list_item layout, then no parent, then not attached) and hands off to the
 * four-argument form, which inflates and calls bindViews. The onInflate and onBind overrides
 * forward to these typed methods so the base type can drive them. The fields and getView stay null
 * until bindViews has run.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.lib.widget.icon.RoundedImageView;
import com.android.app.lib.widget.text.SolidTextView;
import com.android.tools.base.R;

public final class AppListItemView extends ViewBinder {
    public LinearLayout root;
    public RoundedImageView icon;
    public TextView nameView;
    public TextView descView;
    public SolidTextView actionButton;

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

    public AppListItemView inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, R.layout.fragment_app_list_item);
    }

    public AppListItemView inflate(LayoutInflater layoutInflater, int layoutId) {
        return inflate(layoutInflater, layoutId, null);
    }

    public AppListItemView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent) {
        return inflate(layoutInflater, layoutId, parent, false);
    }

    public AppListItemView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // Binding always uses index 0. With attachToParent true, LayoutInflater returns the parent
        // rather than the new layout, so the parent becomes root and must itself be a
        // LinearLayout.
        return bindViews(layoutInflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public AppListItemView bindViews(View view, View parent, int index) {
        // A null view falls back to parent, so bindViews(null, container, 3) binds to the
        // container itself.
        if (view == null) {
            view = parent;
        }
        this.root = (LinearLayout) view;
        this.icon = (RoundedImageView) this.root.findViewById(R.id.fragment_app_list_item_icon);
        this.nameView = (TextView) this.root.findViewById(R.id.fragment_app_list_item_name);
        this.descView = (TextView) this.root.findViewById(R.id.fragment_app_list_item_desc);
        this.actionButton = (SolidTextView) this.root.findViewById(R.id.fragment_app_list_item_btn);
        return this;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
