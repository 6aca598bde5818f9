/*
 * Binds the title bar, a TitleBarLayout, inflated from the actionbar title layout unless another
 * resource is given. The generic inflate and bindView entry points delegate to create and
 * assignView. create applies a null parent and no attaching before the single inflate call.
 * assignView then saves the view, which getView returns.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.app.lib.R;
import com.android.app.lib.widget.actionbar.TitleBarLayout;

public final class TitleBarBinder extends ViewBinder{

	public TitleBarLayout titleBar;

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

	public TitleBarBinder create(LayoutInflater inflater) {
		// The default layout's top element has to be a TitleBarLayout, or assignView's cast fails.
		return create(inflater, R.layout.actionbar_title_layout);
	}

	public TitleBarBinder create(LayoutInflater inflater, int res) {
		return create(inflater, res, null);
	}

	public TitleBarBinder create(LayoutInflater inflater, int res, ViewGroup root) {
		return create(inflater, res, root, false);
	}

	public TitleBarBinder create(LayoutInflater inflater, int res, ViewGroup root, boolean attach) {
		return assignView(inflater.inflate(res, root, attach), root, 0);
	}

	@Override
	public View getView() {
		return titleBar;
	}

	public TitleBarBinder assignView(View view, View root, int index) {
		// Prefers view and uses root only if view is null. A view of another class throws
		// ClassCastException.
		titleBar = (TitleBarLayout) (view == null ? root : view);
		return this;
	}
	
	@Override
	public int getItemType() {
		return 1;
	}
}
