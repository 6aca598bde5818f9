/*
 * Binds the main fragment layout. Every inflate overload narrows down to the four-argument one,
 * which inflates the layout and calls bindViews to look up the settings image and wrap the
 * layout_frame view in a FrameBinding. The inflateInstance and bindInstance overrides reach the
 * same methods through the ViewBinder base, with Object results. One instance holds only the views
 * of its latest bind, because binding again overwrites every field.
 */
package com.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.android.app.lib.binding.FrameBinding;
import com.android.app.lib.binding.ViewBinder;
import com.pellezo.melon.R;

public final class FragmentMainBinding extends ViewBinder {

    public LinearLayout rootView;

    public ImageFilterView settingsImage;
    public FrameBinding tabBinder;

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
    public FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // R.layout.fragment_main is the default; the other overloads accept any layout that has
        // the same ids and a LinearLayout root.
        return inflate(inflater, R.layout.fragment_main);
    }

    public FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @LayoutRes int resLayoutId) {
        return inflate(inflater,resLayoutId,null);
    }

    public FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @LayoutRes int resLayoutId, @Nullable ViewGroup parent) {

        return inflate(inflater, resLayoutId, parent, false);

    }

    public FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @LayoutRes int resLayoutId, @Nullable ViewGroup parent, boolean attachToParent) {

        // When attachToParent is true, inflate returns parent rather than the inflated root, so
        // parent then becomes rootView and must be a LinearLayout.
        View v = inflater.inflate(resLayoutId, parent, attachToParent);

        // parent serves only as the fallback root for bindViews when v is null.
        return bindViews(v,parent,0);

    }

    @Override
    public int getItemType() {
        // Returns the constant 1 whatever layout was inflated.
        return 1;
    }

    @Override
    public View getView() {
        return rootView;
    }
    // endregion inflate

    public FragmentMainBinding bindViews(View view, View doubleCheckViewOrigin, int flags) {

        // The cast throws ClassCastException if the chosen root is not a LinearLayout; if both
        // view and the fallback are null, the next line throws NullPointerException.
        rootView = (LinearLayout) (view != null ? view : doubleCheckViewOrigin);

        // findViewById returns null when the layout has no such id, and the field then stays null.
        settingsImage = rootView.findViewById(R.id.fragment_main_settings);

        // A new FrameBinding is made on each bind for the child with id layout_frame; the cast
        // expects bind to return that binding.
        tabBinder = (FrameBinding) new FrameBinding().bind(rootView.findViewById(R.id.layout_frame));

        return this;

    }
}
