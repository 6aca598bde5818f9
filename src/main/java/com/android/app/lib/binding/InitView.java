/*
 * Binds the initial screen: a FrameLayout root, a nested InitContentView for the text block, an ad
 * container FrameLayout and a jump SolidTextView. It inflates the fragment_init layout through the
 * chained overloads, or binds a given view. Both paths end in bindViews, which builds the nested
 * content binder over its child.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.app.lib.widget.text.SolidTextView;
import com.pellezo.melon.R;

public final class InitView extends ViewBinder {
    public FrameLayout root;
    public InitContentView content;
    public FrameLayout ad;
    public SolidTextView jump;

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

    public InitView inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, R.layout.fragment_init);
    }

    public InitView inflate(LayoutInflater layoutInflater, int layoutId) {
        return inflate(layoutInflater, layoutId, null);
    }

    public InitView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent) {
        return inflate(layoutInflater, layoutId, parent, false);
    }

    public InitView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent, not the new layout, is bound, so the parent must be
        // a FrameLayout.
        return bindViews(layoutInflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public InitView bindViews(View view, View parent, int index) {
        if (view == null) {
            view = parent;
        }
        this.root = (FrameLayout) view;
        // A new InitContentView is bound over the fragment_init_content child and its bind result
        // is cast back. It is rebuilt on every bindViews call.
        this.content = (InitContentView) new InitContentView().bind(this.root.findViewById(R.id.fragment_init_content));
        // The ad FrameLayout is only looked up here; its children are not touched.
        this.ad = (FrameLayout) this.root.findViewById(R.id.fragment_init_ad);
        this.jump = (SolidTextView) this.root.findViewById(R.id.fragment_init_jump);
        return this;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
