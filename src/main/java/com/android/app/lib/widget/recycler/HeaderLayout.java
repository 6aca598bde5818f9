/*
 * LinearLayout used as a list header that, unless it is horizontal, is measured at exactly the
 * width its parent offers.
 */
package com.android.app.lib.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HeaderLayout extends LinearLayout {

    public HeaderLayout(Context context) {
        super(context);
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //条目宽度要和RecyclerView的宽度一致
        if(getOrientation() != LinearLayout.HORIZONTAL) {
            int width = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
            widthMeasureSpec = width;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
