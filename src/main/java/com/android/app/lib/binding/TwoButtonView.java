/*
 * Binds a two-button row: a DlgBtnTwoLayout root, left and right button text views and a divider
 * view. It can inflate its own AppResources.layout.dlg_two_btn, or, as NoticeDialogView does, be
 * bound over an existing child through bind. Both paths end in bindViews. The overloads add no
 * parent and no attaching before the four-argument inflate.
 */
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

    public TwoButtonView inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, AppResources.layout.dlg_two_btn);
    }

    public TwoButtonView inflate(LayoutInflater layoutInflater, int layoutId) {
        return inflate(layoutInflater, layoutId, null);
    }

    public TwoButtonView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent) {
        return inflate(layoutInflater, layoutId, parent, false);
    }

    public TwoButtonView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // The inflated view, or the parent when attachToParent is true, must be a DlgBtnTwoLayout.
        return bindViews(layoutInflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public TwoButtonView bindViews(View view, View parent, int index) {
        if (view == null) {
            view = parent;
        }
        this.root = (DlgBtnTwoLayout) view;
        this.leftButton = (TextView) this.root.findViewById(AppResources.ResourceIds.dlg_two_btn_left);
        // The divider is kept as a plain View, so its lookup has no cast that could fail. It uses
        // the dlg_notice_line id from the notice dialog's id set.
        this.divider = this.root.findViewById(AppResources.ResourceIds.dlg_notice_line);
        this.rightButton = (TextView) this.root.findViewById(AppResources.ResourceIds.dlg_two_btn_right);
        return this;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
