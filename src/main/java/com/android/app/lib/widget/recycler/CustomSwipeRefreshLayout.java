/*
 * SwipeRefreshLayout that can hold back from stealing small vertical drags and hides its refresh
 * circle once a nested pull is fully taken back. With setNeedStop(true), a move that stays within
 * touch slop plus 100 px of the down point is not intercepted. After each nested pre-scroll it
 * reads the parent's private unconsumed-pull total and circle view by reflection and hides the
 * circle when that total is zero.
 */
package com.android.app.lib.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    private float initialY;
    private int touchSlop;
    private boolean needStop;

    private Field totalUnconsumedField;
    private Field circleViewField;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
        initReflection();
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initReflection();
    }

    private void initReflection() {
        try {
            // Read first so touchSlop is set even if the field lookups below fail.
            touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

            // If a lookup fails, the field stays null and the reads in onNestedPreScroll fail into
            // its catch, leaving the circle as it is.
            totalUnconsumedField = SwipeRefreshLayout.class.getDeclaredField("mTotalUnconsumed");
            totalUnconsumedField.setAccessible(true);

            circleViewField = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
            circleViewField.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setNeedStop(boolean needStop) {
        this.needStop = needStop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Super always runs first so the parent keeps tracking the gesture even when its answer is
        // overridden below.
        boolean result = super.onInterceptTouchEvent(event);
        if (needStop) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    initialY = event.getY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // With a touch slop of 16 px, for example, moves of less than 116 px from the
                    // down point are left to the child.
                    if (Math.abs(event.getY() - initialY) < touchSlop + 100) {
                        return false;
                    }
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(target, dx, dy, consumed);
        try {
            float totalUnconsumed = (float) totalUnconsumedField.get(this);
            // Checked after super has applied this scroll; zero means no pull remains unconsumed,
            // so the circle is hidden.
            if (0 == totalUnconsumed) {
                View circleView = (View) circleViewField.get(this);
                circleView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
