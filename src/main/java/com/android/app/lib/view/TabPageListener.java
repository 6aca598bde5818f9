/*
 * Joins ViewPager page changes, index changes and base view actions into one listener type.
 */
package com.android.app.lib.view;

import androidx.viewpager.widget.ViewPager;

import com.android.app.lib.lifecycle.IndexListener;

public interface TabPageListener extends ViewPager.OnPageChangeListener, IndexListener, BaseView {
}
