/*
 * Adds list paging flags on top of the network presenter, storing refresh, load-more, last-page
 * and first-load flags in fields of the shared config rather than in fields of its own.
 */
package com.android.app.lib.presenter;

import com.android.app.lib.AppResources;
import com.android.app.lib.view.BaseView;

public class ListPresenter<IModelImp extends BaseView> extends NetworkPresenter<IModelImp> {

    protected boolean refreshEnabled;

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setRefreshing(boolean refreshing) {
        // Refreshing is kept in the config's showBackButton field, so the two always share one
        // value.
        state.showBackButton = refreshing;
    }

    public boolean isRefreshing() {
        return state.showBackButton;
    }

    public void setLoadingMore(boolean loadingMore) {
        state.showTitleBar = loadingMore;
    }

    public boolean isLoadingMore() {
        return state.showTitleBar;
    }

    public int getActionBarLayoutId() {
        // Returns the title action bar layout only while loading more, since that flag shares
        // showTitleBar; otherwise 0.
        return state.showTitleBar ? AppResources.layout.actionbar_title_layout : 0;
    }

    public boolean isLastPage() {
        return state.showStatusBar;
    }

    public boolean isFirstLoad() {
        return state.finishOnResult;
    }
}
