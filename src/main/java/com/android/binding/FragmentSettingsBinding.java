/*
 * Binds the settings fragment layout. The one-argument inflate picks R.layout.fragment_settings,
 * each overload falls through to the four-argument form, and bindViews then fills five
 * SolidTextView fields and one LineBinding from ids in the inflated tree. The inflateInstance and
 * bindInstance overrides let ViewBinder callers reach the same methods with untyped results.
 * Fields are overwritten on every bind, so an instance reflects only the latest view.
 */
package com.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.app.lib.widget.text.SolidTextView;
import com.android.app.lib.binding.LineBinding;
import com.android.app.lib.binding.ViewBinder;
import com.pellezo.melon.R;

public final class FragmentSettingsBinding extends ViewBinder {

    public LinearLayout rootView;

    public SolidTextView rateAppButton;
    public LineBinding lineBinder;
    public SolidTextView recommendButton;
    public SolidTextView privacyPolicyButton;
    public SolidTextView shareButton;
    public SolidTextView versionButton;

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
    public FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_settings);
    }

    public FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @LayoutRes int resLayoutId) {
        // A null parent means the XML root's layout_ attributes get no layout params, because
        // there is no parent to make them.
        return inflate(inflater,resLayoutId,null);
    }

    public FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @LayoutRes int resLayoutId, @Nullable ViewGroup parent) {

        return inflate(inflater, resLayoutId, parent, false);

    }

    public FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @LayoutRes int resLayoutId, @Nullable ViewGroup parent, boolean attachToParent) {

        // With a parent and attachToParent false, the root takes layout params from the parent but
        // is not added to it.
        View v = inflater.inflate(resLayoutId, parent, attachToParent);

        // The inflated view is bound; parent is only a fallback root used if v is null.
        return bindViews(v,parent,0);

    }

    @Override
    public int getItemType() {
        // The same constant 1 that the other bindings return.
        return 1;
    }

    @Override
    public View getView() {
        return rootView;
    }
    // endregion inflate

    public FragmentSettingsBinding bindViews(View view, View doubleCheckViewOrigin, int flags) {

        // Falls back to doubleCheckViewOrigin only when view is null; whichever is used must be a
        // LinearLayout or the cast throws.
        rootView = (LinearLayout) (view != null ? view : doubleCheckViewOrigin);

        // Each lookup searches the whole tree under rootView and gives null for an id the layout
        // lacks, so any button field may be null with a different layout.
        rateAppButton = rootView.findViewById(R.id.fragment_settings_rate_app);

        // The line row is bound through a fresh LineBinding on each call; if layout_line is
        // missing, bind receives null.
        lineBinder = (LineBinding) new LineBinding().bind(rootView.findViewById(R.id.layout_line));

        recommendButton = rootView.findViewById(R.id.fragment_settings_recommend);

        privacyPolicyButton = rootView.findViewById(R.id.fragment_settings_privacy_policy);

        shareButton = rootView.findViewById(R.id.fragment_settings_share);

        versionButton = rootView.findViewById(R.id.fragment_settings_version);

        // Returns the same instance so a caller can read fields straight off inflate's result.
        return this;

    }
}
