/*
 * A text view that draws a 1 dp line near its bottom, colored with the main color while the view
 * holds focus and with the line color otherwise. onLayout sets the line's rectangle and onDraw
 * paints it over the text when the has_line attribute allows, which it does by default.
 */
package com.android.app.lib.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import com.android.app.lib.AppResources;
import com.app.android.util.DensityUtil;

public class UnderlineTextView extends TextView {

	private int lineHeight = 0;
	private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Rect lineRect = new Rect();
	private boolean hasLine;
	private int unfocusedColor;
	private int focusedColor;

	public UnderlineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.InputView);
		hasLine = ta.getBoolean(AppResources.Styleable.InputView_InputView_has_line, true);
		ta.recycle();

		lineHeight = DensityUtil.dpToPx(1);
		unfocusedColor = getResources().getColor(AppResources.ColorRes.color_line);
		focusedColor = getResources().getColor(AppResources.ColorRes.color_main);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// With has_line false, only the superclass drawing runs.
		if (!hasLine) {
			return;
		}
		// isFocused is only true for a view that can take focus and holds it, so a text view that
		// cannot take focus always uses the line color.
		if (isFocused()) {
			linePaint.setColor(focusedColor);
			canvas.drawRect(lineRect, linePaint);
		} else {
			linePaint.setColor(unfocusedColor);
			canvas.drawRect(lineRect, linePaint);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		lineRect.left = 0;
		// The line's top is the height minus its 1 dp thickness and a 3 dp gap. For example, at a
		// density of 3 on a 120 px view it covers rows 108 to 111.
		lineRect.top = getHeight() - lineHeight - DensityUtil.dpToPx(3);
		lineRect.right = getWidth();
		lineRect.bottom = lineRect.top + lineHeight;
	}
}
