/*
 * needLoad always answers true. load resolves state.category to a WallpaperCategory through
 * WallpaperManager and passes it to bindCategory, with state.requestCode as the initial position
 * and state.tag as the title.
 */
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
        WallpaperCategory category = WallpaperManager.getInstance().getCategoryByKey(state.category);
        model.bindCategory(category, state.requestCode, state.tag);
    }
}
