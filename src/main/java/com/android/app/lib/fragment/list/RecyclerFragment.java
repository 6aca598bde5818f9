package com.android.app.lib.fragment.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.app.lib.binding.RecyclerViewBinder;
import com.android.app.lib.fragment.recycler.LinearRecycleFragment;
import com.android.app.lib.model.Option;
import com.android.app.lib.presenter.RecyclePagerPresenter;
import com.android.app.lib.widget.recycler.BaseHolder;

import java.util.List;

/**
 * LinearRecycleFragment under the hook names the app uses.
 */
public abstract class RecyclerFragment<P extends RecyclePagerPresenter, T extends Option>
        extends LinearRecycleFragment<P, T, RecyclerViewBinder> {

    /**
     * false: no footer and no next page.
     */
    protected boolean loadMore = true;

    protected abstract int getLayoutResId(Context context, int viewType);

    protected abstract BaseHolder createHolder(View view, int viewType);

    @Override
    protected int getItemLayoutId(Context context, int viewType) {
        return getLayoutResId(context, viewType);
    }

    @Override
    protected BaseHolder createViewHolder(View view, int type) {
        return createHolder(view, type);
    }

    @Override
    protected void initViews(LayoutInflater inflater, View view) {
        setupViews(inflater, view);
    }

    protected void setupViews(LayoutInflater inflater, View view) {
        super.initViews(inflater, view);
    }

    protected LinearLayoutManager createLinearLayoutManager() {
        return getOrCreateLayoutManager();
    }

    public void setData(List<T> items) {
        setItems(items);
    }

    /**
     * Scrolls the item at position into view.
     */
    public void onItemSelected(int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    @Override
    protected void showBottomLoadingView() {
        if (loadMore) {
            super.showBottomLoadingView();
        }
    }

    @Override
    protected void tryLoadNextPage() {
        if (loadMore) {
            super.tryLoadNextPage();
        }
    }
}
