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

    public InitContentView inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, R.layout.fragment_init_content);
    }

    public InitContentView inflate(LayoutInflater layoutInflater, int i) {
        return inflate(layoutInflater, i, null);
    }

    public InitContentView inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        return inflate(layoutInflater, i, viewGroup, false);
    }

    public InitContentView inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
        return bindViews(layoutInflater.inflate(i, viewGroup, z), viewGroup, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public InitContentView bindViews(View view, View view2, int i) {
        if (view == null) {
            view = view2;
        }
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
