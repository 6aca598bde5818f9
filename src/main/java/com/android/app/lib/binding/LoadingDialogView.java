package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.lib.AppResources;
import com.android.app.lib.widget.dialog.DlgLoadingIconView;

public final class LoadingDialogView extends ViewBinder {
    public LinearLayout root;
    public DlgLoadingIconView loadView;
    public TextView loadText;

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

    public LoadingDialogView inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, AppResources.layout.dlg_loading);
    }

    public LoadingDialogView inflate(LayoutInflater layoutInflater, int i) {
        return inflate(layoutInflater, i, null);
    }

    public LoadingDialogView inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        return inflate(layoutInflater, i, viewGroup, false);
    }

    public LoadingDialogView inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
        return bindViews(layoutInflater.inflate(i, viewGroup, z), viewGroup, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public LoadingDialogView bindViews(View view, View view2, int i) {
        if (view == null) {
            view = view2;
        }
        this.root = (LinearLayout) view;
        this.loadView = (DlgLoadingIconView) this.root.findViewById(AppResources.ResourceIds.dlg_loading_icon);
        this.loadText = (TextView) this.root.findViewById(AppResources.ResourceIds.dlg_loading_text);
        return this;
    }

    @Override
    public int getItemType() {
        return 1;
    }

}
