/*
 * An ImageSpan that can hold its own drawable. It reports line metrics that centre that drawable
 * around the text, and it draws the drawable shifted vertically according to the line, font and
 * drawable heights. getDrawable prefers the custom drawable, so getSize and draw both measure and
 * paint the same object. The static insert helpers append placeholder text to an Editable and
 * attach the span over exactly those characters. insertDrawable first sizes the drawable to its
 * intrinsic dimensions, while insertSpan keeps whatever bounds the caller already set, for example
 * through setCustomBounds.
 */
package com.android.app.lib.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import com.app.android.util.SpanUtils;

public class EmbeddedImageSpan extends ImageSpan {
  
  /**
   * Only the length of this text matters to the span: two characters are appended, and the span
   * covers both.
   */
  private static final String PLACEHOLDER_TEXT = "图片";

  private Drawable customDrawable;

  Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  
  private Object tag;
  private boolean selected;

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public EmbeddedImageSpan(Drawable b) {
    this(b, DynamicDrawableSpan.ALIGN_BASELINE);
  }

  public EmbeddedImageSpan(Drawable b, int verticalAlignment) {
    super(b, verticalAlignment);
    // The constructor drawable is also stored as the custom drawable, so setCustomBounds can be
    // called right after construction.
    setCustomDrawable(b);
  }
  
  public EmbeddedImageSpan setTag(Object tag) {
    this.tag = tag;
    return this;
  }
  
  public Object getTag() {
    return this.tag;
  }

  public EmbeddedImageSpan setCustomDrawable(Drawable customDrawable) {
    this.customDrawable = customDrawable;
    return this;
  }

  public EmbeddedImageSpan setCustomBounds(int left, int top, int right, int bottom) {
    // Needs a non-null custom drawable, and changes the bounds that getSize and draw read.
    customDrawable.setBounds(left, top, right, bottom);
    return this;
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    Drawable d = getDrawable();
    Rect rect = d.getBounds();
    
    // A null fm means the caller only wants the width, so the metrics are left alone.
    if ((fm != null)) {
      Paint.FontMetrics fmPaint = paint.getFontMetrics();
      float textHeight = fmPaint.bottom - fmPaint.top;
      float drawableHeight = rect.bottom - rect.top;

      // When the drawable is taller than the text, the line is stretched to fit it. For drawable
      // height 60 and text height 20: top = (int)(30 - 5 + 0.5) = 25 and bottom = (int)(30 + 5 +
      // 0.5) = 35. That gives ascent -35 and descent 25, so the line spans exactly 60 px.
      if (textHeight < rect.height()) {
        int top = (int) (drawableHeight / 2f - textHeight / 4f + 0.5f);
        int bottom = (int) (drawableHeight / 2f + textHeight / 4f + 0.5f);
        fm.ascent = -bottom;
        fm.descent = top;
        fm.bottom = top;
        fm.top = fm.ascent;
      }
      else {
        // Otherwise the paint's own metrics are copied, rounded, so the line height stays that of
        // plain text.
        fm.ascent = (int) (fmPaint.ascent + 0.5f);
        fm.top = (int) (fmPaint.top + 0.5f);
        fm.bottom = (int) (fmPaint.bottom + 0.5f);
        fm.descent = (int) (fmPaint.descent + 0.5f);
      }
    }
    // The advance is bounds.right, which equals the drawable width only while bounds.left is 0, as
    // insertSpanWithBounds sets it.
    return rect.right;
  }
  
  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    Drawable b = getDrawable();
    canvas.save();
    Paint.FontMetrics fm = paint.getFontMetrics();
    int drawableHeight = b.getBounds().height();
    int lineHeight = bottom - top;
    // fm.ascent is negative, so this is the distance from the line top down to the font's ascent
    // line.
    float ascent = y - top + fm.ascent;
    float fontHeight = fm.descent - fm.ascent;
    float transY;
    // If the line is no taller than the drawable, the drawable is centred in the line using
    // integer division. For top 0, bottom 40 and drawable 50, transY = (40 - 50) / 2 = -5.
    if (lineHeight <= drawableHeight) {
      transY = top + (lineHeight - b.getBounds().height()) / 2;
    } else if (fontHeight > drawableHeight) {
      transY = top + ascent + (fontHeight - drawableHeight) / 2;
    } else {
      transY = ascent + top + (fontHeight - drawableHeight) / 2;
      // A negative offset in the last case is replaced by top, so the image does not start above
      // the canvas origin.
      transY = transY < 0 ? top : transY;
    }
    // save and restore around the translate keep the shift from leaking into later drawing on the
    // same canvas.
    canvas.translate(x, transY);
    
    b.draw(canvas);
    canvas.restore();
  }
  
  @Override
  public Drawable getDrawable() {
    Drawable d = customDrawable;
    if (d != null) {
      return d;
    } else {
      return super.getDrawable();
    }
  }
  
  public static void insertDrawable(Editable editable, Drawable image) {
    insertSpanWithBounds(editable, new EmbeddedImageSpan(image), true);
  }
  
  public static void insertSpan(Editable editable, EmbeddedImageSpan span) {
    insertSpanWithBounds(editable, span, false);
  }

  public static void insertSpanWithBounds(Editable editable, EmbeddedImageSpan span, boolean useCustomBounds) {
    // A null span inserts nothing, not even the placeholder text.
    if (span == null)
      return;

    if (useCustomBounds) {
      // Bounds start at 0,0 with the intrinsic size, so getSize returns the intrinsic width.
      span.customDrawable.setBounds(0, 0, span.customDrawable.getIntrinsicWidth(), span.customDrawable.getIntrinsicHeight());
    }
    // The text is appended at the end, so the span always covers the last characters of the
    // editable.
    int start = editable.length();
    editable.append(PLACEHOLDER_TEXT);
    SpanUtils.setSpan(editable, span, start, start + PLACEHOLDER_TEXT.length());
  }
}
