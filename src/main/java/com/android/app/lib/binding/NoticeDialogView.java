package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.lib.AppResources;

public final class NoticeDialogView extends ViewBinder {
    public LinearLayout root;
    public TextView titleView;
    public TextView contentView;
    public TextView noAgainBox;
    public TwoButtonView buttonLayout;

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

    public NoticeDialogView inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, AppResources.layout.dlg_notice);
    }

    public NoticeDialogView inflate(LayoutInflater layoutInflater, int i) {
        return inflate(layoutInflater, i, null);
    }

    public NoticeDialogView inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        return inflate(layoutInflater, i, viewGroup, false);
    }

    public NoticeDialogView inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
        return bindViews(layoutInflater.inflate(i, viewGroup, z), viewGroup, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public NoticeDialogView bindViews(View view, View view2, int i) {
        if (view == null) {
            view = view2;
        }
        this.root = (LinearLayout) view;
        this.titleView = (TextView) this.root.findViewById(AppResources.ResourceIds.dlg_notice_title);
        this.contentView = (TextView) this.root.findViewById(AppResources.ResourceIds.dlg_notice_view);
        this.noAgainBox = (TextView) this.root.findViewById(AppResources.ResourceIds.dlg_notice_no_again);
        this.buttonLayout = (TwoButtonView) new TwoButtonView().bind(this.root.findViewById(AppResources.ResourceIds.dlg_two_btn));
        return this;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
