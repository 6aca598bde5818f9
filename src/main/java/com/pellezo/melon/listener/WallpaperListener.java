/*
 * Callback that receives the full list of wallpaper categories whenever it changes.
 */
package com.pellezo.melon.listener;

import com.pellezo.melon.model.WallpaperCategory;

import java.util.List;

public interface WallpaperListener {

    void onWallpapersChanged(List<WallpaperCategory> categories);
}
