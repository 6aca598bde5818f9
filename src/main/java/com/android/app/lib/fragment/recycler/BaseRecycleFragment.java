/*
 * Base for paged list screens: initViews builds an adapter over the shared items list, installs
 * the subclass's layout manager, forwards scroll events to onScrollStateChange and onRecyclerScrolled,
 * and attaches an optional header fragment. Presenter callbacks drive the data. onPageLoaded
 * replaces the list on a refresh or first page and appends otherwise, then shows or hides a footer
 * loading view according to hasMorePages. Loading more is gated by loadingMore, which
 * tryLoadNextPage sets and only onRequestFinished clears, so only one next-page request is started
 * until that callback arrives. recyclerView and adapter stay null until initViews runs, so most
 * notify methods assume it already has.
 */
package com.android.app.lib.fragment.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.config.AspectAnnotation;
import com.android.app.lib.AppResources;
import com.android.app.lib.app.LibApplication;
import com.android.app.lib.model.Option;
import com.android.app.lib.paging.PagedBean;
import com.android.app.lib.paging.ResponseBean;
import com.android.app.lib.fragment.BaseFragment;
import com.android.app.lib.fragment.TitleFragment;
import com.android.app.lib.lifecycle.ItemClickListener;
import com.android.app.lib.presenter.BasePresenter;
import com.android.app.lib.presenter.RecyclePagerPresenter;
import com.android.app.lib.view.PagedView;
import com.android.app.lib.widget.loading.BottomLoadingView;
import com.android.app.lib.widget.recycler.BaseAdapter;
import com.android.app.lib.widget.recycler.BaseHolder;
import com.android.app.lib.widget.recycler.CustomRecyclerView;
import com.android.app.lib.widget.recycler.OnDividerDecorationListener;
import com.android.app.lib.binding.ViewBinder;
import com.app.android.util.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseRecycleFragment<Presenter extends RecyclePagerPresenter, T extends Option, Manager extends RecyclerView
        .LayoutManager, VB extends ViewBinder>
        extends TitleFragment<Presenter, VB> implements ItemClickListener<T>, PagedView<T>, OnDividerDecorationListener {
    protected CustomRecyclerView recyclerView = null;
    /**
     * Backing list handed to the adapter in initViews; every load path clears and refills this
     * same instance instead of assigning a new list.
     */
    protected List<T> items = new ArrayList<>();
    protected BaseAdapter<T> adapter = null;
    protected boolean headerEnabled = false;
    /**
     * Set from presenter.hasMorePages after each loaded page and cleared at the start of
     * onRefresh; subclasses read it in onRecyclerScrolled before paging.
     */
    protected boolean hasMore = false;
    protected String keyword = "";
    /**
     * True from tryLoadNextPage until onRequestFinished; while set, further next-page requests are
     * ignored, and onPageLoaded and onRequestFail treat even page 1 as an append rather than a
     * reset.
     */
    protected boolean loadingMore = false;
    protected ItemClickListener<T> itemClickListener = null;
    /**
     * Footer created lazily by the first showBottomLoadingView and null until then, which every
     * footer method checks before touching it.
     */
    protected BottomLoadingView bottomLoadingView = null;
    protected Manager layoutManager = null;
    /**
     * Holders keyed by item name, filled by cacheHolder as the adapter prepares each holder; a
     * later item with the same name overwrites the earlier entry.
     */
    protected HashMap<String, BaseHolder> holderMap = new HashMap<>();
    //滚动监听
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            onScrollStateChange(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            onRecyclerScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Runs a full adapter refresh; postDelayedNotify schedules it on handler.
     */
    private Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            startRefresh();
        }
    };

    /**
     * 设置条目点击监听
     *
     * @param itemClickListener
     */
    public void setItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    protected int getRecyclerViewId() {
        return AppResources.ResourceIds.layout_recycleview;
    }

    @Override
    protected int getLoadingLayoutId() {
        return AppResources.ResourceIds.layout_recycleview;
    }

    protected abstract int getSpanCount();

    protected abstract BaseHolder createViewHolder(View view, int type);

    protected void onScrollStateChange(RecyclerView recycler, int newState) {
    }

    protected abstract Manager createLayoutManager();

    /**
     * Receives every onScrolled event from scrollListener; subclasses use it to decide when to
     * page.
     */
    protected abstract void onRecyclerScrolled(RecyclerView recycler, int dx, int dy);

    /**
     * Called once near the end of initViews, after the adapter, layout manager, scroll listener
     * and dividers are set up but before the header view is added.
     */
    protected void onRecyclerReady(CustomRecyclerView recycleView) {

    }

    protected int getItemOffset(int pos) {
        return 0;
    }

    /**
     * Called from onPageLoaded with the new page after items has been replaced with it.
     */
    protected void onDataReset(List<T> items) {

    }

    /**
     * Called from onPageLoaded with the new page while items still holds the previous contents.
     */
    protected void onDataReplaced(List<T> items) {

    }

    /**
     * Called with a later page before it is appended to items.
     */
    protected void onDataAppended(List<T> items) {

    }

    protected abstract int getOrientation();

    /**
     * Text passed to showEmptyTip when showNoDataOrHide finds no items; empty by default.
     */
    protected CharSequence getEmptyMessage() {
        return "";
    }

    protected BaseFragment getHeaderFragment() {
        return null;
    }

    /**
     * Receives headerEnabled once during initViews, after the layout manager is created.
     */
    protected void onPullStateChanged(boolean canPull) {

    }

    protected void onPositionScrolled(int pos, int offset) {

    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Its result is what the adapter built in initViews returns from getLayoutId for a view type.
     */
    protected abstract int getItemLayoutId(Context context, int viewType);

    /**
     * 初始化视图
     *
     * @param inflater
     * @param view
     */
    @Override
    protected void initViews(LayoutInflater inflater, View view) {
        super.initViews(inflater, view);
        recyclerView = view.findViewById(getRecyclerViewId());
        //设置适配器基本属性
        adapter = new BaseAdapter<T>() {
            @Override
            public BaseHolder createViewHolder(View view, int type) {
                return BaseRecycleFragment.this.createViewHolder(view, type);
            }

            @Override
            public int getLayoutId(Context context, int type) {
                return getItemLayoutId(context, type);
            }

            @Override
            public int getItemViewType(int position) {
                // The view type is the item's own getKind, so subclasses map kinds to holders in
                // createViewHolder.
                return items.get(position).getKind();
            }

            @Override
            public void onPrepareHolder(BaseHolder holder, T data) {
                // Every prepared holder is offered to cacheHolder, which indexes it by item name.
                cacheHolder(holder, data);
            }
        };
        // The adapter receives this fragment's items list, handler, activity, holder map and child
        // fragment manager, and reports clicks back to onItemClick.
        adapter.setItems(items);
        adapter.setHandler(handler);
        adapter.setActivity(activity);
        adapter.setHolderMap(holderMap);
        adapter.setFragmentManager(getChildFragmentManager());
        adapter.setClickListener(this);
        // The layout manager must exist before setLayoutManager; subclasses later cast this field,
        // for example when paging on scroll.
        layoutManager = createLayoutManager();
        onPullStateChanged(headerEnabled);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        // GridLayoutManager extends LinearLayoutManager, so it is excluded first; only plain
        // vertical lists get the thin line divider.
        if (!(layoutManager instanceof GridLayoutManager) && layoutManager instanceof LinearLayoutManager && LinearLayoutManager.VERTICAL == (
                (LinearLayoutManager)
                        layoutManager).getOrientation()) {
            //垂直列表
            recyclerView.setDividerHeight(0.5f);
            recyclerView.setHorizontalDrawable(LibApplication.instance.getResources().getDrawable(AppResources
                    .ColorRes.color_line));
        }
        recyclerView.setOnDividerDecorationListener(this);
        onRecyclerReady(recyclerView);
        addHeaderView(inflater);
    }

    /**
     * Items whose name is null or empty are not cached, since TextUtils.isEmpty treats both as
     * empty.
     */
    protected void cacheHolder(BaseHolder holder, T data) {
        if (!TextUtils.isEmpty(data.getName())) {
            holderMap.put(data.getName(), holder);
        }
    }

    /**
     * Nothing is added when getHeaderFragment returns null, the default.
     */
    protected void addHeaderView(LayoutInflater inflater) {
        BaseFragment fragment = getHeaderFragment();
        if (fragment == null) return;

        View v = inflater.inflate(AppResources.LayoutRes.fragment_home_header_layout_frame, null);
        // The header fragment is added into the inflated frame only from a layout-change callback,
        // after the frame has been laid out; the isAdded check keeps later layout passes from
        // adding it again once attached.
        v.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (!fragment.isAdded()) {
                commitTransaction(getHostFragmentManager().beginTransaction().add(AppResources.ResourceIds
                        .fragment_home_header_layout_frame, fragment));
            }
        });
        recyclerView.addHeaderView(v);
    }

    protected void applyDividerHeight() {
        recyclerView.setDividerHeightPx(LibApplication.instance.getResources().getDimensionPixelSize(AppResources
                .DimenRes.common_line_large));
    }

    protected void smoothScrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void setSelectedTab(int position) {
        recyclerView.scrollToPosition(position);
    }

    protected void setHeaderEnabled(boolean headerEnabled) {
        this.headerEnabled = headerEnabled;
    }

    /**
     * True if the adapter reports more data or the parent class allows loading more; before
     * initViews only the parent's answer counts.
     */
    @Override
    public boolean canLoadMore() {
        return (adapter != null && adapter.hasMore()) || super.canLoadMore();
    }

    /**
     * Hiding the main loading state also hides the footer view.
     */
    @Override
    protected void onLoadingHidden() {
        if (bottomLoadingView != null) {
            bottomLoadingView.setVisibility(View.GONE);
        }
        super.onLoadingHidden();
    }

    /**
     * Starts a next-page load only when no refresh is running, the list already has items and no
     * earlier next-page request is pending; an empty list never pages from here.
     */
    protected void tryLoadNextPage() {
        if (isRefreshing()) {
            return;
        }
        if (items.isEmpty()) {
            return;
        }
        if (!loadingMore) {
            loadingMore = true;
            loadNextPage();
        }
    }

    /**
     * Puts the footer into its loading, not failed, state before asking the presenter through
     * onRefresh.
     */
    protected void loadNextPage() {
        if (bottomLoadingView != null) {
            bottomLoadingView.setVisibility(View.VISIBLE);
            bottomLoadingView.setShowLoadFail(false);
        }
        presenter.onRefresh();
    }

    protected void setHorizontalDivider(Drawable horizontalDivider) {
        if (recyclerView != null) {
            recyclerView.setHorizontalDrawable(horizontalDivider);
        }
    }

    protected void setVerticalDivider(Drawable verticalDivider) {
        if (recyclerView != null) {
            recyclerView.setVerticalDrawable(verticalDivider);
        }
    }

    protected void setDividerHeight(float dividerHeight) {
        if (recyclerView != null) {
            recyclerView.setDividerHeight(dividerHeight);
        }
    }

    protected void setLoadFail(boolean fail) {
        if (bottomLoadingView != null) {
            bottomLoadingView.setShowLoadFail(fail);
        }
    }

    /**
     * hasMore is cleared before the parent refresh begins, so scroll paging stops until a new page
     * sets it again; any failed footer state is reset afterwards.
     */
    @Override
    public void onRefresh() {
        hasMore = false;
        super.onRefresh();
        setLoadFail(false);
    }

    /**
     * Shows the empty tip with getEmptyMessage when items has no entries, otherwise hides the
     * loading state.
     */
    @AspectAnnotation(mainThread = true)
    @Override
    public void showNoDataOrHide() {
        if (BasePresenter.isListNotEmpty(items)) {
            showContent();
        } else {
            showEmptyTip(getEmptyMessage());
        }
    }

    @AspectAnnotation(mainThread = true)
    @Override
    public void notifyItemChanged(int position) {
        // Negative positions are ignored, so a -1 from an index lookup can be passed straight in.
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    public void notifyItemChangedWithPayload(int position, Object payload) {
        adapter.notifyItemChanged(position, payload);
    }

    /**
     * The value is used as an adapter position for a removal notice; negative values are ignored.
     */
    @Override
    public void setPageSize(final int size) {
        if (size >= 0) {
            adapter.notifyItemRemoved(size);
        }
    }

    /**
     * The value is used as an adapter position for an insertion notice; negative values are
     * ignored.
     */
    @Override
    public void setCurrentPage(int page) {
        if (page >= 0) {
            adapter.notifyItemInserted(page);
        }
    }

    public void notifyItemRangeChanged(int first, int last) {
        adapter.notifyItemRangeChanged(first, last);
    }

    protected void notifyItemRangeInserted(int first, int last) {
        adapter.notifyItemRangeInserted(first, last);
    }

    @Override
    public void startRefresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setTabCount(int count) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Removing the pending runnable before posting makes repeated calls collapse into one
     * notifyDataSetChanged, run time after the last call.
     */
    public void postDelayedNotify(long time) {
        ThreadUtils.removeCallbacks(handler, notifyRunnable);
        ThreadUtils.postDelayed(handler, notifyRunnable, time);
    }

    @Override
    public List<T> getItems() {
        return items;
    }

    /**
     * Marks the footer failed only for a page above 1 outside a refresh; first-page errors leave
     * it untouched.
     */
    @Override
    public void onLoadMoreError() {
        if (!presenter.isRefreshing() && presenter.getPage() > 1) {
            setLoadFail(true);
        }
    }

    /**
     * Because && binds tighter than ||, the list is replaced when the presenter is refreshing, or
     * when it is on page 1 or lower with no next-page load pending; otherwise the page is
     * appended. For example page 2 appends, and page 1 reached through tryLoadNextPage also
     * appends because loadingMore is still true.
     */
    @Override
    public void onPageLoaded(ResponseBean<PagedBean<T>> data, final boolean full) {
        //显示加载完毕的列表
        if (presenter.isRefreshing() || presenter.getPage() <= 1 && !loadingMore) {
            onDataReplaced(data.data.list);
            // empty records whether the list was blank before replacement; if it was, or the new
            // page is blank, showNoDataOrHide chooses between the empty tip and hiding, otherwise
            // loading is simply hidden.
            boolean empty = items.isEmpty();
            items.clear();
            items.addAll(data.data.list);
            onDataReset(data.data.list);
            startRefresh();
            if (empty || items.isEmpty()) {
                showNoDataOrHide();
            } else {
                showContent();
            }
        } else {
            onDataAppended(data.data.list);
            // oldSize and newSize bound the appended block; an empty page leaves them equal and
            // sends no notice. The new rows are inserted from oldSize on, so 20 old and 10 new items
            // insert rows 20 to 29.
            final int oldSize = items.size();
            items.addAll(data.data.list);
            final int newSize = items.size();
            if (newSize > oldSize) {
                notifyItemRangeInserted(oldSize, newSize - oldSize);
            }
            showContent();
        }
        // After every page the footer follows hasMorePages: shown while more pages remain, hidden
        // after the last.
        hasMore = presenter.hasMorePages();
        if (hasMore) {
            showBottomLoadingView();
        } else {
            hideBottomLoadingView();
        }
    }

    /**
     * Inflates the footer on first use, makes a click on it retry through LoadMoreClickListener
     * and adds it to the list; later calls only make it visible again.
     */
    protected void showBottomLoadingView() {
        if (bottomLoadingView == null) {
            bottomLoadingView = (BottomLoadingView) layoutInflater.inflate(AppResources.LayoutRes.layout_bottom_view,
                    null);
            bottomLoadingView.setOnClickListener(new LoadMoreClickListener(this));
            recyclerView.addFooterView(bottomLoadingView);
        } else {
            bottomLoadingView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideBottomLoadingView() {
        if (bottomLoadingView != null) {
            bottomLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * A failed refresh or first page (page exactly 1, no next-page load pending) shows the load-fail
     * notice (tap to retry) when nothing is listed yet and otherwise keeps the old rows by hiding
     * loading; any other failure hides loading and switches the footer to its failed state.
     */
    @AspectAnnotation(mainThread = true)
    @Override
    public void onRequestFail(ResponseBean<PagedBean<T>> data) {
        if (presenter.isRefreshing() || presenter.getPage() == 1 && !loadingMore) {
            if (items.isEmpty()) {
                showLoadError();
            } else {
                showContent();
            }
            return;
        }
        showContent();
        if (!presenter.isRefreshing()) {
            if (bottomLoadingView != null) {
                bottomLoadingView.setShowLoadFail(true);
            }
        }
    }

    /**
     * Runs after each request: clears the footer failure flag, stops the swipe spinner if there is
     * one and clears loadingMore, so tryLoadNextPage may start another page.
     */
    @Override
    public void onRequestFinished(ResponseBean<PagedBean<T>> responseBean) {
        setLoadFail(false);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        loadingMore = false;
    }

    /**
     * Clicks from the adapter go to the listener set by setItemClickListener and are dropped when
     * none is set.
     */
    @Override
    public void onItemClick(View view, int position, T item) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position, item);
        }
    }

    @Override
    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * Every item keeps the default divider.
     */
    @Override
    public boolean onDecorateDivider(int itemPosition, RecyclerView recyclerView) {
        return false;
    }

    /**
     * Replaces the contents of the existing list; the adapter is refreshed only when the root view
     * exists and lazy loading has already run, otherwise forceLazyLoad is called instead.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        if (rootView != null && lazyLoaded) {
            startRefresh();
        } else {
            forceLazyLoad();
        }
    }

    @Override
    protected boolean isAutoLoad() {
        return true;
    }
}
