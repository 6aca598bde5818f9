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

    public CategoryDetailItemView inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, R.layout.fragment_category_detail_item);
    }

    public CategoryDetailItemView inflate(LayoutInflater layoutInflater, int i) {
        return inflate(layoutInflater, i, null);
    }

    public CategoryDetailItemView inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        return inflate(layoutInflater, i, viewGroup, false);
    }

    public CategoryDetailItemView inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
        return bindViews(layoutInflater.inflate(i, viewGroup, z), viewGroup, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public CategoryDetailItemView bindViews(View view, View view2, int i) {
        if (view == null) {
            view = view2;
        }
        this.root = (LinearLayout) view;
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
