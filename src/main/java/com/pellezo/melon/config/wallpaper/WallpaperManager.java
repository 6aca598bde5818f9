/*
 * Singleton store for the wallpaper catalogue, kept in wallpaper_list.conf through JsonFileStore
 * and refreshed from melon.json under the wallpaper base URL. fetchWallpapers downloads the
 * category array once per process, replaces the stored categories, saves them and calls
 * onWallpapersChanged. That method fills each item's image URLs and the key index, then passes the
 * list to registered listeners. On failure the stored list is delivered instead, and a later call
 * may retry.
 */
package com.pellezo.melon.config.wallpaper;

import com.alibaba.fastjson.JSONArray;
import com.android.app.lib.cache.JsonFileStore;
import com.android.app.lib.helper.FileDownloader;
import com.android.app.lib.network.callback.TextCallback;
import com.app.android.callback.Consumer;
import com.pellezo.melon.listener.WallpaperListener;
import com.pellezo.melon.model.WallpaperCategory;
import com.pellezo.melon.model.WallpaperItem;
import com.pellezo.melon.util.WallpaperUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WallpaperManager extends JsonFileStore<WallpaperData, WallpaperListener> implements WallpaperListener {

    private boolean loading;
    private boolean loaded;
    private static volatile WallpaperManager instance;
    /**
     * Filled only in onWallpapersChanged; a repeated key keeps the last category seen, and entries
     * from earlier calls stay.
     */
    private HashMap<String, WallpaperCategory> categoriesByKey = new HashMap<>();

    public static WallpaperManager getInstance() {
        if (instance == null) {
            synchronized (WallpaperManager.class) {
                if (instance == null) {
                    instance = new WallpaperManager();
                }
            }
        }
        return instance;
    }

    private WallpaperManager() {

    }

    @Override
    protected Class getBeanType() {
        return WallpaperData.class;
    }

    @Override
    protected void onLoaded() {
        // onSuccess clears and refills bean.categories directly, so the list must exist even when
        // no saved file was found.
        if (bean == null) {
            bean = new WallpaperData();
        }
        if (bean.categories == null) {
            bean.categories = new ArrayList<>();
        }
    }

    @Override
    protected String getFileName() {
        return "wallpaper_list.conf";
    }

    public void fetchWallpapers() {
        if (loaded) {
            onWallpapersChanged(bean.categories);
        } else if (!loading) {
            loading = true;
            String url = WallpaperUrls.getBaseUrl() + "/melon.json";
            FileDownloader.fetchText(url, new TextCallback() {
                @Override
                public void onSuccess(String content) {
                    List<WallpaperCategory> categories = JSONArray.parseArray(content, WallpaperCategory.class);
                    // The same list object is kept and only its contents are replaced, so anyone
                    // holding bean.categories sees the new data.
                    bean.categories.clear();
                    bean.categories.addAll(categories);
                    save();

                    loaded = true;
                    onWallpapersChanged(bean.categories);
                }

                @Override
                public void onFailure() {
                    loading = false;
                    onWallpapersChanged(bean.categories);
                }
            });
        }
    }

    @Override
    public void onWallpapersChanged(List<WallpaperCategory> categories) {
        for (WallpaperCategory category : categories) {
            categoriesByKey.put(category.key, category);
            // Each URL is built from the category key and the item key; category "cars" with item
            // "red" gives getPreviewUrl("cars", "red").
            for (WallpaperItem item : category.items) {
                item.previewUrl = WallpaperUrls.getPreviewUrl(category.key, item.key);
                item.thumbUrl = WallpaperUrls.getThumbUrl(category.key, item.key);
            }
        }
        forEachNonNull(items, new Consumer<WallpaperListener>() {
            @Override
            public void accept(WallpaperListener wallpaperListener) {
                wallpaperListener.onWallpapersChanged(categories);
            }
        });
    }

    public WallpaperCategory getCategoryByKey(String key) {
        // Returns null for an unknown key, and for every key until a fetch has reported
        // categories.
        return categoriesByKey.get(key);
    }
}
