/*
 * An ImageView that rotates its drawable by 30 degrees per frame, redrawing about every 40 ms
 * while it is attached to a window. Each onDraw schedules the next invalidate while the running
 * flag is set. Attaching starts the loop and detaching clears the flag. The drawable is tinted
 * with the main color at construction.
 */
package com.android.app.lib.widget.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.app.lib.AppResources;

public class RotatingIconView extends ImageView {

    private static final long FRAME_DELAY_MS = 40L;
    private int angle = 0;
    private boolean running = false;

    public RotatingIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The drawable is dereferenced here, so the view needs an image set through its XML
        // attributes.
        getDrawable().setColorFilter(getResources().getColor(AppResources.color.color_main), PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Rotates around the view center and draws the drawable centered at its intrinsic size,
        // regardless of the view's scale settings.
        canvas.rotate(angle, getWidth() / 2, getHeight() / 2);
        if (getDrawable() != null) {
            int left = (getWidth() - getDrawable().getIntrinsicWidth()) / 2;
            int top = (getHeight() - getDrawable().getIntrinsicHeight()) / 2;
            int right = left + getDrawable().getIntrinsicWidth();
            int bottom = top + getDrawable().getIntrinsicHeight();
            getDrawable().setBounds(left, top, right, bottom);
            getDrawable().draw(canvas);
        }
        canvas.restore();

        // Twelve 30-degree steps make one turn, so a full turn takes about 12 × 40 = 480 ms plus
        // drawing time.
        angle = (angle + 30) % 360;
        if (running) {
            postInvalidateDelayed(FRAME_DELAY_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        // Starts the loop; later frames come from onDraw.
        postInvalidateDelayed(FRAME_DELAY_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the flag stops rescheduling from the next draw on. An invalidate that is
        // already posted may still run once.
        running = false;
    }

}
