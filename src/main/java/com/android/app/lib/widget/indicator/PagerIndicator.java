/*
 * Draws count pill-shaped bars in a row, one per page. The bar at selectPosition gets selectColor
 * and, when selectWidth is positive, that width. onDraw picks the first bar's left edge from
 * gravity, then lays the bars out left to right with dividerWidth between them, each spanning the
 * padded height. The setters store the count or position and call invalidate to redraw.
 */
package com.android.app.lib.widget.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.android.app.lib.R;

public class PagerIndicator extends View {
    private Paint paint;
    private int normalColor;
    private int selectColor;
    private int itemWidth;
    private int selectWidth;
    private int dividerWidth;
    private int gravity;
    private int count;
    private int selectPosition;


    private RectF bounds;

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerIndicator);
        normalColor = a.getColor(R.styleable.PagerIndicator_PagerIndicator_normal, 0);
        selectColor = a.getColor(R.styleable.PagerIndicator_PagerIndicator_select, 0);
        dividerWidth = a.getDimensionPixelOffset(R.styleable.PagerIndicator_PagerIndicator_divider_width, 0);
        itemWidth = a.getDimensionPixelOffset(R.styleable.PagerIndicator_PagerIndicator_width, 0);
        selectWidth = a.getDimensionPixelOffset(R.styleable.PagerIndicator_PagerIndicator_select_width, 0);
        gravity = a.getInt(R.styleable.PagerIndicator_PagerIndicator_gravity, Gravity.CENTER);
        a.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        bounds = new RectF();
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        invalidate();

    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int startLeft = 0;
        // Gravity.CENTER holds both center bits, so only a gravity with horizontal and vertical
        // centering takes this branch; a gravity that matches neither branch starts at x = 0
        // without the start padding.
        if ((gravity & Gravity.CENTER) == Gravity.CENTER) {
            //center

            if (selectWidth == 0) {
                // Example: width 200, no padding, count 3, itemWidth 20, dividerWidth 10 gives
                // (200 - 2*10 - 3*20) / 2 = 60.
                startLeft = getPaddingStart() + (getWidth() - getPaddingStart() - getPaddingEnd() - (count - 1) * dividerWidth - count * itemWidth) / 2;
            } else {
                // With selectWidth 40, one bar is wider: (200 - 2*10 - 2*20 - 40) / 2 = 50.
                startLeft = getPaddingStart() + (getWidth() - getPaddingStart() - getPaddingEnd() - (count - 1) * dividerWidth - (count - 1) * itemWidth - selectWidth) / 2;
            }

        } else if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            //right
            if (selectWidth == 0) {
                // Places the row so the last bar ends at the end padding.
                startLeft = (getWidth() - getPaddingEnd() - (count - 1) * dividerWidth) - count * itemWidth;
            } else {
                startLeft = (getWidth() - getPaddingEnd() - (count - 1) * dividerWidth - (count - 1) * itemWidth) - selectWidth;
            }
        }

        int left = startLeft;
        int top = 0;
        int right = 0;
        int bottom = 0;
        int width = 0;
        for (int i = 0; i < count; i++) {
            // A position outside 0..count-1 highlights no bar, although the centering above still
            // reserves selectWidth.
            width = (selectPosition == i && selectWidth > 0) ? selectWidth : itemWidth;
            top = getPaddingTop();
            right = left + width;
            bottom = getHeight() - getPaddingBottom();
            bounds.set(left, top, right, bottom);
            // Using half the height as the corner radius rounds each end fully.
            float radius = (bottom - top) / 2f;
            paint.setColor(selectPosition == i ? selectColor : normalColor);
            canvas.drawRoundRect(bounds, radius, radius, paint);
            left = right + dividerWidth;
        }

    }

}
