package com.pellezo.melon.presenter;

import com.android.app.lib.presenter.ListPresenter;
import com.pellezo.melon.config.app.AppConfigManager;
import com.pellezo.melon.config.wallpaper.WallpaperManager;
import com.pellezo.melon.view.IMainView;

/**
 * Fetches the mod list and the app config; MainFragment has registered for both by then.
 * Also the retry path of the load-fail notice.
 */
public class MainPresenter extends ListPresenter<IMainView> {

    @Override
    protected boolean needLoad() {
        return true;
    }

    @Override
    protected void load() {
        // a loaded list is delivered at once: wait until the content fragment has its views
        handler.post(new Runnable() {
            @Override
            public void run() {
                WallpaperManager.getInstance().fetchWallpapers();
                AppConfigManager.getInstance().fetchConfig();
            }
        });
    }
}
