/*
 * Pager screen that shows the presenter's fragment list in a ViewPager, with an optional
 * TabWidget. The presenter holds the items and the current index; page selection, onIndexChanged
 * and loadData update that index, and selection lazy-loads the current item. Scroll and selection
 * events are forwarded to listeners added with addPageChangeListener, and scroll offsets drive the
 * tab indicator.
 */
package com.android.app.lib.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.android.app.lib.AppResources;
import com.android.app.lib.adapter.FragmentListPagerAdapter;
import com.android.app.lib.app.LibApplication;
import com.android.app.lib.binding.ViewBinder;
import com.android.app.lib.view.TabPageListener;
import com.android.app.lib.presenter.FragmentListPresenter;
import com.android.app.lib.widget.custom.CustomViewPager;
import com.android.app.lib.widget.tabwidget.TabWidget;
import com.app.android.callback.Consumer;
import com.app.android.callback.ListenerRegistry;

import java.util.ArrayList;
import java.util.List;

public abstract class PagerFragment<Presenter extends FragmentListPresenter, VB extends ViewBinder> extends TitleFragment<Presenter, VB> implements TabPageListener {

    protected CustomViewPager viewPager;
    protected TabWidget tabWidget = null;
    protected FragmentListPagerAdapter pagerAdapter;
    protected int tabsArrayRes = 0;
    protected boolean pagerReady = false;
    /**
     * Duplicates are rejected by addPageChangeListener, so each listener is notified once per
     * event.
     */
    private List<ViewPager.OnPageChangeListener> pageListeners = new ArrayList<ViewPager.OnPageChangeListener>();

    @Override
    protected void initViews(LayoutInflater inflater, View v) {
        super.initViews(inflater, v);
        viewPager = (CustomViewPager) findView(AppResources.ResourceIds.layout_viewpager);
        // initPager runs after the pager view is found but before the adapter reads the
        // presenter's items, so subclasses fill the presenter there.
        initPager();
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(presenter.getItems());
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the item count, so every page stays alive; for example, 4
        // items give a limit of 4 and no page is destroyed while swiping.
        viewPager.setOffscreenPageLimit(presenter.getSize());
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(presenter.getCurrentIndex());
        tabWidget = (TabWidget) v.findViewById(getTabWidgetId());
        if (tabWidget != null) {
            tabWidget.setOnTabWidgetAction(this);
            // Tab labels come from the string array resource only when a subclass has set
            // tabsArrayRes above zero before initViews.
            if (tabsArrayRes > 0) {
                tabWidget.setStringArray(LibApplication.instance.getResources().getStringArray(tabsArrayRes));
            }
        }
    }

    protected abstract void initPager();

    protected int getTabWidgetId() {
        return AppResources.ResourceIds.tab_widget;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        ListenerRegistry.forEachNonNull(this.pageListeners, new Consumer<ViewPager.OnPageChangeListener>() {
            @Override
            public void accept(ViewPager.OnPageChangeListener listener) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    protected void hideTabWidget() {
        if (tabWidget != null) {
            tabWidget.setVisibility(View.GONE);
        }
    }

    public void setCurrentFragment(BaseFragment fragment) {
        presenter.addItem(fragment);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // Listeners hear the scroll before the indicator moves. The indicator receives the settled
        // item plus the scrolled position and offset, for example 0, 0 and 0.5 when halfway from
        // page 0 to page 1.
        ListenerRegistry.forEachNonNull(PagerFragment.this.pageListeners,
                new Consumer<ViewPager.OnPageChangeListener>() {
                    @Override
                    public void accept(ViewPager.OnPageChangeListener listener) {
                        listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                });
        if (tabWidget != null) {
            tabWidget.setIndicator(viewPager.getCurrentItem(), position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(final int position) {
        // The presenter index is updated before listeners are told, so a listener reading it sees
        // the new page.
        selectPage(position);
        ListenerRegistry.forEachNonNull(pageListeners, new Consumer<ViewPager.OnPageChangeListener>() {
            @Override
            public void accept(ViewPager.OnPageChangeListener listener) {
                listener.onPageSelected(position);
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // After the base load, moves the pager to the presenter's index and then selects that
        // page, which lazy-loads it.
        onIndexChanged(presenter.getCurrentIndex());
        selectPage(presenter.getCurrentIndex());
    }

    protected void selectPage(int position) {
        presenter.getCurrentIndex();
        presenter.setCurrentIndex(position);
        // Only the item at the new index is asked to lazy-load, so other pages load when they are
        // first selected.
        presenter.lazyLoadCurrentItem();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden-state changes go to the presenter, which holds the page fragments.
        presenter.notifyHiddenChanged(hidden);
    }

    @Override
    public void onIndexChanged(int position) {
        presenter.setCurrentIndex(position);
        // viewPager is null until initViews, so an early call only records the index, and
        // initViews later applies it with setCurrentItem.
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Returns false when the tapped tab is already current, after calling onFragmentReady on that
     * page, as on a repeated tap; returns true otherwise. Any exception from the presenter lookup
     * is ignored and gives true.
     */
    public boolean onTabClicked(int index) {
        try {
            if (index == presenter.getCurrentIndex()) {
                presenter.getCurrentItem().onFragmentReady();
                return false;
            }
        } catch (Exception ignored) {
        }
        return true;
    }

    @Override
    public void onFragmentReady() {
        // The index passed is always the current one, so this forwards readiness to the current
        // page.
        onTabClicked(presenter.getCurrentIndex());
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageListeners.contains(listener)) {
            return;
        }
        pageListeners.add(listener);
    }
}
