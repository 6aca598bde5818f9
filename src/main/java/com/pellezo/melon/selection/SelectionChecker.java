/*
 * Predicate telling whether a given wallpaper category counts as selected.
 */
package com.pellezo.melon.selection;

import com.pellezo.melon.model.WallpaperCategory;

public interface SelectionChecker {

    boolean isSelected(WallpaperCategory category);
}
