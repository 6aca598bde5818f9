/*
 * Holds the LinearLayout used as a pager title bar. The actionbar pager-title layout is the
 * default. The overridden inflate and bindView methods simply forward to create and assignView.
 * create applies defaults of no parent and no attaching, inflates once, and lets assignView record
 * the view in pagerTitle, which getView returns.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.app.lib.R;

public final class PagerTitleBinder extends ViewBinder{

	public LinearLayout pagerTitle;

	@Override
	public Object inflate(LayoutInflater inflater) {
		return create(inflater);
	}

	@Override
	public Object inflate(LayoutInflater inflater, int res) {
		return create(inflater, res);
	}

	@Override
	public Object inflate(LayoutInflater inflater, int res, ViewGroup root) {
		return create(inflater, res, root);
	}

	@Override
	public Object inflate(LayoutInflater inflater, int res, ViewGroup root, boolean attach) {
		return create(inflater, res, root, attach);
	}

	@Override
	public Object bindView(View view, View root, int index) {
		return assignView(view, root, index);
	}

	public PagerTitleBinder create(LayoutInflater inflater) {
		return create(inflater, R.layout.actionbar_pager_title_layout);
	}

	public PagerTitleBinder create(LayoutInflater inflater, int res) {
		return create(inflater, res, null);
	}

	public PagerTitleBinder create(LayoutInflater inflater, int res, ViewGroup root) {
		return create(inflater, res, root, false);
	}

	public PagerTitleBinder create(LayoutInflater inflater, int res, ViewGroup root, boolean attach) {
		// With a non-null root and attach true, inflate returns root, so root must then be a
		// LinearLayout.
		return assignView(inflater.inflate(res, root, attach), root, 0);
	}

	@Override
	public View getView() {
		return pagerTitle;
	}

	public PagerTitleBinder assignView(View view, View root, int index) {
		// Uses root when view is null. A view of another class throws ClassCastException here.
		pagerTitle = (LinearLayout) (view == null ? root : view);
		return this;
	}
	
	@Override
	public int getItemType() {
		return 1;
	}
}
