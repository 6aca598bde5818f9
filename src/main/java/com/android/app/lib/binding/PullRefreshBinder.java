/*
 * Binds a pull-to-refresh container, a CustomSwipeRefreshLayout, around a recycler list. create
 * inflates the pull layout by default and passes the result to assignView. assignView stores the
 * refresh layout and then builds a nested RecyclerViewBinder from the child with the recycler id.
 * Callers reach the list through recyclerBinder.recyclerView, while getView returns the outer
 * refresh layout.
 */
package com.android.app.lib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.app.lib.R;
import com.android.app.lib.widget.recycler.CustomSwipeRefreshLayout;

public final class PullRefreshBinder extends ViewBinder {
	public CustomSwipeRefreshLayout refreshLayout;
	public RecyclerViewBinder recyclerBinder;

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
	
    public PullRefreshBinder create(LayoutInflater inflater) {
	    // Defaults to the pull-to-refresh recycler layout. The next overloads add a null parent
	    // and attach=false.
	    return create(inflater, R.layout.layout_recycleview_pull);
    }

    public PullRefreshBinder create(LayoutInflater inflater, int res) {
	    return create(inflater, res, null);
    }

    public PullRefreshBinder create(LayoutInflater inflater, int res, ViewGroup root) {
	    return create(inflater, res, root, false);
    }

    public PullRefreshBinder create(LayoutInflater inflater, int res, ViewGroup root, boolean attach) {
	    return assignView(inflater.inflate(res, root, attach), root, 0);
    }

    @Override
    public View getView() {
	    return refreshLayout;
    }
   
    public PullRefreshBinder assignView(View view, View root, int index) {
		// The outer view, or root when view is null, must be a CustomSwipeRefreshLayout.
		refreshLayout = (CustomSwipeRefreshLayout) (view == null ? root : view);
		// bind calls the nested binder's bindView with a null root, so if the id is not found its
		// recyclerView becomes null rather than throwing.
		recyclerBinder = new RecyclerViewBinder().bind(refreshLayout.findViewById(R.id.layout_recycleview));
		return this;
	}
    
    @Override
    public int getItemType() {
		return 1;
	}
}
