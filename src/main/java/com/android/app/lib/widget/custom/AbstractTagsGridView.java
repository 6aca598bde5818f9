/*
 * Arranges child views left to right in wrapping rows and tracks one selected child. onMeasure
 * walks the children with the shared cursor fields currentLeft and currentTop. It hands each child
 * to measureOversizedChild, placeAfterRowStart or appendToRow, which subclasses can override, and
 * the final currentTop plus bottom padding becomes the height. onLayout repeats the wrapping walk
 * on its own local cursor to place the children, recording contentHeight when a row breaks.
 * Selection marks the TextView that the subclass's getChildId finds inside the chosen child.
 */
package com.android.app.lib.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.lib.AppResources;

public abstract class AbstractTagsGridView extends LinearLayout {
    /**
     * Set through setLines; measuring stops once the count of row breaks reaches it, so later
     * children are not measured in that pass, and MAX_VALUE means no practical limit.
     */
    protected int maxLines = Integer.MAX_VALUE;
    protected int horizontalSpacing;
    protected int verticalSpacing;
    /**
     * Cursor shared by onMeasure and the three row helpers; it is reset at the start of every
     * measure pass.
     */
    protected int currentLeft, currentTop;
    protected int rowCount = 0;
    protected boolean hasTopPadding = true;
    protected boolean hasLeftPadding = true;
    /**
     * Written only in onLayout and only on a row break, so it keeps its previous value (0 at
     * first) when every child fits on one row.
     */
    protected int contentHeight;
    protected int currentPosition;

    public AbstractTagsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, AppResources.Styleable.CustomTagsGridView);
        horizontalSpacing = array.getDimensionPixelOffset(AppResources.Styleable.CustomTagsGridView_CustomTagsGridView_horizontalSpacing, 0);
        verticalSpacing = array.getDimensionPixelOffset(AppResources.Styleable.CustomTagsGridView_CustomTagsGridView_verticalSpacing, 0);
        array.recycle();
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    /**
     * 设置限制的最大行数
     */
    public void setLines(int length) {
        maxLines = length;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // verticalSpacing is the gap between children in a row and horizontalSpacing the gap
        // between rows, as in onMeasure. Example: width 300, start padding 0, verticalSpacing 10,
        // children 120 wide: first at 0, second at 130, then left is 260 and 120+260=380 > 290, so
        // the third wraps to left 0.
        int left = getLeftPadding(), top = getPaddingTop(), width = getWidth();
        for (int j = 0; j < getChildCount(); j++) {
            View sub = getChildAt(j);
            if (sub.getMeasuredWidth() + left > width - verticalSpacing) {
                left = getLeftPadding();
                top = top + sub.getMeasuredHeight() + horizontalSpacing;
                // The bottom of the new row plus one row gap, using the height of the child that
                // wrapped.
                contentHeight = top + sub.getMeasuredHeight() + horizontalSpacing;
            }

            sub.layout(left, top, left + sub.getMeasuredWidth(), top + sub.getMeasuredHeight());
            left += sub.getMeasuredWidth() + verticalSpacing;
        }
    }

    public void setHasTopPadding(boolean hasTopPadding) {
        this.hasTopPadding = hasTopPadding;
    }

    public void setHasLeftPadding(boolean hasLeftPadding) {
        this.hasLeftPadding = hasLeftPadding;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int allWidth = MeasureSpec.getSize(widthMeasureSpec);

        currentLeft = getLeftPadding();
        currentTop = getPaddingTop();

        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View view = getChildAt(i);
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            // The first child's height opens the first row; later rows add height only when a
            // break is taken.
            if (i == 0) {
                currentTop = currentTop + view.getMeasuredHeight();
            }
            // A break is needed when the child plus one trailing gap would pass the available
            // width.
            boolean needNewLine = (currentLeft + view.getMeasuredWidth()) + verticalSpacing > allWidth;
            if (needNewLine) {
                lines++;
                // With maxLines 2 the loop stops at the second break, so at most two rows count
                // toward the height.
                if (lines >= maxLines) {
                    break;
                }
                // Only when the cursor sits exactly at verticalSpacing is the child narrowed to
                // the remaining width instead of moving to a new row.
                if (currentLeft == verticalSpacing) {
                    measureOversizedChild(view, i, allWidth, widthMeasureSpec, heightMeasureSpec);
                    continue;
                }
                placeAfterRowStart(view, i, allWidth, widthMeasureSpec, heightMeasureSpec);
                continue;
            }
            appendToRow(view, i, allWidth, widthMeasureSpec, heightMeasureSpec);
        }

        currentTop += getPaddingBottom();
        setMeasuredDimension(allWidth, currentTop);
    }

    /**
     * Re-measures the child to an exact width of what remains after currentLeft minus one gap,
     * keeping its height. It then resets the cursor to the row start and, except for the first
     * child, moves currentTop down one row.
     */
    protected void measureOversizedChild(View child, int index, int maxWidth, int widthMeasureSpec, int heightMeasureSpec) {
        int width = maxWidth - currentLeft - verticalSpacing;
        measureChildWidth(child, width, widthMeasureSpec, heightMeasureSpec);
        currentLeft = getLeftPadding();
        if (index > 0) {
            currentTop += horizontalSpacing + child.getMeasuredHeight();
        }
    }

    /**
     * Starts a new row for the child; if it still overflows at the row start it is narrowed
     * through measureOversizedChild, otherwise currentTop drops one row (not for index 0) and the
     * cursor moves past the child.
     */
    protected void placeAfterRowStart(View child, int index, int maxWidth, int widthMeasureSpec, int heightMeasureSpec) {
        currentLeft = getLeftPadding();
        if ((currentLeft + child.getMeasuredWidth()) + verticalSpacing > maxWidth) {
            measureOversizedChild(child, index, maxWidth, widthMeasureSpec, heightMeasureSpec);
        } else {
            if (index > 0) {
                currentTop += horizontalSpacing + child.getMeasuredHeight();
            }
            currentLeft += child.getMeasuredWidth() + verticalSpacing;
        }
    }

    protected void appendToRow(View child, int index, int maxWidth, int widthMeasureSpec, int heightMeasureSpec) {
        currentLeft += child.getMeasuredWidth() + verticalSpacing;
    }

    public int getLeftPadding() {
        return getPaddingStart();
    }

    protected void measureChildWidth(View child, int width, int widthMeasureSpec, int heightMeasureSpec) {
        // The height is fixed to the child's earlier measured height, so only its width changes.
        child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    public int getContentHeight() {
        return contentHeight;
    }

    protected abstract int getChildId();

    public void setSelection(int position) {
        // Clears the old selection first so only one child stays selected; an out-of-range
        // position is stored but then ignored.
        setHomeTabSelect(false);
        currentPosition = position;
        setHomeTabSelect(true);
    }

    public void setHomeTabSelect(boolean selected) {
        // Out-of-range positions are a no-op, and a child without a view of getChildId's id is
        // left unchanged.
        if (currentPosition < 0 || currentPosition >= getChildCount()) {
            return;
        }
        View child = getChildAt(currentPosition);
        final TextView titleTv = child.findViewById(getChildId());
        if (titleTv != null) {
            titleTv.setSelected(selected);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
