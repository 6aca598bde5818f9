/*
 * A LinkMovementMethod singleton that follows one pressed TouchableSpan through a touch gesture.
 * onTouchEvent turns the TextView's padding and scroll into offsets and hands off to handleTouch,
 * which can also be called directly for any View and Layout. A gesture starts only when
 * ACTION_DOWN lands on a span. Later events count only while pressedSpan is set and the finger
 * stays on that same span: UP calls onClick, while CANCEL or leaving the span clears the press.
 */
package com.android.app.lib.drawable;

import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SpanTouchHandler extends LinkMovementMethod {

  /**
   * Created lazily on first use, so the pressed span is shared by every widget that uses this
   * instance.
   */
  private static SpanTouchHandler instance;

  private TouchableSpan pressedSpan;

  public static SpanTouchHandler getInstance() {
    if (instance == null) {
      instance = new SpanTouchHandler();
    }
    return instance;
  }

  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
    return handleTouch(widget, widget.getLayout(), widget.getTotalPaddingStart() - widget.getScrollX(),
        widget.getTotalPaddingTop() - widget.getScrollY(), buffer, event);
  }

  public boolean handleTouch(View widget, Layout layout, float leftPadding, float topPadding, Spanned buffer, MotionEvent event) {
    int action = event.getAction();

    // With no press recorded, every event but DOWN is refused, so the widget's other handlers can
    // take it.
    if (pressedSpan == null && action != MotionEvent.ACTION_DOWN) {
      return false;
    }

    int x = (int) (event.getX() - leftPadding);
    int y = (int) (event.getY() - topPadding);

    int currentLine = layout.getLineForVertical(y);
    if (currentLine >= layout.getLineCount()) {
      return false;
    }
    int off = layout.getOffsetForHorizontal(currentLine, x);

    float lineBottom = layout.getLineBottom(currentLine);
    float lineTop = layout.getLineTop(currentLine);
    TouchableSpan[] spans = null;
    // Spans are looked up only when y lies within the line's vertical range, so a touch outside it
    // finds none.
    if (lineTop <= y && y <= lineBottom) {
      spans = buffer.getSpans(off, off, TouchableSpan.class);
    }
    if (MotionEvent.ACTION_CANCEL == action) {
      clearPressedState(widget);
    } else {
      if (action == MotionEvent.ACTION_DOWN) {
        clearPressedState(widget);
        pressedSpan = null;
      }
      if (spans != null && spans.length > 0) {
        // Only the first span at the offset is checked.
        TouchableSpan link = spans[0];
        int spanStart = buffer.getSpanStart(link);
        int spanEnd = buffer.getSpanEnd(link);
        float firstPointX = layout.getPrimaryHorizontal(spanStart);
        float secondPointX = layout.getPrimaryHorizontal(spanEnd);
        int spanStartLine = layout.getLineForOffset(spanStart);
        int spanEndLine = layout.getLineForOffset(spanEnd);
        float left = layout.getLineLeft(currentLine);
        float right = layout.getLineRight(currentLine);

        // The touch counts when x lies within the span's extent on the touched line. On a one-line
        // span, that is between its start and end x. On a multi-line span, the first line runs
        // from the start x to the line's right edge and the last line from the left edge to the
        // end x. Any line in between counts across its full width.
        boolean isTouched = spanStartLine == spanEndLine &&
            firstPointX <= x && x <= secondPointX ||

            spanStartLine < spanEndLine &&
                (spanStartLine == currentLine && firstPointX <= x && x <= right ||
                spanEndLine == currentLine && left <= x && x <= secondPointX ||
                spanStartLine < currentLine && currentLine < spanEndLine && left <= x && x <= right);

        if (action == MotionEvent.ACTION_DOWN) {
          if (isTouched) {
            // Record press state and return to intercept subsequent touch ACTION_MOVE | ACTION_UP event.
            pressedSpan = link;
            link.setPressed(true);
            widget.invalidate();
            return true;
          } else {
            return false;
          }
        }

        if (isTouched && link.equals(pressedSpan)) {

          if (MotionEvent.ACTION_MOVE == action) {
            pressedSpan.setPressed(true);
          } else {
            boolean clickable = widget.isClickable();
            // Clickable is switched off only for the duration of onClick and then restored to its
            // earlier value.
            widget.setClickable(false);
            pressedSpan.onClick(widget);
            widget.setClickable(clickable);
            clearPressedState(widget);
          }
          return true;
        } else {
          // Moving off the span, or onto a different one, drops the press, so a later UP does not
          // click.
          clearPressedState(widget);
          return false;
        }
      }
    }
    return false;
  }

  private void clearPressedState(View widget) {
    if (pressedSpan != null) {
      pressedSpan.setPressed(false);
      widget.invalidate();
      pressedSpan = null;
    }
  }
}
