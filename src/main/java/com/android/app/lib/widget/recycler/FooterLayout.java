/*
 * LinearLayout used as a list footer that always takes the width offered by its parent and reports
 * size changes to an optional listener.
 */
package com.android.app.lib.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FooterLayout extends LinearLayout {

    private FooterLayoutListener listener;

    public FooterLayout(Context context) {
        super(context);
    }

    public FooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //条目宽度要和RecyclerView的宽度一致
        int width = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        int height = heightMeasureSpec;
        super.onMeasure(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Runs after every size change; with no listener set, the change is ignored.
        if(null != listener) listener.onFooterSizeChanged(w, h, oldw, oldh);
    }

    public void setFooterLayoutListener(FooterLayoutListener listener) {
        this.listener = listener;
    }

    public interface FooterLayoutListener {
        void onFooterSizeChanged(int w, int h, int oldw, int oldh);
    }
}
