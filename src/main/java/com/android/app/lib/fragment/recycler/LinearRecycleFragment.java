/*
 * Gives BaseRecycleFragment a vertical LinearLayoutManager, or a GridLayoutManager when
 * getSpanCount is positive, and pages by scroll position: when the last adapter position becomes
 * completely visible while hasMore is set, it calls tryLoadNextPage. Smooth scrolls on the linear
 * manager use a scroller whose duration is capped. layoutManager is cast to LinearLayoutManager
 * where needed.
 */
package com.android.app.lib.fragment.recycler;

import android.graphics.PointF;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.lib.model.Option;
import com.android.app.lib.presenter.RecyclePagerPresenter;
import com.android.app.lib.binding.RecyclerViewBinder;
import com.android.app.lib.binding.ViewBinder;

/**
 * 支持横竖滚动的列表
 *
 * @param <T>
 */
public abstract class LinearRecycleFragment<Presenter extends RecyclePagerPresenter, T extends Option, VB extends ViewBinder> extends
        BaseRecycleFragment<Presenter, T, RecyclerView.LayoutManager, VB> {

    @Override
    protected int getOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return getOrCreateLayoutManager();
    }

    /**
     * Reuses an existing layoutManager so repeated calls return the same instance; otherwise the
     * span count picks grid or linear, and the default of 0 gives a linear list.
     */
    protected LinearLayoutManager getOrCreateLayoutManager() {
        if (layoutManager != null) {
            return (LinearLayoutManager) layoutManager;
        } else if (getSpanCount() > 0) {
            return new GridLayoutManager(activity, getSpanCount(), getOrientation(), false) {
                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    super.smoothScrollToPosition(recyclerView, state, position);
                }
            };
        }
        return new LinearLayoutManager(activity, getOrientation(), false) {
            @Override
            public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
                try {
                    // Exceptions thrown during child layout are caught and printed rather than
                    // passed on to the RecyclerView.
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(activity) {
                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        // Time is computed for at most 3000 pixels, so a jump of 10000 pixels
                        // takes as long as a 3000-pixel scroll.
                        if (dx > 3000) {
                            dx = 3000;
                        }
                        return super.calculateTimeForScrolling(dx);
                    }

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // The scroll direction comes from the fragment's layoutManager field.
                        return ((LinearLayoutManager) layoutManager).computeScrollVectorForPosition(targetPosition);
                    }
                };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
    }

    @Override
    protected void onRecyclerScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        // With 20 adapter positions, paging starts when position 19 is completely visible;
        // tryLoadNextPage then applies its own guards.
        if (hasMore && ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter()
                .getItemCount() -
                1) {
            tryLoadNextPage();
        }
    }

    @Override
    protected void onPositionScrolled(int pos, int offset) {
        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(pos, offset);
    }

    /**
     * Builds a fresh RecyclerView.State for the call and does nothing while no layout manager
     * exists.
     */
    public void scrollToPositionSmooth(final int pos) {
        if (layoutManager != null) {
            ((LinearLayoutManager) layoutManager).smoothScrollToPosition(recyclerView, new RecyclerView.State(), pos);
        }
    }

    @Override
    protected VB createViewBinding() {
        return (VB) new RecyclerViewBinder();
    }

    @Override
    protected int getSpanCount() {
        return 0;
    }
}
