/*
 * Fragment layer that wraps the inflated content view in optional chrome: an action bar toolbar, a
 * LoadingLayout for loading, empty and error states, and a SwipeRefreshLayout wired to the
 * presenter. initViews builds these wrappers and may replace rootView, so onCreateView returns the
 * outermost one. The toolbar's navigation click goes through BackClickListener to closeActivity,
 * and a refresh cancels pending requests before reloading. Status calls map onto LoadingLayout
 * states when one exists.
 */
package com.android.app.lib.fragment;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.lib.AppResources;
import com.android.app.lib.app.LibApplication;
import com.android.app.lib.binding.ViewBinder;
import com.android.app.lib.lifecycle.FinishListener;
import com.android.app.lib.presenter.ListPresenter;
import com.android.app.lib.widget.actionbar.ActionBasicLayout;
import com.android.app.lib.widget.loading.LoadingLayout;

public abstract class TitleFragment<Presenter extends ListPresenter, VB extends ViewBinder> extends BaseDlgLoadingFragment<Presenter, VB> implements SwipeRefreshLayout.OnRefreshListener, FinishListener {

    protected SwipeRefreshLayout swipeRefreshLayout;
    protected ActionBasicLayout actionBar = null;
    protected LoadingLayout loadingLayout = null;
    /**
     * Initialised during field setup, after BaseFragment's constructor but before subclass field
     * initialisers, so a getMenuRes override that reads subclass fields sees their default values.
     */
    protected int menuRes = getMenuRes();

    protected int getMenuRes() {
        return 0;
    }

    protected boolean isVerticalLayout() {
        return presenter.isLastPage();
    }

    protected int getActionBarLayoutId() {
        return presenter.getActionBarLayoutId();
    }

    protected int getLoadingLayoutId() {
        return 0;
    }

    protected int getRefreshLayoutId() {
        return 0;
    }

