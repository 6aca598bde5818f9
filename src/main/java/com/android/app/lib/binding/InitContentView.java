/*
 * Binds the initial-screen content block: a ConstraintLayout root with center, top and bottom text
 * views. InitView binds this same class over its fragment_init_content child. It can also inflate
 * on its own from the fragment_init_content layout through the usual chain of overloads, ending in
 * bindViews.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pellezo.melon.R;

public final class InitContentView extends ViewBinder {
    public ConstraintLayout root;
    public TextView centerText;
    public TextView topText;
    public TextView bottomText;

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

    public InitContentView inflate(LayoutInflater layoutInflater) {
        // Standalone use. When nested inside InitView, the block is bound rather than inflated.
        return inflate(layoutInflater, R.layout.fragment_init_content);
    }

    public InitContentView inflate(LayoutInflater layoutInflater, int layoutId) {
        // A null parent means LayoutInflater applies no parent layout params to the inflated root.
        return inflate(layoutInflater, layoutId, null);
    }

    public InitContentView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent) {
        return inflate(layoutInflater, layoutId, parent, false);
    }

    public InitContentView inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return bindViews(layoutInflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public InitContentView bindViews(View view, View parent, int index) {
        if (view == null) {
            view = parent;
        }
        // Throws ClassCastException unless the view is a ConstraintLayout. The three text lookups
        // that follow return null for ids the layout lacks.
        this.root = (ConstraintLayout) view;
        this.centerText = (TextView) this.root.findViewById(R.id.fragment_init_content_center);
        this.topText = (TextView) this.root.findViewById(R.id.fragment_init_content_top);
        this.bottomText = (TextView) this.root.findViewById(R.id.fragment_init_content_bottom);
        return this;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
