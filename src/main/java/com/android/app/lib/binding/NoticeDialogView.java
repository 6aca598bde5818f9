/*
 * Binds the notice dialog: a LinearLayout root with title, content and no-again text views, and a
 * nested TwoButtonView for its button row. The layout and ids come from AppResources. The
 * dlg_notice layout inflates through the usual overload chain into bindViews, which also builds
 * the nested button binder.
 */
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

    public NoticeDialogView inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, AppResources.layout.dlg_notice);
    }

    public NoticeDialogView inflate(LayoutInflater layoutInflater, int layoutId) {
        return inflate(layoutInflater, layoutId, null);
    }

    public NoticeDialogView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent) {
        return inflate(layoutInflater, layoutId, parent, false);
    }

    public NoticeDialogView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // Every inflate path ends here and binds with index 0.
        return bindViews(layoutInflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public NoticeDialogView bindViews(View view, View parent, int index) {
        if (view == null) {
            view = parent;
        }
        this.root = (LinearLayout) view;
        this.titleView = (TextView) this.root.findViewById(AppResources.ResourceIds.dlg_notice_title);
        this.contentView = (TextView) this.root.findViewById(AppResources.ResourceIds.dlg_notice_view);
        // The no-again box is held as a TextView, so any TextView subclass at that id fits.
        this.noAgainBox = (TextView) this.root.findViewById(AppResources.ResourceIds.dlg_notice_no_again);
        // The button row is already inside the inflated tree, so a new TwoButtonView is bound over
        // the dlg_two_btn child rather than inflating its own copy of that layout.
        this.buttonLayout = (TwoButtonView) new TwoButtonView().bind(this.root.findViewById(AppResources.ResourceIds.dlg_two_btn));
        return this;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
