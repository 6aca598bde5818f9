/*
 * A Drawable that draws two opposite gradient arcs whose length and rotation follow a five-phase
 * cycle: idle, grow, hold, shrink and wait. While animating, a Handler runs advance every 30 ms.
 * advance updates sweepAngle and startAngle, calls invalidateSelf so the host view redraws, and
 * schedules the next step. setAnimating starts or stops that loop and resets both angles. The arc
 * rectangle is computed from the bounds in onBoundsChange, so the host must set bounds before
 * drawing.
 */
package com.android.app.lib.widget.loading;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.android.app.lib.AppResources;
import com.app.android.base.BaseApp;
import com.app.android.util.DensityUtil;
import com.app.android.util.ThreadUtils;

public class SpinnerDrawable extends Drawable {

    private static final long FRAME_DELAY_MS = 30L;

    /**
     * Floor the arc shrinks to in SUB before it moves to WAIT.
     */
    private static final int MIN_SWEEP = 9;

    /**
     * Ceiling that ADD clamps the arc to before it enters KEEP.
     */
    private static final int MAX_SWEEP = 153;

    private static final int SWEEP_STEP = 6;

    /**
     * Per-frame rotation during KEEP, and the one-off jump on entering KEEP. It is ten times
     * SWEEP_STEP, so the held arc spins fast.
     */
    private static final int JUMP_ROTATE = 60;

    private static final int WAIT_FRAMES = 5;

    private static final int KEEP_FRAMES = 12;

    private enum Phase {IDLE, ADD, KEEP, SUB, WAIT}

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF arcBounds = new RectF();

    private Phase phase = Phase.IDLE;
    private int sweepAngle = 0;
    private int startAngle = 0;
    private int keepCount = 0;
    private int waitCount = 0;
    private int size;
    private int strokeWidth = 0;
    /**
     * new Handler() binds to the constructing thread's Looper, so this drawable must be created on
     * a thread that has one.
     */
    private Handler handler = new Handler();

    /**
     * Starts true, but no frames are scheduled until setAnimating(true) is called.
     */
    private boolean animating = true;

    public SpinnerDrawable() {
        strokeWidth = DensityUtil.dpToPx(2);

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        int color = BaseApp.instance.getResources().getColor(AppResources.color.color_main);
        int colorLighter = BaseApp.instance.getResources().getColor(AppResources.color.color_main_deep);
        paint.setShader(new SweepGradient(size / 2, size / 2, new int[]{color, colorLighter}, null));

        sweepAngle = MIN_SWEEP;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public void draw(Canvas canvas) {
        drawSpinner(canvas, (startAngle %= 360) + 180); //downscale rotation to reasonable scope
        // The first call has already reduced startAngle modulo 360 in place, so this arc is drawn
        // exactly 180 degrees from the first.
        drawSpinner(canvas, startAngle);
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
        // Both angles are zeroed, but the phase and counters are kept, so the cycle resumes in the
        // same phase with the arc collapsed.
        sweepAngle = 0;
        startAngle = 0;
        if (this.animating) {
            // Pending steps are removed before a new one is scheduled, so repeated calls never run
            // two loops at once.
            ThreadUtils.removeCallbacks(handler);
            scheduleStep();
        } else {
            ThreadUtils.removeCallbacks(handler);
        }
    }

    public boolean isAnimating() {
        return animating;
    }

    private void drawSpinner(Canvas canvas, int rotateAngle) {
        canvas.save();
        // arcBounds is relative to the bounds, so the origin is moved to the bounds' top-left
        // corner. The rotation then pivots on the bounds' center.
        canvas.translate(getBounds().left, getBounds().top);
        canvas.rotate(rotateAngle, getBounds().width() / 2, getBounds().height() / 2);
        canvas.drawArc(arcBounds, 0, sweepAngle, false, paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Insets the arc by the stroke width so the round-capped stroke stays inside the bounds.
        arcBounds.left = strokeWidth;
        arcBounds.top = strokeWidth;
        arcBounds.right = bounds.width() - strokeWidth;
        arcBounds.bottom = bounds.height() - strokeWidth;
    }

    private void scheduleStep() {
        ThreadUtils.postDelayed(handler, this::advance, FRAME_DELAY_MS);
    }

    private void advance() {
        switch (phase) {
            case IDLE:
                phase = Phase.ADD;
                sweepAngle += SWEEP_STEP;
                startAngle += SWEEP_STEP;
                break;
            case ADD:
                // Starting from 6, the sweep grows 12, 18 … 150; the next step gives 156, which is
                // clamped to 153 and switches to KEEP.
                sweepAngle += SWEEP_STEP;
                if (sweepAngle > MAX_SWEEP) {
                    sweepAngle = MAX_SWEEP;
                    phase = Phase.KEEP;
                    startAngle += JUMP_ROTATE;
                } else {
                    startAngle += SWEEP_STEP;
                }
                break;
            case KEEP:
                // Holds the full arc for 12 frames while it rotates 60 degrees per frame.
                if (++keepCount >= KEEP_FRAMES) {
                    keepCount = 0;
                    phase = Phase.SUB;
                }
                startAngle += JUMP_ROTATE;
                break;
            case SUB:
                // From 153 the sweep drops by 6 per frame and reaches 3 after 25 frames. That
                // value is clamped to 9 and the phase becomes WAIT; meanwhile the rotation
                // advances 12 degrees per frame.
                sweepAngle -= SWEEP_STEP;
                startAngle += SWEEP_STEP * 2;
                if (sweepAngle < MIN_SWEEP) {
                    sweepAngle = MIN_SWEEP;
                    phase = Phase.WAIT;
                }
                break;
            case WAIT:
                // Pauses for 5 frames at the minimum arc, still rotating, then returns to IDLE to
                // start the next grow.
                if (++waitCount >= WAIT_FRAMES) {
                    waitCount = 0;
                    phase = Phase.IDLE;
                }
                startAngle += SWEEP_STEP;
                break;
        }
        invalidateSelf();
        // Rescheduling at the end keeps the loop running until setAnimating(false) removes the
        // pending step.
        scheduleStep();
    }

    @Override
    public int getIntrinsicHeight() {
        // Reports the value passed to setSize, which is 0 until that call.
        return size;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

}
