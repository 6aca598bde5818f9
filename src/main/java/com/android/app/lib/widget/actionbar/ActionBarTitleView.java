/*
 * Shows title text pushed below the status bar by adding the SystemInsets status-bar height to the
 * top padding once inflated from XML.
 */
package com.android.app.lib.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.android.util.SystemInsets;

public class ActionBarTitleView extends TextView {

	public ActionBarTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setPadding(getPaddingStart(), getPaddingTop() + SystemInsets.getInstance().getStatusBarHeight(), getPaddingEnd(), getPaddingBottom());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The text size is ignored: the height is exactly the top padding plus the minimum height,
		// so 24 px of padding and a 56 px minimum give 80 px.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getPaddingTop() + getMinimumHeight(),MeasureSpec.EXACTLY));
	}



}
