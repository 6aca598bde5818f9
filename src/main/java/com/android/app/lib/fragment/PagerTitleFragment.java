/*
 * Pager screen that takes its title from an ActionBarTitleView in the layout; returning 0 from
 * getActionBarLayoutId stops TitleFragment from inflating and wrapping a separate action bar.
 */
package com.android.app.lib.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.android.app.lib.AppResources;
import com.android.app.lib.binding.ViewBinder;
import com.android.app.lib.presenter.FragmentListPresenter;
import com.android.app.lib.widget.actionbar.ActionBarTitleView;

public abstract class PagerTitleFragment<Presenter extends FragmentListPresenter, VB extends ViewBinder> extends PagerFragment<Presenter, VB> {

    private ActionBarTitleView titleView;

    @Override
    protected void initViews(LayoutInflater inflater, View v) {
        super.initViews(inflater, v);
        titleView = (ActionBarTitleView) v.findViewById(AppResources.ResourceIds.fragment_pager_title_layout_actionbar_title);
        if (titleView != null) {
            CharSequence title = getTitle();
            // An empty title leaves the view's existing text. The early return is the last step,
            // so nothing else is skipped.
            if (TextUtils.isEmpty(title)) {
                return;
            }
            titleView.setText(title);
        }
    }

    @Override
    protected int getActionBarLayoutId() {
        return 0;
    }
}
