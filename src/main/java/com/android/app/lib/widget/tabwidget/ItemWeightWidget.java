/*
 * Lays tabs out as equal-width slots across the view, each spanning from the top padding to the
 * bottom edge. It then gives each tab except the last the distance from its centre to the next
 * tab's centre, which is the span the sliding indicator travels.
 */
package com.android.app.lib.widget.tabwidget;

import android.content.Context;
import android.util.AttributeSet;

public class ItemWeightWidget extends TabWidget {

    public ItemWeightWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void layoutTabs() {
        if (getWidth() > 0 && !laidOut && !items.isEmpty()) {
            laidOut = true;
            // Integer division: 1000 px over 3 tabs gives 333 px slots, and the last slot ends at
            // 999.
            int width = getWidth() / items.size();
            float startSize = 0;
            float top = getPaddingTop();
            float right = width;
            float bottom = getHeight();
            for (TabItem item : items) {
                item.bounds.set(startSize, top, right, bottom);
                startSize = right;
                right += width;
            }
            startX = 0;
        }

        for (int i = 0; i < itemCount - 1; i++) {
            TabItem item = items.get(i);
            TabItem next = items.get(i + 1);
            item.indicatorWidth = (item.bounds.width() / 2f) + (next.bounds.width() / 2f);
        }
    }
}
