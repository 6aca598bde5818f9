/*
 * Paged view of WallpaperItem values that adds nothing to PagedView.
 */
package com.pellezo.melon.view;

import com.android.app.lib.view.PagedView;
import com.pellezo.melon.model.WallpaperItem;

public interface IMainContentItemView extends PagedView<WallpaperItem> {
}
