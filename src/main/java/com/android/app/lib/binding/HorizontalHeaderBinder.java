/*
 * Horizontal counterpart of the header binder, holding a HeaderLayout. The horizontal header
 * layout is the default resource. Calls through ViewBinder's inflate or bindView land in create or
 * assignView. create fills in a null root and attach=false until the four-argument form inflates
 * and assigns.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.app.lib.R;
import com.android.app.lib.widget.recycler.HeaderLayout;

public final class HorizontalHeaderBinder extends ViewBinder {
	public HeaderLayout header;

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

	public HorizontalHeaderBinder create(LayoutInflater inflater) {
		return create(inflater, R.layout.layout_recycle_header_horizontal);
	}

	public HorizontalHeaderBinder create(LayoutInflater inflater, int res) {
		return create(inflater, res, null);
	}

	public HorizontalHeaderBinder create(LayoutInflater inflater, int res, ViewGroup root) {
		return create(inflater, res, root, false);
	}

	public HorizontalHeaderBinder create(LayoutInflater inflater, int res, ViewGroup root, boolean attach) {
		// LayoutInflater hands back root instead of the inflated view when attach is true and root
		// is non-null. assignView then casts that root.
		return assignView(inflater.inflate(res, root, attach), root, 0);
	}

	@Override
	public View getView() {
		return header;
	}

	public HorizontalHeaderBinder assignView(View view, View root, int index) {
		// Falls back to root if view is null. A non-HeaderLayout view here fails the cast.
		header = (HeaderLayout) (view == null ? root : view);
		return this;
	}
	
	@Override
	public int getItemType() {
		return 1;
	}
}
