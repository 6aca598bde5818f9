/*
 * Text view that draws an extra line of text on top of its normal content, aligned right and
 * centered vertically. The line is built with TruncatingLayoutBuilder at screen width.
 * updateLayout stores the text and rebuilds the layout, and onDraw draws it after super.onDraw.
 * setSequence uses 12 dp and no fake bold.
 */
package com.android.app.lib.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.android.app.lib.AppResources;
import com.android.app.lib.app.LibApplication;
import com.android.app.lib.drawable.TruncatingLayoutBuilder;
import com.app.android.util.DensityUtil;

public class SequenceTextView extends BaseTextView {

  private float offset = 0;
  private Layout layout = null;
  private CharSequence text = null;

  public SequenceTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setSequence(CharSequence sequence) {
    updateLayout(sequence, 12, false);
  }

  public void updateLayout(CharSequence text, int textSize, boolean fakeBold) {
    this.text = text;
    layout = new TruncatingLayoutBuilder().setText(this.text)
        .setColor(getResources().getColor(AppResources.ColorRes.color_text_gray))
        .setTextSize(DensityUtil.dpToPx(textSize))
        .setFakeBold(fakeBold)
        .setWidth(LibApplication.instance.screenWidth)
        .build();
    invalidate();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The text and the layout are set together, so a non-empty text means the layout exists.
    if (!TextUtils.isEmpty(text)) {
      canvas.save();
      // offset is cached once it is nonzero, so later height changes do not move it. Example: a
      // height of 48 with a 20 px line gives (48 - 20) / 2 = 14.
      if (offset == 0) {
        offset = (this.getHeight() - (layout.getLineBottom(0) - layout.getLineTop(0))) / 2;
      }
      // Example: width 300, padding end 40, drawable padding 8 and line width 50 give an x of 218.
      canvas.translate(getWidth() - getCompoundPaddingEnd() + getCompoundDrawablePadding() -
          layout.getLineWidth(0), offset);
      layout.draw(canvas);
      canvas.restore();
    }
  }
}
