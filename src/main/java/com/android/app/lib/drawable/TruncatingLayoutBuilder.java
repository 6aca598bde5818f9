/*
 * Builds a StaticLayout from text and paint settings. In marquee mode it returns a single layout
 * with MARQUEE truncation and ignores maxLines. Otherwise, when the text needs more than maxLines
 * lines, it cuts the text on the last allowed line, optionally appends "...", and lays it out
 * again. The text field is replaced by the truncated text, so a second build starts from it.
 */
package com.android.app.lib.drawable;

import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

public class TruncatingLayoutBuilder {
  
  public static final String ELLIPSIS = "...";
  
  private float textSize = 0;
  private int color = 0;
  private boolean fakeBold = false;
  private int width = 0;
  private float spacingMultiplier = 1.0f;
  private float spacingAdd = 0.0f;
  private int maxLines = Integer.MAX_VALUE;
  private boolean addEllipsisSuffix = false;
  private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
  private TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  private CharSequence text = null;
  private boolean marquee = false;
  
  public TruncatingLayoutBuilder setText(CharSequence text) {
    this.text = text;
    return this;
  }
  
  public TruncatingLayoutBuilder setTextSize(float textSize) {
    this.textSize = textSize;
    return this;
  }
  
  public TruncatingLayoutBuilder setColor(int color) {
    this.color = color;
    return this;
  }
  
  public TruncatingLayoutBuilder setFakeBold(boolean fakeBold) {
    this.fakeBold = fakeBold;
    return this;
  }
  
  public TruncatingLayoutBuilder setWidth(int width) {
    this.width = width;
    return this;
  }
  
  public TruncatingLayoutBuilder setMaxLines(int maxLines) {
    this.maxLines = maxLines;
    return this;
  }
  
  public TruncatingLayoutBuilder setSpacingMultiplier(float spacingMultiplier) {
    this.spacingMultiplier = spacingMultiplier;
    return this;
  }
  
  public TruncatingLayoutBuilder setSpacingAdd(float spacingAdd) {
    this.spacingAdd = spacingAdd;
    return this;
  }
  
  public TruncatingLayoutBuilder setAddEllipsisSuffix(boolean addEllipsisSuffix) {
    this.addEllipsisSuffix = addEllipsisSuffix;
    return this;
  }
  
  public TruncatingLayoutBuilder setMarquee(boolean marquee) {
    this.marquee = marquee;
    return this;
  }
  
  public Layout build() {
    if (text == null) {
      // Null text is stored as empty, so text.length() below is safe.
      text = "";
    }
    
    paint.setTextSize(textSize);
    paint.setColor(color);
    paint.setFakeBoldText(fakeBold);
    
    if (marquee) {
      // Returned directly with an ellipsized width of 0, so maxLines and addEllipsisSuffix have no
      // effect.
      return new StaticLayout(text, 0, text.length(), paint, width, alignment, spacingMultiplier, spacingAdd, false, TextUtils.TruncateAt.MARQUEE, 0);
    }
    
    Layout sl = new StaticLayout(text, paint, width, alignment, spacingMultiplier, spacingAdd, false);
    int lines = sl.getLineCount();
    if (lines > maxLines) {
      if (addEllipsisSuffix) {
        // The offset on line maxLines - 1 where "..." still fits. With width 200 and "..."
        // measuring 12, the cut is at x = 188.
        int endLineOffset = sl.getOffsetForHorizontal(maxLines-1, width - paint.measureText(ELLIPSIS));
        // Joining with a String yields a plain String, so spans in the original text are dropped
        // in this branch.
        text = text.subSequence(0, endLineOffset) + ELLIPSIS;
      } else {
        int endLineOffset = sl.getOffsetForHorizontal(maxLines - 1, width);
        text = text.subSequence(0, endLineOffset);
      }
      
      // The layout is rebuilt from the cut text so that its line count reflects the truncation.
      sl = new StaticLayout(text, paint, width, alignment, spacingMultiplier, spacingAdd, false);
    }
    
    return sl;
  }
}
