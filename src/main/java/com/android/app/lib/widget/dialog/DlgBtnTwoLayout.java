/*
 * Row layout for dialog buttons that draws a 1 dp line in the line color across its top edge; its
 * top padding becomes the line thickness so children sit below the line.
 */
package com.android.app.lib.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.android.app.lib.AppResources;
import com.app.android.util.DensityUtil;

public class DlgBtnTwoLayout extends LinearLayout {

    int lineColor;
    int lineHeight = 0;

    Rect lineBounds = new Rect();
    Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DlgBtnTwoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineColor = getResources().getColor(AppResources.ColorRes.color_line);
        linePaint.setColor(lineColor);
        lineHeight = DensityUtil.dpToPx(1.0F);
        // Replaces any top padding given in XML.
        setPadding(getPaddingStart(), lineHeight, getPaddingEnd(), getPaddingBottom());
        // Required for onDraw to run and paint the line.
        setWillNotDraw(false);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(lineBounds, linePaint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Left and top stay 0 from the new Rect, so the line spans the full width and lineHeight
        // pixels down.
        lineBounds.right = getWidth();
        lineBounds.bottom = lineHeight;
    }
}
