/*
 * Caches the views of one category-detail row: a LinearLayout root with a RatioImageView cover, a
 * title and a description. Inflating starts from the fragment_category_detail_item layout with no
 * parent and no attaching, then binds. Binding an existing view through onBind or bindViews reads
 * the same three children. Until one of these paths runs, every field is null.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.lib.widget.icon.RatioImageView;
import com.pellezo.melon.R;

public final class CategoryDetailItemView extends ViewBinder {
    public LinearLayout root;
    public RatioImageView imageView;
    public TextView titleView;
    public TextView descView;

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

    public CategoryDetailItemView inflate(LayoutInflater layoutInflater) {
        // Entry point for a fresh item. Each shorter overload supplies one default and calls the
        // next, ending in the four-argument inflate.
        return inflate(layoutInflater, R.layout.fragment_category_detail_item);
    }

    public CategoryDetailItemView inflate(LayoutInflater layoutInflater, int layoutId) {
        return inflate(layoutInflater, layoutId, null);
    }

    public CategoryDetailItemView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent) {
        return inflate(layoutInflater, layoutId, parent, false);
    }

    public CategoryDetailItemView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return bindViews(layoutInflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public CategoryDetailItemView bindViews(View view, View parent, int index) {
        if (view == null) {
            view = parent;
        }
        this.root = (LinearLayout) view;
        // findViewById searches root and its descendants. A missing id yields null, and casting
        // null never fails, so a layout without that id leaves the field null here and only fails
        // on first use.
        this.imageView = (RatioImageView) this.root.findViewById(R.id.fragment_category_detail_item_cover);
        this.titleView = (TextView) this.root.findViewById(R.id.fragment_category_detail_item_title);
        this.descView = (TextView) this.root.findViewById(R.id.fragment_category_detail_item_desc);
        return this;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
