/*
 * Shows one wallpaper category as a swipeable pager and keeps the action bar title in the form
 * "title(page/total)". open() starts it through IntentUtils, packing the category and the starting
 * page into an ActivityConfig. bindCategory then fills the pager adapter, jumps to the start page
 * and reveals the content. initViews must run before bindCategory, because it hands the activity
 * to the adapter and registers this fragment as the page listener that refreshes the title.
 */
package com.pellezo.melon.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.android.app.lib.fragment.TitleFragment;
import com.android.app.lib.model.ActivityConfig;
import com.android.app.lib.intent.IntentUtils;
import com.android.app.lib.binding.ModCategoryFragment;
import com.pellezo.melon.R;
import com.pellezo.melon.adapter.MelonPagerAdapter;
import com.pellezo.melon.model.WallpaperCategory;
import com.pellezo.melon.presenter.CategoryPresenter;
import com.pellezo.melon.view.ICategoryView;

public class CategoryFragment extends TitleFragment<CategoryPresenter, ModCategoryFragment> implements ICategoryView {
    protected MelonPagerAdapter pagerAdapter = new MelonPagerAdapter();
    WallpaperCategory category;

    protected String title;
    /**
     * Number of pages in the adapter, read after setItems so that it is the total shown in the
     * title.
     */
    protected int pageCount;

    public CategoryFragment() {
    }

    @Override
    protected void initViews(LayoutInflater inflater, View mainView) {
        super.initViews(inflater, mainView);

        pagerAdapter.setActivity(activity);
        viewBinding.viewPagerBinder.viewPager.setBackgroundResource(R.color.color_back);
        viewBinding.viewPagerBinder.viewPager.addOnPageChangeListener(this);
        viewBinding.categoryButton.setOnClickListener(new CategoryUseModListener(this));
    }


    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions are zero-based, so one is added: title "Sea", position 2 and pageCount
        // 10 give "Sea(3/10)".
        actionBar.setTitle(String.format("%s(%s/%s)", title,
                position + 1, pageCount));
    }


    @Override
    public void bindCategory(WallpaperCategory category, int initialPosition, String title) {
        this.category = category;

        pagerAdapter.setItems(category.items);
        viewBinding.viewPagerBinder.viewPager.setAdapter(pagerAdapter);
        pageCount = pagerAdapter.getCount();
        // Keeps every page alive off screen, so swiping never rebuilds a page; the memory cost
        // grows with the item count.
        viewBinding.viewPagerBinder.viewPager.setOffscreenPageLimit(pageCount);
        viewBinding.viewPagerBinder.viewPager.setCurrentItem(initialPosition);

        this.title = title;
        // setCurrentItem reports no selection when the pager already sits on that index (for
        // example 0), and any callback it did make ran before title was set, so the title is
        // written here explicitly.
        onPageSelected(initialPosition);
        showContent();
    }

    public static void open(Context context, WallpaperCategory category, int initialPosition) {
        ActivityConfig config = new ActivityConfig();
        config.tag = category.category;
        config.category = category.key;
        // The starting page travels in the requestCode field of the config.
        config.requestCode = initialPosition;
        config.action = CategoryFragment.class.getName();
        IntentUtils.startWithRequest(context, config);
    }


    @Override
    protected boolean hasLoadingLayout() {
        return true;
    }

    @Override
    public String getPageName() {
        return "CategoryFragment";
    }
}
