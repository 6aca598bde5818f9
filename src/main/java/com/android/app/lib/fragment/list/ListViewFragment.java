/*
 * ListView-based list fragment that uses a RecyclerViewBinder for its views and starts loadMore
 * once the last row scrolls into view while more pages exist.
 */
package com.android.app.lib.fragment.list;

import android.widget.AbsListView;

import com.android.app.lib.model.Option;
import com.android.app.lib.presenter.RecyclePagerPresenter;
import com.android.app.lib.binding.RecyclerViewBinder;
import com.android.app.lib.binding.ViewBinder;

public abstract class ListViewFragment<P extends RecyclePagerPresenter, M extends Option, VB extends ViewBinder>
        extends BaseListFragment<P, M, VB> {

    @Override
    protected VB createViewBinding() {
        return (VB) new RecyclerViewBinder();
    }

    @Override
    protected void onScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: 30 total with first visible 22 and 8 visible sums to 30, so the end is reached;
        // loadingMore makes repeat calls during the same scroll do nothing.
        if (hasMore && totalItemCount == (firstVisibleItem + visibleItemCount)) {
            loadMore();
        }
    }

    @Override
    protected void scrollToPositionWithOffset(int position, int headerHeight) {
        listView.smoothScrollToPositionFromTop(position, headerHeight);
    }

    public void scrollToPositionSafe(int position) {
        if (listView != null) {
            listView.smoothScrollToPosition(position);
        }
    }
}
