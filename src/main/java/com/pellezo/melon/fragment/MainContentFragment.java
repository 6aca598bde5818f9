/*
 * Builds the main screen: one grid page per wallpaper category in a pager, plus a horizontal tab
 * strip that stays in step with it. setCategories does all the building once the category list
 * arrives, so initPager adds nothing. Tab clicks feed onIndexChanged, and selectPage passes the
 * new index to the tab strip once that strip is attached.
 */
package com.pellezo.melon.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.android.app.lib.lifecycle.ItemClickListener;
import com.android.app.lib.fragment.PagerFragment;
import com.android.app.lib.model.ActivityConfig;
import com.android.app.lib.model2.TabItem;
import com.android.app.lib.intent.IntentUtils;
import com.android.binding.MainContentBinding;
import com.pellezo.melon.R;
import com.pellezo.melon.model.WallpaperCategory;
import com.pellezo.melon.presenter.MainContentPresenter;
import com.pellezo.melon.view.IMainContentView;

import java.util.List;

public class MainContentFragment extends PagerFragment<MainContentPresenter, MainContentBinding>
        implements IMainContentView {
    private static final String TAG = MainContentFragment.class.getSimpleName();
    private MainContentTabFragment tabFragment;

    public MainContentFragment() {
        // One tab fragment is made here and reused by every setCategories call.
        tabFragment = new MainContentTabFragment();
    }

    @Override
    protected void initViews(LayoutInflater inflater, View mainView) {
        super.initViews(inflater, mainView);
    }

    @Override
    protected void initPager() {
        // Pages are added in setCategories.
    }

    @Override
    public void setCategories(List<WallpaperCategory> categories) {
        presenter.clearItems();
        for (WallpaperCategory category : categories) {
            MainContentItemFragment fragment = new MainContentItemFragment();
            ActivityConfig config = new ActivityConfig();
            config.showBackButton = true;
            config.showTitleBar = false;
            fragment.setArguments(IntentUtils.toBundle(config));
            fragment.setCategory(category);
            setCurrentFragment(fragment);
        }
        pagerAdapter.notifyDataSetChanged();
        // Keeps every category page alive, so each grid keeps its loaded items while the user
        // swipes.
        viewPager.setOffscreenPageLimit(categories.size());
        selectPage(0);

        ActivityConfig config = new ActivityConfig();
        config.showBackButton = false;
        config.showTitleBar = false;
        tabFragment.setArguments(IntentUtils.toBundle(config));
        // categories must be non-empty, because get(0) throws on an empty list. The first category
        // is pre-selected directly because the tab fragment is not yet attached when selectPage(0)
        // runs above.
        tabFragment.setSelectedCategory(categories.get(0));
        tabFragment.setData(categories);
        tabFragment.setItemClickListener(new ItemClickListener<WallpaperCategory>() {
            @Override
            public void onItemClick(View view, int position, WallpaperCategory data) {
                // Pages were added in list order, so a tab position is also the pager index.
                MainContentFragment.this.onIndexChanged(position);
            }
        });
        showFragments(new TabItem[]{new TabItem(R.id.fragment_main_content_tab, tabFragment)});
    }

    @Override
    protected void selectPage(int index) {
        super.selectPage(index);

        // Skipped until the tab fragment is attached; until then its highlight comes from
        // setSelectedCategory.
        if (tabFragment.isAdded()) {
            tabFragment.onItemSelected(index);
        }
    }


    @Override
    public String getPageName() {
        return "MainContentFragment";
    }
}
