/*
 * Builds a StaticLayout or DynamicLayout from text and paint settings. When the result has more
 * than maxLines lines, it cuts the text on the last allowed line and rebuilds it as a
 * StaticLayout, optionally appending an ellipsis. The ellipsis is either custom text or "...", and
 * may be coloured. Builder state carries over between build calls: text is replaced by the
 * truncated version, and the same paint, with any shadow added, is reused.
 */
package com.android.app.lib.drawable;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.app.android.util.SpanUtils;

public class SpannableLayoutBuilder {
  
  /**
   * The fallback suffix, used when no ellipsis text is set or it is empty.
   */
  public static final String ELLIPSIS = "...";
  
  private float textSize = 0;
  private int color = 0;
  private int ellipsisColor = 0;
  private boolean fakeBold = false;
  private int width = 0;
  private float spacingMultiplier = 1.0f;
  private float spacingAdd = 0.0f;
  /**
   * The default is never exceeded, so text is not truncated unless a limit is set.
   */
  private int maxLines = Integer.MAX_VALUE;
  private boolean ellipsizeAtEnd = false;
  private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
  private TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  private CharSequence text = null;
  private CharSequence ellipsisText = null;
  private boolean forceEllipsis = false;
  private boolean staticLayout = false;
  private float shadowRadius;
  private float shadowDx;
  private float shadowDy;
  private int shadowColor;
  
  public SpannableLayoutBuilder setText(CharSequence text) {
    this.text = text;
    return this;
  }

  public SpannableLayoutBuilder setEllipsisText(CharSequence ellipsisText) {
    this.ellipsisText = ellipsisText;
    return this;
  }

  public SpannableLayoutBuilder setTextSize(float textSize) {
    this.textSize = textSize;
    return this;
  }
  
  public SpannableLayoutBuilder setColor(int color) {
    this.color = color;
    return this;
  }
  
  public SpannableLayoutBuilder setFakeBold(boolean fakeBold) {
    this.fakeBold = fakeBold;
    return this;
  }
  
  public SpannableLayoutBuilder setWidth(int width) {
    this.width = width;
    return this;
  }
  
  public SpannableLayoutBuilder setMaxLines(int maxLines) {
    this.maxLines = maxLines;
    return this;
  }

  public SpannableLayoutBuilder setStaticLayout(boolean staticLayout) {
    this.staticLayout = staticLayout;
    return this;
  }
  
  public SpannableLayoutBuilder setSpacingMultiplier(float spacingMultiplier) {
    this.spacingMultiplier = spacingMultiplier;
    return this;
  }
  
  public SpannableLayoutBuilder setSpacingAdd(float spacingAdd) {
    this.spacingAdd = spacingAdd;
    return this;
  }
  
  public SpannableLayoutBuilder setEllipsizeAtEnd(boolean addEllipsisSuffix) {
    this.ellipsizeAtEnd = addEllipsisSuffix;
    return this;
  }

  public SpannableLayoutBuilder setForceEllipsis(boolean forceEllipsis) {
    this.forceEllipsis = forceEllipsis;
    return this;
  }

  public SpannableLayoutBuilder setEllipsisColor(int color) {
    this.ellipsisColor = color;
    return this;
  }

  public SpannableLayoutBuilder setShadowLayer(float shadowRadius, float shadowDx, float shadowDy, int shadowColor) {
    this.shadowRadius = shadowRadius;
    this.shadowDx = shadowDx;
    this.shadowDy = shadowDy;
    this.shadowColor = shadowColor;
    return this;
  }

  public Layout build() {
    Layout layout;
    if (text == null) {
      // Null text is stored as empty, so later builds also see an empty string.
      text = "";
    }
    
    paint.setTextSize(textSize);
    paint.setColor(color);
    paint.setFakeBoldText(fakeBold);
    
    if (staticLayout) {
      layout = new StaticLayout(text, paint, width, alignment, spacingMultiplier, spacingAdd, false);
    } else {
      layout = new DynamicLayout(text, paint, width, alignment, spacingMultiplier, spacingAdd, false);
    }

    int lines = layout.getLineCount();
    if (lines > maxLines) {
      if (ellipsizeAtEnd) {
        // isEmpty treats both null and zero-length ellipsis text as absent.
        boolean useEllipsis = !TextUtils.isEmpty(ellipsisText);
        // The offset is taken on the last allowed line (maxLines - 1, counted from zero) at the x
        // where the suffix still fits. With width 300 and a suffix measuring 24, the cut falls at
        // x = 276.
        int endLineOffset = useEllipsis ? layout.getOffsetForHorizontal(maxLines-1, width - paint.measureText(ellipsisText, 0, ellipsisText.length()))
                :layout.getOffsetForHorizontal(maxLines-1, width - paint.measureText(ELLIPSIS));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // subSequence keeps the spans when the text is Spanned, so styling before the cut
        // survives.
        builder.append(text.subSequence(0, endLineOffset));
        // The default colour 0 equals Color.TRANSPARENT, and in that case no colour span is added.
        if (ellipsisColor != Color.TRANSPARENT) {
          int start = builder.length();
          builder.append(useEllipsis ? ellipsisText : ELLIPSIS);
          int end = builder.length();
          SpanUtils.setSpan(builder, new ForegroundColorSpan(ellipsisColor), start, end);
        } else {
          builder.append(useEllipsis ? ellipsisText : ELLIPSIS);
        }
        text = builder;
      } else {
        // Without an ellipsis, the cut is at the full width of the last allowed line.
        int endLineOffset = layout.getOffsetForHorizontal(maxLines - 1, width);
        text = text.subSequence(0, endLineOffset);
      }
      
      // The truncated layout is always a StaticLayout, even when a DynamicLayout was requested.
      layout = new StaticLayout(text, paint, width, alignment, spacingMultiplier, spacingAdd, false);
    }
    // The shadow goes on the shared paint after the layouts are built, and takes effect when they
    // draw. A shadow with only negative offsets and radius 0 is never applied.
    if (shadowDx > 0 || shadowDy > 0 || shadowRadius > 0) {
      paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }
    return layout;
  }
}
