/*
 * Pull-to-refresh list of recommended apps loaded by RemoteListLoader, with one AppListViewHolder
 * per row. Opening the page logs a fragment event, and tapping an item logs a recommend event
 * before opening the app's link or, if it has none, its store listing. launch starts the screen
 * through an ActivityConfig whose action is this class's name.
 */
package com.android.tools.base.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.android.app.lib.fragment.recycler.PullRecycleFragment;
import com.android.app.lib.intent.IntentUtils;
import com.android.app.lib.model.ActivityConfig;
import com.android.app.lib.util.AppUtils;
import com.android.app.lib.widget.recycler.BaseHolder;
import com.android.app.lib.binding.PullRefreshBinder;
import com.android.tools.base.R;
import com.android.tools.base.analytics.AnalyticsManager;
import com.android.tools.base.holder.AppListViewHolder;
import com.android.tools.base.listeners.ResultListener;
import com.android.tools.base.loaders.RemoteListLoader;
import com.android.tools.base.model.AppInfo;

public class AppListFragment extends PullRecycleFragment<RemoteListLoader, AppInfo, PullRefreshBinder> implements ResultListener {

    @Override
    protected void initViews(LayoutInflater inflater, View layout) {
        super.initViews(inflater, layout);
        // Logged once the base views exist, using the fixed page name returned below.
        AnalyticsManager.getInstance().logFragment(getPageName());
    }

    @Override
    protected int getItemLayoutId(Context context, int viewType) {
        return R.layout.fragment_app_list_item;
    }

    @Override
    protected BaseHolder createViewHolder(View itemView, int itemType) {
        return new AppListViewHolder(itemView, adapter);
    }

    @Override
    public void onItemClick(View v, int position, AppInfo item) {
        // Logged before navigation, so both branches record the tap.
        AnalyticsManager.getInstance().logRecommend(item.packageName);
        // 有连接，则打开连接
        if (!TextUtils.isEmpty(item.link)) {
            AppUtils.getInstance().openUrl(item.link);
            return;
        }

        // 没有，则打开应用商店
        AppUtils.openMarket(activity, item.packageName);
    }

    public static void launch(Context context){
        ActivityConfig activityConfig = new ActivityConfig();
        activityConfig.action = AppListFragment.class.getName();
        // The tag carries the localized recommendation title string.
        activityConfig.tag = context.getString(R.string.text_app_recommend);

        IntentUtils.startWithRequest(context, activityConfig);
    }

    @Override
    public String getPageName() {
        // Constant name sent as the fragment analytics value.
        return "RecommendAppListFragment";
    }
}
