/*
 * A LinearLayout that paints a translucent pill-shaped overlay over its content and turns finger
 * drags into window coordinates. onInterceptTouchEvent watches gestures that start on a child and
 * takes them over once movement passes the slop. onTouchEvent then reports each move, up and
 * cancel as a new top-left position to the PositionListener. While movement is enabled, the
 * listener must be set before the first drag, because it is called without a null check.
 */
package com.android.app.floating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.app.android.util.DensityUtil;

public class DraggableLayout extends LinearLayout {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    /**
     * Drag threshold of 5 dp in pixels. Smaller intercepted moves stay with the child, so taps on
     * children still work.
     */
    private int touchSlop = (int) (5 * getResources().getDisplayMetrics().density);
    private float downX, downY;
    /**
     * Top of the visible display frame at touch-down. It is subtracted from raw Y so the reported
     * Y is measured from that frame's top rather than the screen's top.
     */
    private int startTop;
    /**
     * True while the current gesture is treated as a drag. Each intercepted down, up or cancel
     * resets it.
     */
    private boolean dragging = false;
    private PositionListener callback;
    private boolean movable = true;

    public DraggableLayout(Context context) {
        super(context);
        paint.setColor(0x80000000);
        paint.setShadowLayer(0.7f, 0.7f, 0.7f, 0x50ffffff);
        paint.setStrokeWidth(DensityUtil.dpToPx(1.0f));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Without this, the framework may skip this group's draw() and only dispatch to children,
        // so the overlay would not appear.
        setWillNotDraw(false);
    }

    public DraggableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawn after the children, so the overlay covers them. A radius of half the height rounds
        // both ends. Integer division applies: a height of 45 gives a radius of 22.
        canvas.drawRoundRect(rect, getHeight() / 2, getHeight() / 2, paint);
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The rect is in local coordinates and matches the view bounds after every layout pass.
        rect.left = 0f;
        rect.top = 0f;
        rect.right = getWidth();
        rect.bottom = getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When movement is disabled, all touches fall back to normal LinearLayout handling.
        if (movable) {
            int action = event.getAction();
            switch (action) {
                // Reached only when no child consumed the down, so a drag starts at once without a
                // slop check.
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    Rect frame = new Rect();
                    getWindowVisibleDisplayFrame(frame);
                    startTop = frame.top;
                    dragging = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        // The raw screen point minus the touch offset inside the view gives the
                        // view's new top-left. For example, raw (300, 500), down offset (40, 20)
                        // and frame top 60 yield (260, 420).
                        int positionX = (int) (event.getRawX() - downX);
                        int positionY = (int) (event.getRawY() - downY - startTop);
                        callback.onPositionChanged(positionX, positionY);
                    }
                    break;
            }
            // Consuming every event here, including the down, keeps the rest of the gesture coming
            // to this view.
            return true;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (movable) {
            int action = event.getAction();

            // Once a drag is claimed, later moves are intercepted without rechecking the slop.
            if (action == MotionEvent.ACTION_MOVE && dragging) {
                return true;
            }

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Recorded here as well because a child may consume the down, in which case
                    // onTouchEvent never sees it.
                    downX = event.getX();
                    downY = event.getY();
                    Rect frame = new Rect();
                    getWindowVisibleDisplayFrame(frame);
                    startTop = frame.top;
                    dragging = false;
                    break;
                case MotionEvent.ACTION_UP:
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getX();
                    float y = event.getY();
                    int distanceX = (int) Math.abs(x - downX);
                    int distanceY = (int) Math.abs(y - downY);
                    // Movement beyond the slop on either axis claims the drag. For example, with a
                    // 10 px slop a 12 px horizontal move is enough.
                    if (distanceY > touchSlop || distanceX > touchSlop) {
                        dragging = true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    break;
            }
            // Returning true takes the gesture from the child, which receives a cancel, and routes
            // later events to onTouchEvent.
            return dragging;
        }

        return super.onInterceptTouchEvent(event);
    }

    public void setPositionListener(PositionListener callback) {
        this.callback = callback;
    }

    public void setCanMove(boolean movable) {
        this.movable = movable;
    }
}
