/*
 * Base for paged list screens: it builds a HolderAdapter over the shared items list, attaches it
 * to a CustomListView, and updates that list from presenter page results. onPageLoaded replaces
 * items on a refresh or first page and appends otherwise, then shows or hides a footer
 * BottomLoadingView by presenter.hasMorePages. Scroll events go to the abstract onScrolled, where
 * subclasses decide when to call loadMore; the loadingMore flag blocks overlapping loads until
 * onRequestFinished clears it. showNoDataOrHide runs its body through ThreadModeAspect by handing
 * it a ShowNoDataClosure, using a static join-point part built once in the static initializer.
 */
package com.android.app.lib.fragment.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.app.config.AspectAnnotation;
import com.android.app.aspect.ThreadModeAspect;
import com.android.app.lib.AppResources;
import com.android.app.lib.app.LibApplication;
import com.android.app.lib.fragment.BaseFragment;
import com.android.app.lib.fragment.TitleFragment;
import com.android.app.lib.lifecycle.ItemClickListener;
import com.android.app.lib.model.Option;
import com.android.app.lib.paging.PagedBean;
import com.android.app.lib.paging.ResponseBean;
import com.android.app.lib.presenter.BasePresenter;
import com.android.app.lib.presenter.RecyclePagerPresenter;
import com.android.app.lib.view.PagedView;
import com.android.app.lib.widget.list.CustomListView;
import com.android.app.lib.widget.list.HolderAdapter;
import com.android.app.lib.widget.list.ItemViewHolder;
import com.android.app.lib.widget.loading.BottomLoadingView;
import com.android.app.lib.widget.recycler.OnDividerDecorationListener;
import com.android.app.lib.binding.ViewBinder;
import com.app.android.util.DensityUtil;
import com.app.android.util.ThreadUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Subclasses supply createViewHolder and onScrolled; P is a RecyclePagerPresenter so that page
 * number, refreshing state and more-pages state can be read from it.
 */
