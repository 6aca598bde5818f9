/*
 * A FrameLayout that can keep a width-to-height ratio read from its X and Y attributes. When both
 * are positive, onMeasure builds an exact spec for one side from the other before the normal frame
 * measuring runs.
 */
package com.android.app.lib.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.android.app.lib.AppResources;

public class CustomFrameLayout extends FrameLayout {

	/**
	 * Both default to -1, which leaves measuring untouched; only a pair of positive values turns
	 * the ratio on.
	 */
	protected int ratioY=-1;
	protected int ratioX=-1;

	public CustomFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.CustomFrameLayout);
		ratioX = a.getInt(AppResources.Styleable.CustomFrameLayout_CustomFrameLayout_X, -1);
		ratioY = a.getInt(AppResources.Styleable.CustomFrameLayout_CustomFrameLayout_Y, -1);
		a.recycle();

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightSpec = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (ratioY > 0 && ratioX > 0) {
			// An exact width wins: with X 16, Y 9 and width 320, the height becomes exactly 320 *
			// 9 / 16 = 180.
			if (widthMode == MeasureSpec.EXACTLY) {//宽度固定时，高度按照比例计算
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(widthToHeight(widthSize), MeasureSpec.EXACTLY);
			} else if (heightMode == MeasureSpec.EXACTLY) {
				widthMeasureSpec = MeasureSpec.makeMeasureSpec(heightToWidth(heightSpec), MeasureSpec.EXACTLY);
			} else {
				// If neither side is exact, the width's spec size still drives the height, even
				// when that size is only an upper bound.
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(widthToHeight(widthSize), MeasureSpec.EXACTLY);
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	protected int heightToWidth(int height) {
		return height * ratioX / ratioY;
	}

	/**
	 * Integer division truncates, so a width of 100 with X 16 and Y 9 gives 900 / 16 = 56.
	 */
	protected int widthToHeight(int with) {
		return with * ratioY / ratioX;

	}
}