    @Override
    protected void initViews(LayoutInflater inflater, View v) {
        super.initViews(inflater, v);
        // A positive id builds a new root holding the toolbar and the content v. rootView is
        // replaced, but v stays a child of it, so later lookups inside v still work.
        int actionBarLayoutId = getActionBarLayoutId();
        if (actionBarLayoutId > 0) {
            // Inflated without a parent, so the layout's own root params are not applied; addView
            // below falls back to the container's default params.
            actionBar = (ActionBasicLayout) inflater.inflate(actionBarLayoutId, null);
            actionBar.setTitleTextColor(LibApplication.instance.getResources().getColor(AppResources.ColorRes.color_common_white));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup layout;
            // A vertical layout stacks the bar above the content. Otherwise the content is added
            // first to a FrameLayout and the bar afterwards, so the bar draws over the content.
            if (isVerticalLayout()) {
                layout = new LinearLayout(activity);
                ((LinearLayout) layout).setOrientation(LinearLayout.VERTICAL);
                layout.addView(actionBar);
                layout.addView(v, params);
            } else {
                layout = new FrameLayout(activity);
                layout.addView(v, params);
                layout.addView(actionBar);
            }
            setupToolbar(actionBar);
            rootView = layout;
        }
        if (hasLoadingLayout()) {
            loadingLayout = (LoadingLayout) inflater.inflate(AppResources.LayoutRes.layout_loading, null);
            loadingLayout.setOnLoadingLayoutListener(this);
            int loadViewId = getLoadingLayoutId();
            View loadingView;
            if (loadViewId > 0) {
                // The id must name a view inside v for the parent lookup below to succeed.
                loadingView = v.findViewById(loadViewId);
            } else {
                loadingView = v;
            }
            // A target with a parent is swapped in place: the LoadingLayout takes its index and
            // layout params and the target moves inside it. A parentless target, v with no action
            // bar, makes the LoadingLayout the new root.
            ViewParent parent = loadingView.getParent();
            if (parent != null) {
                ViewGroup loadingParent = (ViewGroup) parent;
                int count = loadingParent.getChildCount();
                for (int i = 0; i < count; i++) {
                    if (loadingParent.getChildAt(i).equals(loadingView)) {
                        // Add before removing: inserting at i shifts the target to i + 1, and
                        // removing it leaves the LoadingLayout exactly at i.
                        loadingParent.addView(loadingLayout, i, loadingView.getLayoutParams());
                        loadingParent.removeView(loadingView);
                        break;
                    }
                }
            } else {
                rootView = loadingLayout;
            }
            // Index 0 places the content before any children the LoadingLayout already has.
            loadingLayout.addView(loadingView, 0, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        int refreshLayoutId = getRefreshLayoutId();
        // Pull-to-refresh is enabled only when the view at this id is a SwipeRefreshLayout; any
        // other type, or no view, is ignored.
        if (refreshLayoutId > 0) {
            View refreshView = v.findViewById(refreshLayoutId);
            if (refreshView instanceof SwipeRefreshLayout) {
                swipeRefreshLayout = (SwipeRefreshLayout) refreshView;
                swipeRefreshLayout.setColorSchemeColors(LibApplication.instance.getResources().getColor(AppResources.ColorRes.color_main));
                swipeRefreshLayout.setOnRefreshListener(this);
                presenter.setRefreshEnabled(true);
            }
        }
    }

    public void setupToolbar(Toolbar v) {
        // The options menu is requested only for a positive menuRes. The host must be an
        // AppCompatActivity, or the casts below throw ClassCastException.
        setHasOptionsMenu(menuRes > 0);
        ((AppCompatActivity) getActivity()).setSupportActionBar(actionBar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getTitle());
        // A non-positive icon id clears the navigation icon; the click listener is set either way.
        int navigationIconRes = getNavigationIconRes();
        if (navigationIconRes > 0) {
            v.setNavigationIcon(navigationIconRes);
        } else {
            v.setNavigationIcon(null);
        }
        // Back clicks go through ViewClickAspect before closeActivity runs.
        v.setNavigationOnClickListener(new BackClickListener(this));
    }

    protected int getNavigationIconRes() {
        return AppResources.DrawableRes.icon_toolbar_back_white;
    }

    protected CharSequence getTitle() {
        return presenter.getTitle();
    }

    protected void closeActivity() {
        activity.finish();
    }

    protected boolean hasLoadingLayout() {
        // Needs both a refreshing presenter and a positive loading id, so with this implementation
        // initViews always looks up the loading target by id inside v.
        return presenter.isRefreshing() && getLoadingLayoutId() > 0;
    }

    @Override
    public void onRefresh() {
        // Pending requests are cancelled before the presenter starts its refresh.
        presenter.cancelRequests();
        presenter.onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class has removed handler messages and presenter callbacks.
        presenter.cancelRequests();
    }

    @Override
    protected void loadData() {
        if (!isRefreshing()) {
            showEmpty();
        }
        super.loadData();
    }

    @Override
    public void onFinish() {
        loadData();
    }

    @Override
    public void showLoading() {
        // The text argument is not used; loadingLayout.showLoading takes none.
        showLoading("");
    }

    protected void showLoading(CharSequence text) {
        if (loadingLayout != null) {
            loadingLayout.showLoading();
        }
    }

    @Override
    public void showEmpty() {
        // Calls hideAll; showContent uses the same call.
        if (loadingLayout != null) {
            loadingLayout.hideAll();
        }
    }

    public void showEmptyDefault() {
        showEmptyTip("");
    }

    protected void showEmptyTip(CharSequence text) {
        if (loadingLayout != null) {
            loadingLayout.showNoData(text);
        }
    }

    @Override
    public void showError() {
        if (loadingLayout != null) {
            loadingLayout.showLoadFail("");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // With no menu resource nothing is inflated and super is not called. Otherwise the menu is
        // inflated into the toolbar when an action bar exists, and into the given menu when not.
        if (menuRes > 0) {
            menu.clear();
            if (actionBar != null) {
                actionBar.inflateMenu(menuRes);
            } else {
                inflater.inflate(menuRes, menu);
            }
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    public boolean isRefreshing() {
        // False when initViews found no refresh layout.
        return swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing();
    }

    public void showContent() {
        if (loadingLayout != null) {
            loadingLayout.hideAll();
        }
    }

    protected void showLoadError() {
        showError();
    }

    public void showNoDataOrHide() {
    }

    public boolean canLoadMore() {
        return false;
    }

    protected void onLoadingHidden() {
    }

    public void notifyItemChanged(int position) {
    }

    protected void scrollToTop() {
    }

    protected boolean isAutoLoad() {
        return false;
    }
}
