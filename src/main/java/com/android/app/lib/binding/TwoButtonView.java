package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.app.lib.AppResources;
import com.android.app.lib.widget.dialog.DlgBtnTwoLayout;

public final class TwoButtonView extends ViewBinder {
    public DlgBtnTwoLayout root;
    public TextView leftButton;
    public TextView rightButton;
    public View divider;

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

    public TwoButtonView inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, AppResources.layout.dlg_two_btn);
    }

    public TwoButtonView inflate(LayoutInflater layoutInflater, int i) {
        return inflate(layoutInflater, i, null);
    }

    public TwoButtonView inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        return inflate(layoutInflater, i, viewGroup, false);
    }

    public TwoButtonView inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
        return bindViews(layoutInflater.inflate(i, viewGroup, z), viewGroup, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public TwoButtonView bindViews(View view, View view2, int i) {
        if (view == null) {
            view = view2;
        }
        this.root = (DlgBtnTwoLayout) view;
        this.leftButton = (TextView) this.root.findViewById(AppResources.ResourceIds.dlg_two_btn_left);
        this.divider = this.root.findViewById(AppResources.ResourceIds.dlg_notice_line);
        this.rightButton = (TextView) this.root.findViewById(AppResources.ResourceIds.dlg_two_btn_right);
        return this;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
