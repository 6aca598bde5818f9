/*
 * Binds one main-content item: a FrameLayout root with a RoundedImageView icon and a SolidTextView
 * name. The fragment_main_content_item layout is the default for inflating. The overloads add no
 * parent and no attaching, then inflate and bind. Binding an existing view instead goes through
 * onBind to bindViews, which fills the same fields.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.app.lib.widget.icon.RoundedImageView;
import com.android.app.lib.widget.text.SolidTextView;
import com.pellezo.melon.R;

public final class MainContentItemView extends ViewBinder {
    public FrameLayout root;
    public RoundedImageView icon;
    public SolidTextView nameView;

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

    public MainContentItemView inflate(LayoutInflater layoutInflater) {
        // Only this overload knows the default layout; the others take any layout id.
        return inflate(layoutInflater, R.layout.fragment_main_content_item);
    }

    public MainContentItemView inflate(LayoutInflater layoutInflater, int layoutId) {
        return inflate(layoutInflater, layoutId, null);
    }

    public MainContentItemView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent) {
        return inflate(layoutInflater, layoutId, parent, false);
    }

    public MainContentItemView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent binds the parent itself, which then must be a FrameLayout.
        return bindViews(layoutInflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public MainContentItemView bindViews(View view, View parent, int index) {
        if (view == null) {
            view = parent;
        }
        // Root is cast first because both lookups below search beneath it.
        this.root = (FrameLayout) view;
        this.icon = (RoundedImageView) this.root.findViewById(R.id.fragment_main_content_item_image);
        // The name is typed SolidTextView, so the id must hold that widget or the cast throws.
        this.nameView = (SolidTextView) this.root.findViewById(R.id.fragment_main_content_item_name);
        return this;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
