package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.app.lib.AppResources;
import com.android.app.lib.widget.custom.CustomFrameLayout;
import com.android.app.lib.widget.indicator.PagerIndicator;

public final class ImagePagerView extends ViewBinder {
    public CustomFrameLayout root;
    public ViewPagerBinder viewPager;
    public PagerIndicator indicator;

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

    public ImagePagerView inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, AppResources.layout.fragment_image_pager_layout);
    }

    public ImagePagerView inflate(LayoutInflater layoutInflater, int i) {
        return inflate(layoutInflater, i, null);
    }

    public ImagePagerView inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        return inflate(layoutInflater, i, viewGroup, false);
    }

    public ImagePagerView inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
        return bindViews(layoutInflater.inflate(i, viewGroup, z), viewGroup, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public ImagePagerView bindViews(View view, View view2, int i) {
        if (view == null) {
            view = view2;
        }
        this.root = (CustomFrameLayout) view;
        this.viewPager = (ViewPagerBinder) new ViewPagerBinder().bind(this.root.findViewById(AppResources.ResourceIds.layout_viewpager));
        this.indicator = (PagerIndicator) this.root.findViewById(AppResources.ResourceIds.fragment_image_pager_layout_indicator);
        return this;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
