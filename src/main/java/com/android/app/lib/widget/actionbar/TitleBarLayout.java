/*
 * An ActionBasicLayout that fixes its height to top padding plus minimum height and gives the menu
 * hooks real behaviour. Colour filters go to action views that are ActionBarIcon instances. Check
 * state lives in the icon's selected flag when the item's action view is an ActionBarIcon, and
 * otherwise in the menu item's own checked flag.
 */
package com.android.app.lib.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.android.app.lib.widget.actionbar.icon.ActionBarIcon;

public class TitleBarLayout extends ActionBasicLayout {

	public TitleBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The incoming height spec is replaced: 24 px of status-bar padding and a 56 px minimum
		// make the bar exactly 80 px tall.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getPaddingTop() + getMinimumHeight(), MeasureSpec.EXACTLY));
	}

	@Override
	public void setMenuColorFilter(int color) {
		Menu menu = getMenu();
		int menuSize = menu == null ? 0 : menu.size();
		// A missing or empty menu leaves nothing to tint.
		if (menu == null || menuSize <= 0) {
			return;
		}
		for (int i = 0; i < menuSize; i++) {
			MenuItem item = menu.getItem(i);
			if (item == null) {
				continue;
			}
			View itemView = item.getActionView();
			if (itemView instanceof ActionBarIcon) {
				ActionBarIcon actionBarIcon = (ActionBarIcon) itemView;
				actionBarIcon.setColorFilter(color);
				actionBarIcon.setHasColorFilter(true);
			}
		}
	}

	@Override
	public void setMenuItemChecked(int menuItemId, boolean checked) {
		Menu menu = getMenu();
		MenuItem item = menu.findItem(menuItemId);
		if (item == null) {
			return;
		}
		View itemView = item.getActionView();
		if (itemView instanceof ActionBarIcon) {
			itemView.setSelected(checked);
		} else {
			item.setChecked(checked);
		}
	}

	@Override
	public boolean isMenuItemChecked(int menuItemId) {
		Menu menu = getMenu();
		MenuItem item = menu.findItem(menuItemId);
		if (item == null) {
			return false;
		}
		View itemView = item.getActionView();
		if (itemView instanceof ActionBarIcon) {
			return itemView.isSelected();
		}
		return item.isChecked();
	}
}
