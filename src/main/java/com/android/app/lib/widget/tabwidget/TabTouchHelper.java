/*
 * Turns raw touch events on a view into tab presses and clicks. The Builder makes the view
 * clickable, installs the touch listener and stores the TouchCallback. The callback maps a touch
 * point to an item index and receives click and release calls. A press starts on ACTION_DOWN over
 * an item and ends if the finger moves beyond the system touch slop or the gesture is cancelled;
 * if it is still active on ACTION_UP, it fires onClick. A pressedIndex of -1 means no press is
 * active.
 */
package com.android.app.lib.widget.tabwidget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class TabTouchHelper {

    private float downX = 0;
    private float downY = 0;
    private int touchSlop = 0;
    private TouchCallback callback;
    private int pressedIndex;
    private View view;

    /**
     * Reports the click before calling reset, because reset clears pressedIndex to -1.
     */
    private Runnable clickTask = new Runnable() {
        @Override
        public void run() {
            callback.onClick(pressedIndex);
            reset();
        }
    };

    private TabTouchHelper() {

    }

    private void attach(View view) {
        this.view = view;
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false while the view is not clickable leaves the event to the view's
                // default handling.
                if (!TabTouchHelper.this.view.isClickable()) {
                    return false;
                }
                boolean result = false;
                int action = event.getAction();
                float x = event.getX();
                float y = event.getY();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        pressedIndex = callback.getIndexAt(x, y);
                        downX = x;
                        downY = y;
                        TabTouchHelper.this.view.setPressed(true);
                        // Returning true on DOWN claims the gesture, so the later MOVE and UP
                        // events are delivered here.
                        if (pressedIndex > -1) {
                            TabTouchHelper.this.view.invalidate();
                            return true;
                        }
                        // no item hit: handled like a move
                    case MotionEvent.ACTION_MOVE:
                        // Moving farther than touchSlop along either axis ends the press, so the
                        // following UP does not click.
                        if (isMoved(x, y)) {
                            reset();
                        }
                        if (pressedIndex > -1) {
                            result = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (pressedIndex != -1) {
                            clickTask.run();
                            result = true;
                        } else {
                            reset();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        reset();
                        break;
                    default:
                        break;
                }
                return result;
            }

        });
    }

    /**
     * Notifies the callback first, then clears the press and redraws the view unpressed.
     */
    private void reset() {
        callback.onRelease();
        pressedIndex = -1;
        TabTouchHelper.this.view.setPressed(false);
        TabTouchHelper.this.view.invalidate();
    }

    private boolean isMoved(float x, float y) {
        return (Math.abs(x - downX) > touchSlop) || (Math.abs(y - downY) > touchSlop);
    }

    public static class Builder {

        private View view;
        private TouchCallback callback;
        private boolean autoReset;

        public Builder(View view) {
            this.view = view;
        }

        public Builder setCallback(TouchCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setAutoReset(boolean autoReset) {
            this.autoReset = autoReset;
            return this;
        }

        /**
         * The callback is assigned after the listener is installed; it is only read once touch
         * events arrive.
         */
        public TabTouchHelper build() {
            view.setClickable(true);
            TabTouchHelper tabTouchHelper = new TabTouchHelper();
            tabTouchHelper.attach(view);
            tabTouchHelper.callback = callback;
            return tabTouchHelper;
        }

    }

    /**
     * The defaults report no item at any point, so with them no press ever starts and every call
     * is a no-op.
     */
    public static class TouchCallback {
        public int getIndexAt(float x, float y) {
            return -1;
        }

        public void onRelease() {

        }

        public void onClick(int index) {

        }
    }

}
