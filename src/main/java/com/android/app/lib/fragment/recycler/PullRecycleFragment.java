/*
 * A linear list that differs from LinearRecycleFragment only in its refresh layout id, which
 * points at the pull-to-refresh recycler layout, and in creating a PullRefreshBinder as its view
 * binding.
 */
package com.android.app.lib.fragment.recycler;

import com.android.app.lib.AppResources;
import com.android.app.lib.model.Option;
import com.android.app.lib.presenter.RecyclePagerPresenter;
import com.android.app.lib.binding.PullRefreshBinder;
import com.android.app.lib.binding.ViewBinder;

/**
 * pull刷新列表
 *
 * @param <T>
 */
public abstract class PullRecycleFragment<Presenter extends RecyclePagerPresenter, T extends Option, VB extends ViewBinder> extends
        LinearRecycleFragment<Presenter, T, VB> {
    @Override
    protected int getRefreshLayoutId() {
        return AppResources.ResourceIds.layout_recycleview_pull;
    }

    @Override
    protected VB createViewBinding() {
        return (VB) new PullRefreshBinder();
    }
}
