/*
 * An image view measured as a fixed square whose side is the common action-bar height dimension,
 * with the image centred and unscaled. It also holds a colour-filter flag that TitleBarLayout sets
 * when tinting menu icons.
 */
package com.android.app.lib.widget.actionbar.icon;

import android.content.Context;
import android.util.AttributeSet;

import com.android.app.lib.AppResources;
import com.android.app.lib.widget.icon.RippleColorImageView;

public class ActionBarIcon extends RippleColorImageView {

	protected int iconSize;
	protected boolean hasColorFilter;

	public ActionBarIcon(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupIcon();
	}

	public ActionBarIcon(Context context) {
		super(context);
		setupIcon();
	}

	public void setupIcon() {
		iconSize = getResources().getDimensionPixelSize(AppResources.DimenRes.common_actionbar_height);
		setScaleType(ScaleType.CENTER);
	}

	public void setHasColorFilter(boolean hasFilter) {
		hasColorFilter = hasFilter;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Both dimensions ignore the parent's specs and use iconSize exactly, so width and height
		// always match.
		int measureSpec = MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY);
		super.onMeasure(measureSpec, measureSpec);
	}

}
