/*
 * LinearLayoutManager whose smooth scrolls stop with the target item centered in the list, not
 * merely visible, at a fixed per-pixel speed.
 */
package com.android.app.lib.widget.recycler;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.app.android.base.BaseApp;

public class CenterLayoutManager extends LinearLayoutManager {

    RecyclerView.SmoothScroller scroller;

    public CenterLayoutManager(Context context) {
        super(context);
        scroller = new CenterScroller(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        scroller = new CenterScroller(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        super.smoothScrollToPosition(recyclerView, state, position);
        // Started after the default scroll so it replaces that one as the running smooth scroller;
        // the same scroller instance is reused for every call.
        scroller.setTargetPosition(position);
        startSmoothScroll( scroller );
    }
    
    private static class CenterScroller extends LinearSmoothScroller {
        public CenterScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Moves the view's center onto the box center, ignoring snapPreference: box 0..1000
            // and view 100..300 give 500 - 200 = 300 px toward the end.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + ((viewEnd - viewStart)) / 2);
        }

        //控制速度
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel, taken from the app-wide density with displayMetrics ignored;
            // a density of 2 gives 50.
            return 100f / BaseApp.instance.density;
        }
    }
}
