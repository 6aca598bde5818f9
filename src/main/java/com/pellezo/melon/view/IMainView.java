/*
 * View contract for the main screen that also listens for app config and wallpaper changes. Its
 * default onWallpapersChanged forwards the new list to setCategories, so implementers handle both
 * through that one method.
 */
package com.pellezo.melon.view;

import com.android.app.lib.view.BaseView;
import com.pellezo.melon.config.app.AppConfigListener;
import com.pellezo.melon.listener.WallpaperListener;
import com.pellezo.melon.model.WallpaperCategory;

import java.util.List;

public interface IMainView extends BaseView, AppConfigListener, WallpaperListener {

    void setCategories(List<WallpaperCategory> categories);

    @Override
    default void onWallpapersChanged(List<WallpaperCategory> categories) {
        setCategories(categories);
    }
}
