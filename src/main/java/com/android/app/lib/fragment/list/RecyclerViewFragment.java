/*
 * List fragment variant that supplies a PullRefreshBinder for its view binding and gives the
 * pull-to-refresh layout id as its refresh layout; all list behavior comes from BaseListFragment.
 */
package com.android.app.lib.fragment.list;

import com.android.app.lib.AppResources;
import com.android.app.lib.model.Option;
import com.android.app.lib.presenter.RecyclePagerPresenter;
import com.android.app.lib.binding.PullRefreshBinder;
import com.android.app.lib.binding.ViewBinder;

public abstract class RecyclerViewFragment<P extends RecyclePagerPresenter, M extends Option, VB extends ViewBinder>
        extends BaseListFragment<P, M, VB> {

    @Override
    protected VB createViewBinding() {
        return (VB) new PullRefreshBinder();
    }

    @Override
    protected int getRefreshLayoutId() {
        return AppResources.ResourceIds.layout_recycleview_pull;
    }

}
