/*
 * Binds the main content layout, which has no plain view fields of its own: bindViews wraps two
 * child containers in nested binders, a FrameBinding for the tab area and a ViewPagerBinder for
 * the pager. The inflate overloads fill in missing arguments (layout
 * R.layout.fragment_main_content, no parent, no attach) and all end in the four-argument form.
 * ViewBinder's inflateInstance and bindInstance hooks delegate to these same methods.
 */
package com.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.app.lib.binding.FrameBinding;
import com.android.app.lib.binding.ViewBinder;
import com.android.app.lib.binding.ViewPagerBinder;
import com.pellezo.melon.R;

public final class MainContentBinding extends ViewBinder {

    public LinearLayout rootView;
    public FrameBinding tabBinder;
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
    public Object bindInstance(View view, View doubleCheckViewOrigin, int flags) {
        return bindViews(view, doubleCheckViewOrigin, flags);
    }

    // region inflate
    /**
     * This method create new binding object and inflate views layout from your specific parent.
     *
     * @param inflater the layout inflater
     * @return the binding object
     */
    public MainContentBinding inflate(@NonNull LayoutInflater inflater) {
        // The default layout; a different layout works only if it keeps both container ids and a
        // LinearLayout root.
        return inflate(inflater, R.layout.fragment_main_content);
    }

    public MainContentBinding inflate(@NonNull LayoutInflater inflater, @LayoutRes int resLayoutId) {
        return inflate(inflater,resLayoutId,null);
    }

    public MainContentBinding inflate(@NonNull LayoutInflater inflater, @LayoutRes int resLayoutId, @Nullable ViewGroup parent) {

        return inflate(inflater, resLayoutId, parent, false);

    }

    public MainContentBinding inflate(@NonNull LayoutInflater inflater, @LayoutRes int resLayoutId, @Nullable ViewGroup parent, boolean attachToParent) {

        // attachToParent true makes inflate return parent itself, so rootView then becomes the
        // parent and must be a LinearLayout.
        View v = inflater.inflate(resLayoutId, parent, attachToParent);

        // Binding starts from the inflated view; parent stands in only if that view is null.
        return bindViews(v,parent,0);

    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public View getView() {
        return rootView;
    }
    // endregion inflate

    public MainContentBinding bindViews(View view, View doubleCheckViewOrigin, int flags) {

        // The root must be a LinearLayout; a null view with a null parent fails on the next
        // lookup.
        rootView = (LinearLayout) (view != null ? view : doubleCheckViewOrigin);

        // The tab area here uses id fragment_main_content_tab, not layout_frame as in
        // FragmentMainBinding.
        tabBinder = (FrameBinding) new FrameBinding().bind(rootView.findViewById(R.id.fragment_main_content_tab));

        // Each bind creates new nested binder objects, so binders kept from an earlier bind are
        // not updated.
        viewPagerBinder = (ViewPagerBinder) new ViewPagerBinder().bind(rootView.findViewById(R.id.layout_viewpager));

        return this;

    }
}
