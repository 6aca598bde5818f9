/*
 * A ClickableSpan with a pressed flag that SpanTouchHandler sets during a gesture and a
 * highlighted flag for callers. It draws in link colour without an underline, and onClick is
 * empty, so subclasses supply the click action.
 */
package com.android.app.lib.drawable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class TouchableSpan extends ClickableSpan {
  
  protected boolean highlighted;
  protected boolean pressed;

  public void setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
  }

  public boolean isHighlighted() {
    return highlighted;
  }

  public void setPressed(boolean pressed) {
    this.pressed = pressed;
  }

  public boolean isPressed() {
    return pressed;
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  public void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    // The superclass applies link colour and underline, so only the underline is switched off
    // here.
    ds.setUnderlineText(false);
  }
}
