/*
 * Tab page listener that also receives the list of wallpaper categories to show.
 */
package com.pellezo.melon.view;

import com.android.app.lib.view.TabPageListener;
import com.pellezo.melon.model.WallpaperCategory;

import java.util.List;

public interface IMainContentView extends TabPageListener {

    void setCategories(List<WallpaperCategory> categories);
}
