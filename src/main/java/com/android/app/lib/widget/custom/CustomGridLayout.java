/*
 * Arranges the visible children in a grid of equal-width cells. updateGridCounts settles the row
 * and column counts, and onMeasure sizes the cells and the total height. onLayout then places the
 * cells row by row and records each full row's bottom, and onDraw paints divider strips into the
 * spacing gaps. Layout and drawing reuse numColumns and rowCount as left by the last measure, so a
 * measure must run before them.
 */
package com.android.app.lib.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.android.app.lib.AppResources;

import java.util.ArrayList;
import java.util.List;

public class CustomGridLayout extends LinearLayout {

	private static final int DEFAULT_NUM_COLUMNS = 3;
	private static final int DEFAULT_VERTICAL_SPACING = 0;
	private static final int DEFAULT_HORIZONTAL_SPACING = 0;
	protected int numColumns;
	/**
	 * Rows in use, set by updateGridCounts; it is clamped to maxRow and raised to at least 1.
	 */
	protected int rowCount;
	/**
	 * Row limit, unlimited by default; children beyond maxRow full rows are skipped by both
	 * measure and layout.
	 */
	protected int maxRow;
	protected Drawable divider;
	protected int horizontalSpacing,verticalSpacing;
	/**
	 * The bottom edge of each full row from the last onLayout, read by drawDividers. A last row
	 * that is not full gets no entry.
	 */
	protected List<Integer> rowBottoms;

