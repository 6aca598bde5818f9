/*
 * Text view with a filled pill-shaped background whose color follows the pressed and selected
 * states. Colors come from the RoundTextView styleable attributes or from the two setters.
 * onLayout sizes the rectangle to the view, onDraw picks the fill and paints it under the text,
 * and onTouchEvent tracks the pressed state when the view is clickable.
 */
package com.android.app.lib.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.app.lib.AppResources;

public class RoundTextView extends AppCompatTextView {

  /**
   * Last non-pressed fill color. It is reused at reduced alpha while pressed when no select color
   * is set, and it starts at 0.
   */
  private int currentColor;
  private Paint paint;
  private RectF rect;
  private int normalColor;
  private int selectColor;

  public RoundTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.rect = new RectF();
    TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.RoundTextView);
    this.normalColor = a.getColor(AppResources.Styleable.RoundTextView_RoundTextView_Color, 0);
    this.selectColor =
        a.getColor(AppResources.Styleable.RoundTextView_RoundTextView_Color_select, 0);
    a.recycle();
    paint.setColor(currentColor);
  }

  public void setBgColorNormal(int color) {
    normalColor = color;
    invalidate();
  }

  public void setBgColorSelect(int color) {
    selectColor = color;
    invalidate();
  }

  @Override protected void onDraw(Canvas canvas) {
    // A selectColor of 0 counts as unset. Any color that is set is forced fully opaque.
    if (isPressed()) {
      if (selectColor != 0) {
        paint.setColor(selectColor | 0xff000000);
      } else {
        // Example: a currentColor of 0xFF3366CC ANDed with 0x80ffffff gives 0x803366CC.
        // currentColor is not changed while pressed.
        paint.setColor(currentColor & 0x80ffffff);
      }
    } else if (isSelected()) {
      if (selectColor != 0) {
        paint.setColor(selectColor | 0xff000000);
        currentColor = selectColor;
      } else {
        paint.setColor(normalColor | 0xff000000);
        currentColor = normalColor;
      }
    } else {
      paint.setColor(normalColor | 0xff000000);
      currentColor = normalColor;
    }
    // The radius is half the height in integer division, so a height of 45 gives 22 and the ends
    // come out round. It is drawn before super.onDraw so the text sits on top.
    canvas.drawRoundRect(rect, getHeight() / 2, getHeight() / 2, paint);
    super.onDraw(canvas);
  }

  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    rect.right = getWidth();
    rect.bottom = getHeight();
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    boolean ret = super.onTouchEvent(event);
    if (isClickable()) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
          setPressed(true);
          break;
        }
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL: {
          setPressed(false);
          break;
        }
      }
    }
    // The view redraws on every event, whether it is clickable or not.
    invalidate();
    return ret;
  }
}
