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

    public InitView inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, R.layout.fragment_init);
    }

    public InitView inflate(LayoutInflater layoutInflater, int i) {
        return inflate(layoutInflater, i, null);
    }

    public InitView inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        return inflate(layoutInflater, i, viewGroup, false);
    }

    public InitView inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
        return bindViews(layoutInflater.inflate(i, viewGroup, z), viewGroup, 0);
    }

    @Override
    public View getView() {
        return this.root;
    }

    public InitView bindViews(View view, View view2, int i) {
        if (view == null) {
            view = view2;
        }
        this.root = (FrameLayout) view;
        this.content = (InitContentView) new InitContentView().bind(this.root.findViewById(R.id.fragment_init_content));
        this.ad = (FrameLayout) this.root.findViewById(R.id.fragment_init_ad);
        this.jump = (SolidTextView) this.root.findViewById(R.id.fragment_init_jump);
        return this;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