	public CustomGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.CustomGridLayout);
		numColumns = a.getInt(AppResources.Styleable.CustomGridLayout_CustomGridLayout_numColumns, DEFAULT_NUM_COLUMNS);
		horizontalSpacing = a.getDimensionPixelOffset(AppResources.Styleable.CustomGridLayout_CustomGridLayout_horizontalSpacing,DEFAULT_HORIZONTAL_SPACING);
		verticalSpacing = a.getDimensionPixelOffset(AppResources.Styleable.CustomGridLayout_CustomGridLayout_verticalSpacing,DEFAULT_VERTICAL_SPACING);
		divider = a.getDrawable(AppResources.Styleable.CustomGridLayout_CustomGridLayout_divider);
		a.recycle();
		rowCount = 0;
		maxRow = Integer.MAX_VALUE;
		rowBottoms = new ArrayList<>();
		// ViewGroups skip onDraw by default; clearing this flag lets the dividers be painted.
		setWillNotDraw(false);
	}

	public void setMaxRow(int row) {
		// Non-positive or unchanged values are ignored, so no needless relayout is requested.
		if (row > 0 && maxRow != row) {
			maxRow = row;
			requestLayout();
		}

	}

	public void setNumColumns(int columns) {
		// A value of 0 is turned into 1 at the next measure.
		numColumns = columns;
		requestLayout();
	}

	/**
	 * Example: 7 visible children in 3 columns give 7 / 3 = 2 rows plus 1 for the remainder, so 3
	 * rows. With maxRow 2 that becomes 2 rows, and only the first 6 visible children are shown.
	 */
	private void updateGridCounts() {
		int childCount = getChildCount();
		int visibleChildCount = childCount;
		for (int i = 0; i < childCount; i++) {
			if (getChildAt(i).getVisibility() != View.VISIBLE) {
				visibleChildCount--;
			}
		}
		if (numColumns == 0) {
			numColumns = 1;
		}
		rowCount = visibleChildCount / numColumns;
		if (visibleChildCount % numColumns != 0) {
			rowCount += 1;
		}
		if (rowCount > maxRow) {
			rowCount = maxRow;
		}
		if (rowCount == 0) {
			rowCount = 1;
		}
		// a single row has to hold every visible child
		if (rowCount == 1 && visibleChildCount > numColumns) {
			// This can only happen with maxRow 1. Because the field itself is overwritten, 7
			// children in 3 columns leave the grid at 7 columns afterwards until setNumColumns is
			// called.
			numColumns = visibleChildCount;
		}
	}

	@Override
	public void setDividerDrawable(Drawable divider) {
		this.divider = divider;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int childCount = getChildCount();
		// With no children, LinearLayout's measuring is used and the grid counts keep their old
		// values.
		if (childCount == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		updateGridCounts();
		int horizontalPadding = getPaddingStart() + getPaddingEnd();
		int realWidth = width - horizontalPadding;
		int horizontalPure = realWidth - ((numColumns - 1) * horizontalSpacing);
		// Cells share the width left after padding and gaps. A width of 330 with no padding, 3
		// columns and a spacing of 15 gives (330 - 30) / 3 = 100 per cell; the spec size is used
		// whatever its mode.
		int childWidth = horizontalPure / numColumns;
		int childHeight = 0;
		// An exact height is split evenly over the rows after the gaps, and every cell gets that
		// height.
		if (MeasureSpec.EXACTLY == heightMode) {
			int verticalPadding = getPaddingTop() + getPaddingBottom();
			int realHeight = height - verticalPadding;
			int verticalPure = realHeight - ((rowCount - 1) * verticalSpacing);
			childHeight = verticalPure / rowCount;
		}
		int realHeight = getPaddingTop() + getPaddingBottom();
		int addRow = 0;
		for (int i = 0; i < childCount; i++) {
			View childView = getChildAt(i);
			if (childView.getVisibility() != View.VISIBLE) {
				continue;
			}
			if (addRow == rowCount * numColumns) {
				break;
			}
			addRow += 1;
			// Otherwise the first visible child of each row is measured with the parent's height
			// spec, and its measured height becomes the height that the rest of the row is forced
			// to.
			childView.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
			if (childHeight == 0) {
				childHeight = childView.getMeasuredHeight();
				realHeight += childHeight;
			}
			// This second measure fixes every cell to the cell width and the row height.
			childView.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
			// After each full row a gap is added, and with a non-exact height the row height is
			// reset so the next row takes its height from its own first child.
			if (addRow % numColumns == 0) {
				if (MeasureSpec.EXACTLY != heightMode) {
					childHeight = 0;
				}
				realHeight += verticalSpacing;
			}
		}
		// A full last row leaves a trailing gap, which is removed here; a partial last row never
		// added one.
		if (addRow % numColumns == 0) {
			realHeight -= verticalSpacing;
		}
		setMeasuredDimension(width, MeasureSpec.EXACTLY == heightMode ? height : realHeight);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int realWith = getWidth() - getPaddingStart() - getPaddingEnd();
		int childCount = getChildCount();
		int horizontalPure = realWith - ((numColumns - 1) * horizontalSpacing);
		int childWidth = horizontalPure / numColumns;
		int top = getPaddingTop();
		rowBottoms.clear();
		int left = getPaddingStart();
		int addRow = 0;
		int bottom = 0;
		int childHeight = 0;
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.VISIBLE) {
				continue;
			}
			if (addRow == rowCount * numColumns) {
				break;
			}
			int right = left + childWidth;
			// Every cell in a row was measured to the same height, so the first cell's bottom
			// serves the whole row.
			if (childHeight == 0) {
				childHeight = child.getMeasuredHeight();
				bottom = top + childHeight;
			}
			child.layout(left, top, right, bottom);
			addRow += 1;
			if (addRow % numColumns == 0) {
				rowBottoms.add(bottom);
				top = bottom + verticalSpacing;
				left = getPaddingStart();
				childHeight = 0;
			} else {
				left = right + horizontalSpacing;
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawDividers(canvas);
	}

	/**
	 * Dividers fill the spacing gaps. Vertical strips are horizontalSpacing wide and span the full
	 * height; horizontal strips are verticalSpacing tall and sit under each row except the last.
	 * Column positions here are computed from the full width, ignoring padding.
	 */
	protected void drawDividers(Canvas canvas) {
		// Any exception ends divider drawing for this frame without being reported, for example
		// when rowBottoms holds fewer entries than rowCount because the last row was not full.
		try {
			canvas.save();
			if (divider != null) {
				int width = getWidth();
				int colSize = (width - ((numColumns - 1) * horizontalSpacing)) / numColumns;
				int childCount = getChildCount();
				for (int row = 0; row < rowCount; row++) {
					int left = colSize;
					for (int col = 0; col < numColumns; col++) {
						// Counts all children, visible or not, when deciding whether to draw a
						// strip for this cell.
						if (numColumns * row + col < childCount) {
							int right = left + horizontalSpacing;
							divider.setBounds(left, 0, right, getHeight());
							divider.draw(canvas);
							left = right + colSize;

						}
					}
					int bottom = rowBottoms.get(row) + verticalSpacing;
					if (row < rowCount - 1) {
						divider.setBounds(0, rowBottoms.get(row), getWidth(), bottom);
						divider.draw(canvas);
					}
				}
			}
			canvas.restore();
		} catch (Exception e) {

		}

	}
}
