/*
 * NestedScrollView that reports each scroll change to one optional callback as the movement since
 * the previous change rather than the absolute offset.
 */
package com.android.app.lib.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class ScrollCallbackScrollView extends NestedScrollView {
    private OnScrollChangeCallback scrollCallback;

    public ScrollCallbackScrollView(Context context) {
        super(context);
    }

    public ScrollCallbackScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            // Scrolling from y 100 to y 140 reports dy 40; scrolling back up gives negative
            // values.
            scrollCallback.onScrollChange(this, l - oldl, t - oldt);
        }
    }

    public void setOnScrollChangeCallback(OnScrollChangeCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    public interface OnScrollChangeCallback {

        void onScrollChange(View scrollView, int dx, int dy);
    }
}
