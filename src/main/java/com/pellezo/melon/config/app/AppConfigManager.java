/*
 * Singleton store that keeps AppConfig in config.conf through JsonFileStore and refreshes it from
 * config.json under the wallpaper base URL. fetchConfig downloads and saves the JSON, then passes
 * the result to registered listeners through its own onConfigChanged. Later calls reuse the loaded
 * bean. A failed download still notifies listeners with the bean already held and permits another
 * attempt.
 */
package com.pellezo.melon.config.app;

import com.alibaba.fastjson.JSONArray;
import com.android.app.lib.cache.JsonFileStore;
import com.android.app.lib.helper.FileDownloader;
import com.android.app.lib.network.callback.TextCallback;
import com.app.android.callback.Consumer;
import com.pellezo.melon.util.WallpaperUrls;

import java.util.ArrayList;
import java.util.List;

public class AppConfigManager extends JsonFileStore<AppConfig, AppConfigListener> implements AppConfigListener {

    private static final String studioPackageName = "com.studio27.MelonPlayground";
    private static final String legacyPackageName = "com.TwentySeven.MelonPlayground";

    /**
     * loading blocks overlapping downloads, and loaded, set only on success, makes later fetches
     * answer at once from memory.
     */
    private boolean loading;
    private boolean loaded;
    private static volatile AppConfigManager instance;

    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    private AppConfigManager() {

    }

    @Override
    protected Class getBeanType() {
        return AppConfig.class;
    }

    @Override
    protected void onLoaded() {
        // Guarantees a non-null bean after loading, even when no stored config was found.
        if (bean == null) {
            bean = new AppConfig();
        }
    }

    @Override
    protected String getFileName() {
        return "config.conf";
    }

    public void fetchConfig() {
        if (loaded) {
            onConfigChanged(bean);
        } else if (!loading) {
            loading = true;
            String url = WallpaperUrls.getBaseUrl() + "/config.json";
            FileDownloader.fetchText(url, new TextCallback() {
                @Override
                public void onSuccess(String content) {
                    bean = JSONArray.parseObject(content, AppConfig.class);
                    save();

                    loaded = true;
                    onConfigChanged(bean);
                }

                @Override
                public void onFailure() {
                    // Clearing loading lets a later fetchConfig retry, while loaded stays false.
                    loading = false;
                    onConfigChanged(bean);
                }
            });
        }
    }

    @Override
    public void onConfigChanged(AppConfig m) {
        forEachNonNull(items, new Consumer<AppConfigListener>() {
            @Override
            public void accept(AppConfigListener appConfigListener) {
                appConfigListener.onConfigChanged(m);
            }
        });
    }

    public AppConfig getConfig() {
        return bean;
    }

    public List<String> getPackageNames() {
        // Creates the list when absent and, if the config lists no packages, adds the two built-in
        // names. The defaults are written into the bean and the live list is returned, so callers'
        // changes reach the config.
        if (bean.packages == null) {
            bean.packages = new ArrayList<>();
        }
        if (bean.packages.isEmpty()) {
            bean.packages.add(legacyPackageName);
            bean.packages.add(studioPackageName);
        }
        return bean.packages;
    }
}
