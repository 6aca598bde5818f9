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

    public AppListItemView inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, R.layout.fragment_app_list_item);
    }

    public AppListItemView inflate(LayoutInflater layoutInflater, int i) {
        return inflate(layoutInflater, i, null);
    }

    public AppListItemView inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        return inflate(layoutInflater, i, viewGroup, false);
    }

    public AppListItemView inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
        return bindViews(layoutInflater.inflate(i, viewGroup, z), viewGroup, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public AppListItemView bindViews(View view, View view2, int i) {
        if (view == null) {
            view = view2;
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
