/*
 * Binds the loading dialog's content: a LinearLayout root holding a DlgLoadingIconView and a text
 * view. The layout and ids come from AppResources.layout.dlg_loading and AppResources.ResourceIds.
 * The inflate overloads chain down to one four-argument call that inflates and then binds.
 * onInflate and onBind forward there for callers using the base type.
 */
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

    public LoadingDialogView inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, AppResources.layout.dlg_loading);
    }

    public LoadingDialogView inflate(LayoutInflater layoutInflater, int layoutId) {
        // Inflating with no parent gives a detached view, suited to handing to a dialog
        // afterwards.
        return inflate(layoutInflater, layoutId, null);
    }

    public LoadingDialogView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent) {
        return inflate(layoutInflater, layoutId, parent, false);
    }

    public LoadingDialogView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // The index passed is always 0; bindViews ignores it.
        return bindViews(layoutInflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public LoadingDialogView bindViews(View view, View parent, int index) {
        if (view == null) {
            // Lets onBind bind the parent when no child view is given.
            view = parent;
        }
        this.root = (LinearLayout) view;
        // The cast requires that id to hold a DlgLoadingIconView. A missing id simply leaves
        // loadView null.
        this.loadView = (DlgLoadingIconView) this.root.findViewById(AppResources.ResourceIds.dlg_loading_icon);
        this.loadText = (TextView) this.root.findViewById(AppResources.ResourceIds.dlg_loading_text);
        return this;
    }

    @Override
    public int getItemType() {
        return 1;
    }

}