abstract class BaseListFragment<P extends RecyclePagerPresenter, M extends Option, VB extends ViewBinder>
        extends TitleFragment<P, VB> implements ItemClickListener<M>, PagedView<M>, OnDividerDecorationListener {
    protected CustomListView listView = null;
    /**
     * data list
     */
    protected List<M> items = new ArrayList<>();
    /**
     * Created in initViews; every method that calls adapter.notifyDataSetChanged assumes initViews
     * has already run.
     */
    protected HolderAdapter<M> adapter = null;
    protected boolean showDivider = false;
    /**
     * Copied from presenter.hasMorePages after each loaded page; subclasses check it before
     * calling loadMore.
     */
    protected boolean hasMore = false;
    protected String keyword = "";
    /**
     * Set by loadMore and cleared by onRequestFinished, so a second loadMore while a request is
     * pending does nothing; it also steers onPageLoaded toward appending rather than replacing.
     */
    protected boolean loadingMore = false;
    protected ItemClickListener<M> itemClickListener = null;
    protected BottomLoadingView bottomLoadingView = null;
    /**
     * Handed to the adapter in initViews, so the adapter works with this same map instance for the
     * fragment's life.
     */
    protected HashMap<String, ItemViewHolder> holderCache = new HashMap<>();

    /**
     * Forwards both list scroll callbacks to overridable methods; onRefresh attaches this listener
     * again.
     */
    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public final void onScrollStateChanged(AbsListView view, int scrollState) {
            onListScrollStateChanged(view, scrollState);
        }

        @Override
        public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            onScrolled(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    };

    public void setItemClickListener(ItemClickListener<M> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    protected int getListViewId() {
        return AppResources.ResourceIds.layout_listview;
    }

    @Override
    protected int getLoadingLayoutId() {
        return AppResources.ResourceIds.layout_listview;
    }

    protected BaseFragment createHeaderFragment() {
        return null;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void initViews(LayoutInflater inflater, View rootView) {
        super.initViews(inflater, rootView);
        listView = rootView.findViewById(getListViewId());
        // The adapter reads the same items list object, so changes to items followed by a notify
        // call are what update the view; each row's view type comes from the item's getKind.
        adapter = new HolderAdapter<M>() {
            @Override
            public ItemViewHolder createHolder(int viewType) {
                return createViewHolder(viewType);
            }

            @Override
            public int getItemViewType(int position) {
                return items.get(position).getKind();
            }
        };
        adapter.setItems(items);
        adapter.setHandler(handler);
        adapter.setActivity(activity);
        adapter.setHolderCache(holderCache);
        adapter.setFragmentManager(getChildFragmentManager());
        adapter.setItemClickListener(this);
        // Runs before setAdapter and sees showDivider as set through setShowDivider before
        // initViews.
        applyDivider(showDivider);
        listView.setAdapter(adapter);

        // These default divider settings come after applyDivider, so they overwrite any divider it
        // set; onListViewReady runs afterwards and can change them again.
        listView.setDividerHeight(DensityUtil.dpToPx(0.5f));
        listView.setDivider(LibApplication.instance.getResources().getDrawable(AppResources.ColorRes.color_line));
        listView.setOnScrollListener(scrollListener);
        onListViewReady(listView);
        addHeaderView(inflater);
    }

    protected void onListViewReady(CustomListView listView) {

    }

    /**
     * Does nothing unless createHeaderFragment returns a fragment; that fragment is added only
     * once the inflated header frame goes through a layout change.
     */
    protected void addHeaderView(LayoutInflater inflater) {
        BaseFragment headerFragment = createHeaderFragment();
        if (headerFragment == null) {
            return;
        }
        View headerParent = inflater.inflate(AppResources.LayoutRes.fragment_home_header_layout_frame, null);
        // The listener fires on every layout change of the header frame; onHeaderLayoutChange
        // checks isAdded before committing.
        headerParent.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onHeaderLayoutChange(headerFragment, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        listView.addHeaderView(headerParent);
    }

    private void onHeaderLayoutChange(BaseFragment headerFragment, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (!headerFragment.isAdded()) {
            // Adds the header fragment into the container id inside the inflated header frame,
            // through the host fragment manager.
            commitTransaction(getHostFragmentManager().beginTransaction().add(AppResources.ResourceIds.fragment_home_header_layout_frame, headerFragment));
        }
    }

    /**
     * apply default divider height
     */
    protected void applyDividerHeightDefault() {
        // setDividerHeight treats its argument as dp and converts it with dpToPx.
        setDividerHeight(LibApplication.instance.getResources().getDimensionPixelSize(AppResources.DimenRes.common_line_large));
    }

    protected void scrollToTop() {
        if (listView != null) {
            listView.smoothScrollToPosition(0);
        }
    }

    /**
     * Unlike scrollToTop this does not check listView for null, so it must only be called after
     * initViews.
     */
    public void scrollToPosition(int position) {
        listView.smoothScrollToPosition(position);
    }

    protected void applyDivider(boolean showDivider) {

    }

    /**
     * Clears the refreshing state and attaches scrollListener again after the superclass refresh.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        setRefreshing(false);
        listView.setOnScrollListener(scrollListener);
    }

    /**
     * This and the following paging callbacks and notify methods ignore their arguments and redraw
     * the whole list with notifyDataSetChanged.
     */
    @Override
    public void setTabCount(int count) {
        adapter.notifyDataSetChanged();
    }

    public void notifyItemChanged(int position, Object payload) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPageSize(int pageSize) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCurrentPage(int currentPage) {
        adapter.notifyDataSetChanged();
    }

    public void notifyItemRangeUpdated(int position, int itemCount) {
        adapter.notifyDataSetChanged();
    }

    protected void notifyRangeChanged(int position, int count) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void startRefresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes any pending refreshRunnable before posting it again, so several calls within timeout
     * ms lead to a single startRefresh.
     */
    public void postRefresh(long timeout) {
        ThreadUtils.removeCallbacks(handler, refreshRunnable);
        ThreadUtils.postDelayed(handler, refreshRunnable, timeout);
    }

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            startRefresh();
        }
    };

    @Override
    public List<M> getItems() {
        return items;
    }

    protected void onListScrollStateChanged(AbsListView view, int scrollState) {

    }

    protected abstract void onScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

    @Override
    public void onPageLoaded(ResponseBean<PagedBean<M>> result, boolean forward) {
        // Replaces when the presenter is refreshing, or when the page is 1 or lower and no
        // load-more is pending; for example page 1 without loadingMore replaces, while page 3 with
        // loadingMore appends.
        if (presenter.isRefreshing() || (presenter.getPage() <= 1 && !loadingMore)) {
            onDataPreparing(result.data.list);
            // Captured before clearing, so the no-data check runs when either the old or the new
            // list is empty; showNoDataOrHide still shows content if items now has entries.
            boolean empty = items.isEmpty();
            items.clear();
            items.addAll(result.data.list);
            onDataReplaced(result.data.list);
            startRefresh();
            if (empty || items.isEmpty()) {
                showNoDataOrHide();
            } else {
                showContent();
            }
        } else {
            onDataAppended(result.data.list);
            // For example 20 items plus 10 new gives oldSize 20 and newSize 30, so
            // notifyItemChanged gets 21 and 10; it ignores both and redraws the whole list.
            int oldSize = items.size();
            items.addAll(result.data.list);
            int newSize = items.size();
            if (newSize > oldSize) {
                notifyItemChanged(oldSize + 1, newSize - oldSize);
            }
            showContent();
        }

        // Footer state follows the presenter after either branch, so the last page hides the
        // loading footer.
        hasMore = presenter.hasMorePages();
        if (hasMore) {
            showBottomLoading();
        } else {
            hideBottomLoading();
        }
    }

    protected void onDataReplaced(List<M> list) {

    }

    protected void showBottomLoading() {
        // The footer is inflated and added to the list once; later calls only make it visible
        // again, and clicking it calls loadMore through RetryClickListener.
        if (bottomLoadingView == null) {
            bottomLoadingView = (BottomLoadingView) layoutInflater.inflate(AppResources.LayoutRes.layout_bottom_view, null);
            bottomLoadingView.setOnClickListener(new RetryClickListener(this));
            listView.addFooterView(bottomLoadingView);
        } else {
            bottomLoadingView.setVisibility(View.VISIBLE);

        }
    }

    protected void hideBottomLoading() {
        if (bottomLoadingView != null) {
            bottomLoadingView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRequestFail(ResponseBean<PagedBean<M>> result) {
        // A failed first page shows the load error only when nothing is on screen; items already
        // shown stay visible.
        if (presenter.isRefreshing() || (presenter.getPage() == 1 && !loadingMore)) {
            if (items.isEmpty()) {
                showLoadError();
            } else {
                showContent();

            }
        } else {
            // A failed later page keeps the content and marks the footer as failed, so tapping it
            // retries.
            showContent();
            if (!presenter.isRefreshing()) {
                if (bottomLoadingView != null) {
                    bottomLoadingView.setShowLoadFail(true);
                }
            }
        }
    }

    @Override
    public void onLoadMoreError() {
        // Acts only outside a refresh and past the first page, where it sets the refreshing state
        // to true.
        if (!presenter.isRefreshing()) {
            if (presenter.getPage() > 1) {
                setRefreshing(true);
            }
        }
    }

    @Override
    public void onRequestFinished(ResponseBean<PagedBean<M>> result) {
        // Clears both refresh indicators and loadingMore, which lets the next loadMore call
        // through.
        setRefreshing(false);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        loadingMore = false;
    }

    @Override
    public void onItemClick(View convertView, int pos, M item) {
        // Adapter clicks arrive here because initViews registers this fragment as the adapter's
        // listener; they are passed on only when an outside listener is set.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(convertView, pos, item);
        }
    }

    @Override
    public boolean onDecorateDivider(int pos, RecyclerView parent) {
        return false;
    }

    /**
     * Shows the empty tip or the content; the body runs through the thread-mode aspect.
     */
    @AspectAnnotation(true)
    @Override
    public void showNoDataOrHide() {
        // Builds a join point from the cached static part, wraps this call's state in a
        // ShowNoDataClosure and passes it to aroundThreadMode; the body runs only when the aspect
        // proceeds with the closure.
        JoinPoint joinPoint = Factory.makeJP(showNoDataOrHidePart, this, this);
        ThreadModeAspect aspect = ThreadModeAspect.aspectOf();
        Object[] state = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new ShowNoDataClosure(state).linkClosureAndJoinPoint(69648);
        Annotation annotation = showNoDataOrHideAnnotation;
        // The AspectAnnotation is found by reflection on first use and cached in a static field; a
        // missing method becomes IllegalStateException.
        if (annotation == null) {
            try {
                annotation = BaseListFragment.class.getDeclaredMethod("showNoDataOrHide").getAnnotation(AspectAnnotation.class);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
            showNoDataOrHideAnnotation = annotation;
        }
        aspect.aroundThreadMode(proceedingJoinPoint, (AspectAnnotation) annotation);
    }

    protected CharSequence getEmptyText() {
        return "";
    }

    @Override
    protected boolean hasLoadingLayout() {
        return true;
    }

    @Override
    public void onFragmentReady() {
        listView.scrollTo(0, 0);
    }

    public void setItems(List<M> items) {
        // Copies the given entries into items rather than keeping the list; before the view exists
        // or lazy loading has run it forces the lazy load instead of redrawing.
        this.items.clear();
        this.items.addAll(items);
        if (rootView == null || !lazyLoaded) {
            forceLazyLoad();
        } else {
            startRefresh();
        }
    }

    protected void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    @Override
    public boolean isFullScreen() {
        // Before initViews adapter is null, so the superclass alone decides.
        if (adapter != null && adapter.isFullScreen()) {
            return true;
        } else {
            return super.isFullScreen();
        }
    }

    /**
     * load more
     */
    protected void loadMore() {
        // Only one load-more request runs at a time, since loadingMore stays true until
        // onRequestFinished resets it.
        if (!loadingMore) {
            loadingMore = true;
            doLoadMore();
        }
    }

    protected void doLoadMore() {
        // Clears the footer's failure state before asking the presenter to load; onPageLoaded
        // later reads presenter state to choose between replacing and appending.
        if (bottomLoadingView != null) {
            bottomLoadingView.setShowLoadFail(false);
        }
        presenter.onRefresh();
    }

    protected View createEmptyView(Context activity, int type) {
        return null;
    }

    protected int getSpanCount(Context activity, int type) {
        return 0;
    }

    protected int getHeaderHeight(int position) {
        return 0;
    }

    protected void scrollToPositionWithOffset(int position, int top) {

    }

    protected void onDataPreparing(List<M> list) {
    }

    protected void onDataAppended(List<M> list) {

    }

    protected abstract ItemViewHolder createViewHolder(int mode);

    /**
     * set refresh state
     */
    protected void setRefreshing(boolean refreshing) {

    }

    /**
     * set divider
     */
    protected void setDivider(Drawable divider) {
        if (listView != null) {
            listView.setDivider(divider);
        }
    }

    /**
     * set divider height
     */
    protected void setDividerHeight(float height) {
        if (listView != null) {
            // height is in dp; for example 0.5 becomes dpToPx(0.5f) pixels.
            listView.setDividerHeight(DensityUtil.dpToPx(height));
        }
    }

    /**
     * Static join-point description for showNoDataOrHide, built once by initStaticParts from the
     * static initializer.
     */
    private static JoinPoint.StaticPart showNoDataOrHidePart;

    /**
     * Cached AspectAnnotation of showNoDataOrHide, filled on the first call.
     */
    private static Annotation showNoDataOrHideAnnotation;

    private static void initStaticParts() {
        Factory factory = new Factory("BaseListFragment.java", BaseListFragment.class);
        showNoDataOrHidePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showNoDataOrHide", "com.android.app.lib.fragment.list.BaseListFragment", "", "", "", "void"), 242);
    }

    static {
        initStaticParts();
    }

    static final void showNoDataOrHideBody(BaseListFragment baseListFragment, JoinPoint joinPoint) {
        // Shows content when items has entries per BasePresenter.isListNotEmpty, otherwise the
        // empty tip with getEmptyText, which returns an empty string unless overridden.
        if (BasePresenter.isListNotEmpty(baseListFragment.items)) {
            baseListFragment.showContent();
        } else {
            baseListFragment.showEmptyTip(baseListFragment.getEmptyText());
        }
    }
}
