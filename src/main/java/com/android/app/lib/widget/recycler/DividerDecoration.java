/*
 * Item decoration that reserves space for divider drawables and draws them in RecyclerViews laid
 * out by a GridLayoutManager or a LinearLayoutManager. getItemOffsets sets the gap around each
 * item from dividerWidth and dividerHeight, and onDraw paints horizontalDivider and
 * verticalDivider into those gaps, so both depend on the same sizes. HeaderFooterAdapter header
 * and footer counts shift positions and trim the drawn range, and in grids with includeEdge
 * HeaderLayout and FooterLayout rows get reduced offsets. In linear lists an optional listener can
 * claim a position, and then this class gives it neither offset nor divider.
 */
package com.android.app.lib.widget.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = DividerDecoration.class.getSimpleName();
    /**
     * In grids, true drops offsets and lines at the outer edges and stops the parent's padding
     * from being painted; linear lists ignore it.
     */
    private boolean includeEdge;//包含头部与底部
    /**
     * Thickness in px of horizontal dividers, used both as the vertical gap in getItemOffsets and
     * as the drawn height; 0 disables drawHorizontal.
     */
    private int dividerHeight;
    /**
     * Width in px of vertical dividers, reserved and drawn alike; 0 disables drawVertical.
     */
    private int dividerWidth;
    private Drawable horizontalDivider;// 水平方向分割线
    private Drawable verticalDivider;//垂直方向分割线
    private OnDividerDecorationListener listener;
    /**
     * Read only with a HeaderFooterAdapter: false skips child 0 while item 0 is on screen and
     * removes position 0's gap in linear lists with headers.
     */
    private boolean drawFirstDivider = true; //是否画第一个分隔线
    private boolean drawLastDivider = true; //是否画最后一个分隔线
    /**
     * Insets only the horizontal dividers of linear lists, not grid lines.
     */
    private int leftPadding, rightPadding;//左右padding值

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
    }

    public void setListener(OnDividerDecorationListener listener) {
        this.listener = listener;
    }

    public void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }

    public void setDrawFirstDivider(boolean drawFirstDivider) {
        this.drawFirstDivider = drawFirstDivider;
    }

    public void setDrawLastDivider(boolean drawLastDivider) {
        this.drawLastDivider = drawLastDivider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // GridLayoutManager is tested first because it extends LinearLayoutManager; vertical lists
        // get lines between rows, horizontal lists lines between columns.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            drawGrid(c, parent, ((GridLayoutManager) parent.getLayoutManager()).getSpanCount());
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            int orientation = layoutManager.getOrientation();
            if (LinearLayoutManager.VERTICAL == orientation) {
                drawHorizontal(c, parent, horizontalDivider);
            } else {
                drawVertical(c, parent, verticalDivider);
            }
        }
    }

    public void setHorizontalDivider(Drawable horizontalDivider) {
        this.horizontalDivider = horizontalDivider;
    }

    public void setVerticalDivider(Drawable verticalDivider) {
        this.verticalDivider = verticalDivider;
    }

    //设置左右padding值
    public void setPadding(int left, int right) {
        this.leftPadding = left;
        this.rightPadding = right;
    }

    private void drawHorizontal(Canvas c, RecyclerView parent, Drawable divider) {
        if (null == divider || dividerHeight == 0) {
            return;
        }
        // Lines span the list's content width, inset further by setPadding.
        int left = parent.getPaddingStart() + leftPadding;
        int right = parent.getWidth() - parent.getPaddingEnd() - rightPadding;
        int[] range = getVisibleRange(parent);
        int start = range[0];
        int end = range[1];
        // The loop walks child indices, not adapter positions; getVisibleRange supplies the index
        // range.
        for (int i = start; i < end; i++) {
            View child = parent.getChildAt(i);
            int currentPosition = parent.getLayoutManager().getPosition(child);
            // No line after the adapter's last item, in step with getItemOffsets giving that item
            // no gap.
            if (currentPosition == parent.getLayoutManager().getItemCount() - 1) {
                break;
            }
            boolean handled = listener != null && listener.onDecorateDivider(currentPosition, parent);
            if (!handled) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line fills the gap reserved under the child: a child bottom of 300 with no
                // margin and dividerHeight 2 draws from 300 to 302.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + dividerHeight;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent, Drawable divider) {
        if (null == divider || dividerWidth == 0) {
            return;
        }
        // Lines run the full content height between top and bottom padding, without the setPadding
        // inset.
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        //获取可视范围
        int[] range = getVisibleRange(parent);
        int start = range[0];
        int end = range[1];
        for (int i = start; i < end; i++) {
            View child = parent.getChildAt(i);
            int currentPosition = parent.getLayoutManager().getPosition(child);
            if (currentPosition == parent.getLayoutManager().getItemCount() - 1) {
                break;
            }
            boolean handled = listener != null && listener.onDecorateDivider(currentPosition, parent);
            if (!handled) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Drawn in the right-hand gap getItemOffsets reserves in horizontal lists.
                int left = child.getRight() + params.rightMargin;
                int right = left + dividerWidth;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    /**
     * Returns {start, end} as child indices for the draw loops. With 10 attached children, one
     * header, one footer, drawFirstDivider false and both ends of the data visible, the result is
     * {1, 8}.
     */
    private int[] getVisibleRange(RecyclerView parent) {
        int[] range = new int[2];
        int start = 0;
        int visibleCount = parent.getChildCount();
        int itemCount = parent.getLayoutManager().getItemCount();
        int firstVisible = -1;
        int lastVisible = -1;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            firstVisible = layoutManager.findFirstVisibleItemPosition();
            lastVisible = layoutManager.findLastVisibleItemPosition();
        }
        int headerCount = 0;
        int footerCount = 0;
        if (parent.getAdapter() instanceof HeaderFooterAdapter) {
            HeaderFooterAdapter headerFooterAdapter = (HeaderFooterAdapter) parent.getAdapter();
            headerCount = headerFooterAdapter.getHeaderCount();
            footerCount = headerFooterAdapter.getFooterCount();
            // Headers are removed from the count only when drawFirstDivider is false, and start
            // becomes 1 whatever the header count.
            if (!drawFirstDivider && firstVisible == 0) {
                visibleCount -= headerCount;
                start = 1;
            }
            // Footers are subtracted only when the last adapter position is visible.
            if (lastVisible == itemCount - 1) {
                visibleCount -= footerCount;
            }
        }
        range[0] = start;
        range[1] = visibleCount;
        return range;
    }

    private boolean drawBoundary = false; //是否画边界

    public void setDrawBoundary(boolean draw) {
        this.drawBoundary = draw;
    }

    /**
     * Lines above and below each row are placed from the row's first child; lines left and right
     * of each first-row child stretch over the full height.
     */
    private void drawGrid(Canvas canvas, RecyclerView parent, int spanCount) {
        int start = 0;
        int firstVisible = -1;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            firstVisible = layoutManager.findFirstVisibleItemPosition();
        }
        int diff = 0;
        int headerCount = 0;
        int footerCount = 0;
        if (parent.getAdapter() instanceof HeaderFooterAdapter) {
            HeaderFooterAdapter headerFooterAdapter = (HeaderFooterAdapter) parent.getAdapter();
            headerCount = headerFooterAdapter.getHeaderCount();
            footerCount = headerFooterAdapter.getFooterCount();
            diff = headerCount + footerCount;
        }
        // With includeEdge and item 0 on screen, both loops start at 1, used below as a row index
        // and as a child index.
        if (includeEdge && firstVisible == 0) {
            start = 1;
        }
        int childCount = parent.getChildCount() - diff;
        // Rows are counted by rounding up: 7 children with spanCount 3 give 3 rows.
        int rowCount = childCount / spanCount;
        if (childCount % spanCount != 0) {
            rowCount += 1;
        }
        //画上下左右边界
        int right = 0;
        if (null != horizontalDivider) { //画上下边界
            right = parent.getWidth();
            // Without includeEdge, the parent's top and bottom padding areas are painted with the
            // divider as well.
            if (!includeEdge) {
                int paddingTop = parent.getPaddingTop();
                horizontalDivider.setBounds(0, 0, right, paddingTop);
                horizontalDivider.draw(canvas);
                int top = parent.getHeight() - parent.getPaddingBottom();
                int bottom = top + parent.getPaddingBottom();
                horizontalDivider.setBounds(0, top, right, bottom);
                horizontalDivider.draw(canvas);
            }
            int i = start;
            while (i < rowCount) {
                // Child i * spanCount is taken as the first cell of row i; a missing child ends
                // the loop.
                View child = parent.getChildAt(i * spanCount);
                if (child == null) {
                    break;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // includeEdge leaves out the line above row 0 and the one below the last row.
                if (!includeEdge || i != 0) {
                    // Sits just above the child's top margin, in the top gap getItemOffsets
                    // reserves.
                    int top = child.getTop() - params.topMargin - dividerHeight;
                    int bottom = top + dividerHeight;
                    horizontalDivider.setBounds(0, top, right, bottom);
                    horizontalDivider.draw(canvas);
                }
                if (!includeEdge || i != rowCount - 1) {
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + dividerHeight;
                    horizontalDivider.setBounds(0, top, right, bottom);
                    horizontalDivider.draw(canvas);
                }
                i++;
            }
        }
        if (null != verticalDivider) { //画左右边界
            int bottom = parent.getHeight();
            if (!includeEdge) {
                int paddingStart = parent.getPaddingStart();// 画左边界
                verticalDivider.setBounds(0, 0, paddingStart, bottom);
                verticalDivider.draw(canvas);
                int paddingEndLeft = parent.getWidth() - parent.getPaddingEnd();
                int paddingEndRight = paddingEndLeft + parent.getPaddingEnd();
                verticalDivider.setBounds(paddingEndLeft, 0, paddingEndRight, bottom);
                verticalDivider.draw(canvas);
            }
            // Only first-row children are walked, since each vertical line spans the whole height
            // and serves every row in its column.
            for (int i = start; i < spanCount; i++) {
                View child = parent.getChildAt(i);
                if (child == null) {
                    break;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // includeEdge skips the left line of child 0 and the right line of child spanCount
                // - 1.
                if (!includeEdge || i != 0) {
                    int left = child.getLeft() - params.leftMargin - dividerWidth;
                    int dividerRight = left + dividerWidth;
                    verticalDivider.setBounds(left, 0, dividerRight, bottom);
                    verticalDivider.draw(canvas);
                }
                if (!includeEdge || i != spanCount - 1) {
                    int left = child.getRight() + params.rightMargin;
                    int dividerRight = left + dividerWidth;
                    verticalDivider.setBounds(left, 0, dividerRight, bottom);
                    verticalDivider.draw(canvas);
                }
            }
        }
    }

    /**
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            // Each grid cell first gets the full divider size on all four sides, which includeEdge
            // then trims.
            int left = dividerWidth;
            int top = dividerHeight;
            int right = dividerWidth;
            int bottom = dividerHeight;
            outRect.set(left, top, right, bottom);
            if (includeEdge) {
                // Header rows keep only their bottom gap and footer rows only their right gap.
                if (view instanceof HeaderLayout) { //header去掉无用的padding值
                    outRect.left = 0;
                    outRect.top = 0;
                    outRect.right = 0;
                } else if (view instanceof FooterLayout) {
                    outRect.left = 0;
                    outRect.top = 0;
                    outRect.bottom = 0;
                } else {
                    int position = parent.getChildLayoutPosition(view);
                    int itemCount = parent.getAdapter().getItemCount();
                    int headerCount = 0;
                    int footerCount = 0;
                    if (parent.getAdapter() instanceof HeaderFooterAdapter) {
                        HeaderFooterAdapter headerFooterAdapter = (HeaderFooterAdapter) parent.getAdapter();
                        headerCount = headerFooterAdapter.getHeaderCount();
                        footerCount = headerFooterAdapter.getFooterCount();
                    }
                    // Positions are made relative to the first non-header item so columns line up:
                    // one header, spanCount 3 and adapter position 5 give position 4 and column 1.
                    position = position - headerCount;
                    itemCount = itemCount - headerCount;
                    int spanCount = layoutManager.getSpanCount();
                    // The first row loses its top gap only when no header sits above it.
                    if (headerCount == 0 && position < spanCount) {
                        outRect.top = 0;
                    }
                    int column = position % spanCount;
                    if (column == 0) {
                        outRect.left = 0;
                    }
                    if (column == spanCount - 1) {
                        outRect.right = 0;
                    }
                    // The last row starts at (itemCount - 1) / spanCount * spanCount: 8 items with
                    // spanCount 3 give 6, so positions 6 and 7 lose their bottom gap when there is
                    // no footer.
                    if (footerCount == 0 && position >= ((itemCount - 1) / spanCount * spanCount)) {
                        outRect.bottom = 0;
                    }
                }
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            // Linear lists only get a trailing gap, bottom when vertical and right when
            // horizontal, and the last adapter item gets none.
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            int itemCount = layoutManager.getItemCount();
            int position = parent.getChildLayoutPosition(view);
            parent.getAdapter().getItemCount();
            int headerCount = 0;
            int footerCount = 0;
            if (parent.getAdapter() instanceof HeaderFooterAdapter) {
                HeaderFooterAdapter footerAdapter = (HeaderFooterAdapter) parent.getAdapter();
                headerCount = footerAdapter.getHeaderCount();
                footerCount = footerAdapter.getFooterCount();
            }
            // With drawFirstDivider false and headers present, position 0 gets no gap.
            if (!drawFirstDivider && headerCount > 0 && position == 0) {
                outRect.set(0, 0, 0, 0);
            } else if (position == itemCount - 1) { //最后一条item
                outRect.set(0, 0, 0, 0);
            } else if (footerCount > 0 && position == itemCount - 1) {
                outRect.set(0, 0, 0, 0);
            } else {
                // Returning here leaves outRect as RecyclerView passed it, which it resets to zero
                // before each decoration.
                boolean handled = listener != null && listener.onDecorateDivider(position, parent);
                if (handled) {
                    return;
                }
                int orientation = layoutManager.getOrientation();
                if (LinearLayoutManager.VERTICAL == orientation) {
                    outRect.set(0, 0, 0, dividerHeight);
                } else {
                    outRect.set(0, 0, dividerWidth, 0);
                }
            }
        }
    }
}
