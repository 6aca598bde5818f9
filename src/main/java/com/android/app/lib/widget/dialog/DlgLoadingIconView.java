/*
 * Image view that spins its drawable as a loading indicator, redrawing itself every 40 ms while
 * attached to a window and turning a further 30 degrees about its center each frame. The drawable
 * is tinted with the main color at construction, and drawables set later are mutated first so
 * tinting them does not change other drawables from the same resource.
 */
package com.android.app.lib.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.app.lib.AppResources;

public class DlgLoadingIconView extends ImageView {

    private static final long frameDelayMs = 40;
    private float rotationAngle = 0;
    private boolean spinning = false;

    public DlgLoadingIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getDrawable().setColorFilter(getResources().getColor(AppResources.ColorRes.color_main), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable.mutate());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(rotationAngle, getWidth() / 2, getHeight() / 2);
        Drawable dr = getDrawable();
        // The drawable keeps its intrinsic size and is centered; a 100 px view with a 48 px
        // drawable gives an offset of 26.
        int dX = (getWidth() - dr.getIntrinsicWidth()) / 2;
        int dY = (getHeight() - dr.getIntrinsicHeight()) / 2;
        dr.setBounds(dX, dY, dX + dr.getIntrinsicWidth(), dY + dr.getIntrinsicHeight());
        getDrawable().draw(canvas);
        canvas.restore();
        // Twelve steps make one turn, so at 40 ms per frame a full turn takes about 480 ms.
        rotationAngle = (rotationAngle + 30) % 360;
        // Each frame schedules the next, so the loop runs only while spinning is true.
        if (spinning) {
            postInvalidateDelayed(frameDelayMs);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        spinning = true;
        // Queues the first frame that starts the loop.
        postInvalidateDelayed(frameDelayMs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The loop ends at the next onDraw, which then schedules no further frame.
        spinning = false;
    }
}
