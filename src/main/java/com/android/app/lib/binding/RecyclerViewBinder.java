/*
 * Binds a CustomRecyclerView. Its default source is the recycler layout. ViewBinder's inflate and
 * bindView overrides forward to create and assignView. create supplies no parent and no attaching,
 * inflates once, and stores the result in recyclerView. PullRefreshBinder reuses this binder
 * through bind to wrap the list inside its refresh layout.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.app.lib.R;
import com.android.app.lib.widget.recycler.CustomRecyclerView;

public final class RecyclerViewBinder extends ViewBinder{
	
	public CustomRecyclerView recyclerView;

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

	public RecyclerViewBinder create(LayoutInflater inflater) {
		return create(inflater, R.layout.layout_recycleview);
	}

	public RecyclerViewBinder create(LayoutInflater inflater, int res) {
		return create(inflater, res, null);
	}

	public RecyclerViewBinder create(LayoutInflater inflater, int res, ViewGroup root) {
		return create(inflater, res, root, false);
	}

	public RecyclerViewBinder create(LayoutInflater inflater, int res, ViewGroup root, boolean attach) {
		// When attach is true with a root, the returned root is what gets cast to
		// CustomRecyclerView.
		return assignView(inflater.inflate(res, root, attach), root, 0);
	}

	@Override
	public View getView() {
		return recyclerView;
	}

	public RecyclerViewBinder assignView(View view, View root, int index) {
		// With view null, root is cast instead. If both are null, recyclerView is set to null
		// without error.
		recyclerView = (CustomRecyclerView) (view == null ? root : view);
		return this;
	}
	
	@Override
	public int getItemType() {
		return 1;
	}
}
