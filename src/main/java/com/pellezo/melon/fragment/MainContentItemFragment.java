/*
 * Shows the wallpapers of one category as a two-column grid of ShareItemHolder cells. The owner
 * must call setCategory, which stores the category and asks the presenter to load it. Tapping a
 * cell then opens CategoryFragment on that category at the tapped position.
 */
package com.pellezo.melon.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.lib.fragment.list.RecyclerFragment;
import com.app.android.util.DensityUtil;
import com.pellezo.melon.R;
import com.pellezo.melon.adapter.ShareItemHolder;
import com.pellezo.melon.model.WallpaperCategory;
import com.pellezo.melon.model.WallpaperItem;
import com.pellezo.melon.presenter.MainContentItemPresenter;
import com.pellezo.melon.view.IMainContentItemView;

public class MainContentItemFragment extends RecyclerFragment<MainContentItemPresenter, WallpaperItem> implements IMainContentItemView {
    private WallpaperCategory category;

    public MainContentItemFragment() {

    }

    @Override
    protected int getLayoutResId(Context context, int viewType) {
        return R.layout.fragment_main_content_item;
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View mainView) {
        super.setupViews(inflater, mainView);
        // 5 dp converted to pixels serves as both the outer padding and the gap between cells, so
        // the edges and the gaps match.
        int padding = DensityUtil.dpToPx(5.0F);
        viewBinding.recyclerView.setPadding(padding, padding, padding, padding);
        viewBinding.recyclerView.setDividerWidthPx(padding);
        viewBinding.recyclerView.setDividerHeightPx(padding);
        // The loading notice is styled as white text over a transparent background.
        loadingLayout.setLoadNoticeTextColor(activity.getResources().getColor(R.color.color_common_white));
        loadingLayout.setLoadNoticeBackground(activity.getResources().getColor(R.color.color_transparent));
    }

    @Override
    protected com.android.app.lib.widget.recycler.BaseHolder createHolder(View view, int viewType) {
        return new ShareItemHolder(view, adapter);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Both layout-manager hooks resolve to the same grid.
        return createLinearLayoutManager();
    }

    @Override
    protected LinearLayoutManager createLinearLayoutManager() {
        // GridLayoutManager extends LinearLayoutManager, so a two-span grid fits this return type.
        return new GridLayoutManager(activity, 2);
    }

    public void setCategory(WallpaperCategory category) {
        this.category = category;
        // presenter is used here, so it must already exist when the owner calls this method.
        presenter.loadCategory(category);
    }

    @Override
    public void onItemClick(View view, int position, WallpaperItem item) {
        // The grid position becomes the start page passed on to CategoryFragment.
        CategoryFragment.open(activity, category, position);
    }


    @Override
    public String getPageName() {
        return "MainContentItemFragment";
    }
}
