/*
 * Text view that outlines itself with a rounded rectangle. The constructor reads the stroke color
 * and corner radius from the StrokeTextView styleable attributes, each defaulting to 0, and fixes
 * the stroke width at 0.75 dp. onLayout fits the rectangle to the view, and onDraw strokes it over
 * the text.
 */
package com.android.app.lib.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.android.app.lib.AppResources;
import com.app.android.util.DensityUtil;

public class StrokeTextView extends TextView {

  Paint strokePaint;
  private RectF rect;
  private float radius = 0;

  public StrokeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    rect = new RectF();
    TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.StrokeTextView);
    int color = a.getColor(
        AppResources.Styleable.StrokeTextView_StrokeTextView_color, 0);
    radius = a.getDimension(AppResources.Styleable.StrokeTextView_StrokeTextView_radius, 0);
    a.recycle();
    strokePaint.setColor(color);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(DensityUtil.dpToPx(.75f));
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawRoundRect(rect, radius, radius, strokePaint);
  }

  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // The rectangle is inset by the full stroke width on every side, so the stroke, which
    // straddles its path, stays inside the view. Example: a 100 by 40 view with a 2 px stroke
    // gives 2, 2, 98, 38.
    float offset = strokePaint.getStrokeWidth();
    rect.left = offset;
    rect.top = offset;
    rect.right = getWidth() - offset;
    rect.bottom = getHeight() - offset;
  }
}
