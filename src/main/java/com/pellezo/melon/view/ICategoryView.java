/*
 * View contract for the category pager: it also receives ViewPager page changes, and gets the
 * category with its start position and title.
 */
package com.pellezo.melon.view;

import androidx.viewpager.widget.ViewPager;

import com.android.app.lib.view.BaseView;
import com.pellezo.melon.model.WallpaperCategory;

public interface ICategoryView extends BaseView, ViewPager.OnPageChangeListener {

    void onItemSelected(int position);

    void bindCategory(WallpaperCategory category, int initialPosition, String title);
}
