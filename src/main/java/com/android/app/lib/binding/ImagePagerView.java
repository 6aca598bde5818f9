/*
 * Binds the image-pager layout: a CustomFrameLayout root, a nested ViewPagerBinder over the
 * layout_viewpager child, and a PagerIndicator. The default layout is
 * AppResources.layout.fragment_image_pager_layout, and the inflate overloads fill in no parent and
 * no attaching before binding. Both binding paths build the nested pager binder anew, so each bind
 * gets a fresh one.
 */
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

    public ImagePagerView inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, AppResources.layout.fragment_image_pager_layout);
    }

    public ImagePagerView inflate(LayoutInflater layoutInflater, int layoutId) {
        return inflate(layoutInflater, layoutId, null);
    }

    public ImagePagerView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent) {
        return inflate(layoutInflater, layoutId, parent, false);
    }

    /**
     * All inflating ends here. The inflated view, or the parent when attachToParent is true, goes
     * to bindViews with index 0.
     */
    public ImagePagerView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return bindViews(layoutInflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public ImagePagerView bindViews(View view, View parent, int index) {
        if (view == null) {
            view = parent;
        }
        this.root = (CustomFrameLayout) view;
        // The pager child is wrapped in its own new ViewPagerBinder through bind, and the result
        // is cast back. Calling bindViews again replaces the previous nested binder.
        this.viewPager = (ViewPagerBinder) new ViewPagerBinder().bind(this.root.findViewById(AppResources.ResourceIds.layout_viewpager));
        // The indicator is a plain lookup, so it is null if the layout lacks that id.
        this.indicator = (PagerIndicator) this.root.findViewById(AppResources.ResourceIds.fragment_image_pager_layout_indicator);
        return this;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
