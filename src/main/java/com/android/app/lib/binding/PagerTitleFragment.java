/*
 * Binds a pager screen with a header row, an action bar title and a view pager, all found under a
 * LinearLayout root. Calls flow from the inflateInstance and bindInstance overrides into the typed
 * inflate and bindViews methods. inflate with only an inflater uses
 * AppResources.layout.fragment_pager_title_layout, no parent and attachToParent false. bindViews
 * records the root and then resolves each child by its ResourceIds id, so the public fields are
 * only filled after one of these calls returns.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.app.lib.AppResources;
import com.android.app.lib.AppResources.ResourceIds;
import com.android.app.lib.widget.actionbar.ActionBarTitleView;

public final class PagerTitleFragment extends ViewBinder {

    public LinearLayout rootView;

    public LinearLayout headerLayout;
    public ActionBarTitleView actionBarTitle;
    public ViewPagerBinder viewPagerBinder;

    @Override
    public Object inflateInstance(LayoutInflater inflater) {
        return inflate(inflater);
    }

    @Override
    public Object inflateInstance(LayoutInflater inflater, int resLayoutId) {
        return inflate(inflater, resLayoutId);
    }

    @Override
    public Object inflateInstance(LayoutInflater inflater, int resLayoutId, ViewGroup parent) {
        return inflate(inflater, resLayoutId, parent);
    }

    @Override
    public Object inflateInstance(LayoutInflater inflater, int resLayoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, resLayoutId, parent, attachToParent);
    }

    @Override
    public Object bindInstance(View view, View parent, int index) {
        return bindViews(view, parent, index);
    }

    // region inflate
    /**
     * This method create new binding object and inflate views layout from your specific parent.
     *
     * @param inflater the layout inflater
     * @return the binding object
     */
    public PagerTitleFragment inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, AppResources.layout.fragment_pager_title_layout);
    }

    public PagerTitleFragment inflate(@NonNull LayoutInflater inflater, @LayoutRes int resLayoutId) {
        return inflate(inflater,resLayoutId,null);
    }

    public PagerTitleFragment inflate(@NonNull LayoutInflater inflater, @LayoutRes int resLayoutId, @Nullable ViewGroup parent) {

        return inflate(inflater, resLayoutId, parent, false);

    }

    public PagerTitleFragment inflate(@NonNull LayoutInflater inflater, @LayoutRes int resLayoutId, @Nullable ViewGroup parent, boolean attachToParent) {

        // When parent is non-null and attachToParent is true, LayoutInflater returns parent, so
        // parent itself must then be the LinearLayout that contains the header, title and pager
        // ids.
        View v = inflater.inflate(resLayoutId, parent, attachToParent);

        return bindViews(v,parent,0);

    }

    @Override
    public int getItemType() {
        // Returns the constant 1, the same value as the other binders in this package.
        return 1;
    }

    @Override
    public View getView() {
        return rootView;
    }
    // endregion inflate

    public PagerTitleFragment bindViews(View view, View parent, int index) {

        rootView = (LinearLayout) (view != null ? view : parent);

        // These lookups run against rootView, so they only see its descendants; any id missing
        // from the layout yields a null field.
        headerLayout = rootView.findViewById(ResourceIds.fragment_pager_title_layout_header);

        actionBarTitle = rootView.findViewById(ResourceIds.fragment_pager_title_layout_actionbar_title);

        viewPagerBinder = (ViewPagerBinder) new ViewPagerBinder().bind(rootView.findViewById(ResourceIds.layout_viewpager));

        return this;

    }
}
