package com.pellezo.melon.presenter;

import com.android.app.lib.presenter.ListPresenter;
import com.pellezo.melon.config.wallpaper.WallpaperManager;
import com.pellezo.melon.model.WallpaperCategory;
import com.pellezo.melon.view.ICategoryView;

/**
 * Binds the category opened by CategoryFragment.open (key, tapped position, title).
 */
public class CategoryPresenter extends ListPresenter<ICategoryView> {

    @Override
    protected boolean needLoad() {
        return true;
    }

    @Override
    protected void load() {
        WallpaperCategory category = WallpaperManager.getInstance().getItemByKey(state.category);
        if (category == null) {
            // list not loaded in this process yet: fetch it, a retry then finds the category
            WallpaperManager.getInstance().fetchWallpapers();
            model.showError();
        } else {
            model.bindCategory(category, state.requestCode, state.tag);
        }
    }
}
