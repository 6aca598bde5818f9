package com.pellezo.melon.presenter;

import com.android.app.lib.presenter.RecyclePagerPresenter;
import com.pellezo.melon.model.WallpaperCategory;
import com.pellezo.melon.model.WallpaperItem;
import com.pellezo.melon.view.IMainContentItemView;

/**
 * One grid page: the items of one category, delivered as a single page when the page is loaded.
 */
public class MainContentItemPresenter extends RecyclePagerPresenter<IMainContentItemView, WallpaperItem> {

    private WallpaperCategory category;

    // called before the fragment is attached: only keeps the category
    public void loadCategory(WallpaperCategory category) {
        this.category = category;
    }

    @Override
    protected boolean needLoad() {
        return true;
    }

    @Override
    protected void load() {
        onSuccess(category.items);
    }
}
