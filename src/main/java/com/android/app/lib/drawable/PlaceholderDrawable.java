/*
 * A drawable that paints nothing and reports a settable intrinsic size, used to reserve horizontal
 * space inside editable text. insertDrawable wraps it in an EmbeddedImageSpan, whose bounds are
 * then set from these intrinsic values.
 */
package com.android.app.lib.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;

import com.app.android.util.DensityUtil;

public class PlaceholderDrawable extends BitmapDrawable {
  
  private int width;
  private int height;
  
  public PlaceholderDrawable setWidth(int width) {
    this.width = width;
    return this;
  }

  public PlaceholderDrawable setHeight(int height) {
    this.height = height;
    return this;
  }
  
  @Override
  public int getIntrinsicWidth() {
    return width;
  }
  
  @Override
  public int getIntrinsicHeight() {
    return height;
  }
  
  @Override
  public void setBounds(Rect bounds) {
    super.setBounds(bounds);
  }
  
  /**
   * Drawing is empty, so the span leaves only a blank gap of the intrinsic width.
   */
  @Override
  public void draw(Canvas canvas) {
    
  }
  
  @Override
  public void setAlpha(int alpha) {
    
  }
  
  @Override
  public void setColorFilter(ColorFilter cf) {
    
  }
  
  @Override
  public int getOpacity() {
    return 0;
  }

  public static void insertDrawable(Editable builder, float width) {
    // The width is converted from dp to px. A height of 1 keeps the drawable shorter than the
    // text, so EmbeddedImageSpan.getSize keeps the normal font metrics.
    EmbeddedImageSpan.insertDrawable(builder, new PlaceholderDrawable().setWidth(DensityUtil.dpToPx(width)).setHeight(1));
  }
}
