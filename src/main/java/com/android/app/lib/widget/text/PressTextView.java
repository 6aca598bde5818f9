/*
 * Text view that draws its text at half alpha while pressed. The first time defaultColor is 0,
 * onDraw captures the current text color. On every draw it then applies either that color or the
 * same RGB with alpha 0x80. onTouchEvent sets the pressed state and redraws.
 */
package com.android.app.lib.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.android.app.lib.util.StateSets;

public class PressTextView extends BaseTextView {

  protected int defaultColor = 0;

  public PressTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onDraw(Canvas canvas) {
    if (defaultColor == 0) {
      defaultColor = getCurrentTextColor();
    }
    // Example: 0xFF336699 becomes 0x80336699 while pressed.
    int color = isPressed() ? (defaultColor & 0xFFFFFF) | 0x80000000 : defaultColor;
    StateSets.getInstance().setTextColorRes(this, color);
    super.onDraw(canvas);
  }

  public void setDefaultColor(int color) {
    defaultColor = color;
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    boolean ret = super.onTouchEvent(event);
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN: {
        setPressed(true);
        invalidate();
        break;
      }
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL: {
        setPressed(false);
        invalidate();
        break;
      }
    }
    return ret;
  }
}
