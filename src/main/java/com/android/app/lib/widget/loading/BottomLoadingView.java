/*
 * A TextView footer that draws a SpinnerDrawable to the left of its one line of text and centers
 * the spinner and text together horizontally. It switches between a loading message and a
 * clickable failure message. The spinner's animating flag is recomputed from visibility and the
 * failed state in setShowLoadFail and setVisibility, and it is also switched by the attach
 * callbacks. onLayout places the spinner using the width of the first text line. onDraw draws the
 * text layout itself at a cached offset instead of leaving placement to TextView.
 */
package com.android.app.lib.widget.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.android.app.lib.AppResources;
import com.app.android.util.DensityUtil;

public class BottomLoadingView extends TextView {

    private int indicatorSize = 0;
    private int spacing = 0;
    /**
     * This view is the drawable's callback, so each invalidateSelf from the spinner reaches
     * invalidateDrawable below.
     */
    private SpinnerDrawable indicator = null;
    private boolean loadFailed = false;
    /**
     * Cached translation for the text. setText clears x so it is recomputed on the next draw; y is
     * computed once.
     */
    private PointF textOffset = null;

    public BottomLoadingView(Context context) {
        super(context);
        init();
    }

    public BottomLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        indicatorSize = DensityUtil.dpToPx(25);
        spacing = DensityUtil.dpToPx(10);

        indicator = new SpinnerDrawable();
        indicator.setCallback(this);
        indicator.setSize(indicatorSize);
        indicator.setAnimating(true);
    }

    public void setShowLoadFail(boolean show) {
        this.loadFailed = show;

        // Only the failed state is clickable, so taps do nothing while the view is loading.
        setClickable(show);
        if (this.loadFailed) {
            setText(AppResources.string.data_fail);
        } else {
            setText(AppResources.string.data_ing);
        }
        if (indicator != null) {
            indicator.setAnimating(getVisibility() == View.VISIBLE && !this.loadFailed);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (indicator != null) {
            indicator.setAnimating(visibility == View.VISIBLE && !this.loadFailed);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (indicator != null) {
            float realLineWidth = getLayout().getLineWidth(0);
            // The spinner and text together form one block. For example, with width 400, line
            // width 100, indicator 25 and spacing 10, the offset is (400 - 100 - 25 - 10) / 2 =
            // 132. The spinner spans 132 to 157 and the text starts at 167.
            int indicatorOffset = (int) ((getWidth() - realLineWidth - indicatorSize - spacing) / 2.0f);
            // Both operands are ints, so the vertical centering uses integer division.
            float indicatorTop = (getHeight() - indicatorSize) / 2;
            indicator.setBounds(indicatorOffset, (int) indicatorTop, indicatorOffset + indicatorSize, (int) (indicatorTop + indicatorSize));
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (textOffset != null) {
            // Clearing x makes onDraw re-center for the new text width. y is kept.
            textOffset.x = 0;
        }
        super.setText(text, type);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean drawingIndicator = false;
        // The spinner is drawn only while it animates, which decides how the text is placed
        // horizontally below.
        if (indicator != null && indicator.isAnimating()) {
            drawingIndicator = true;
            indicator.draw(canvas);
        }

        if (getLayout() != null) {
            canvas.save();

            if (textOffset == null) {
                textOffset = new PointF();
            }

            if (textOffset.x == 0) {
                // With the spinner drawn, the text starts spacing pixels past the spinner's right
                // edge, at 167 in the example above. Without it, the text is centered on its own:
                // (width - line width) / 2.
                textOffset.x = drawingIndicator ? (indicator.getBounds().right + spacing) : ((getWidth() - getLayout().getLineWidth(0)) / 2);
            }
            if (textOffset.y == 0) {
                // Computed only while it is 0 and kept across later text changes.
                textOffset.y = (getHeight() - getLayout().getHeight()) / 2;
            }

            canvas.translate(textOffset.x, textOffset.y);
            getLayout().draw(canvas);

            canvas.restore();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (indicator != null) {
            // Stops the spinner's scheduled frames while the view is off screen. Attaching sets it
            // animating again.
            indicator.setAnimating(false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (indicator != null) {
            indicator.setAnimating(true);
        }
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        super.invalidateDrawable(who);
        // Forces onDraw on each spinner frame, because the spinner is drawn by this view rather
        // than as a background.
        invalidate();
    }

}
