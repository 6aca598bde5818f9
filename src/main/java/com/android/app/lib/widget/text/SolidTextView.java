/*
 * A text view whose background is a ripple over a custom shape: a rounded-rectangle fill with an
 * optional stroke, each colored by the view's selected state. The constructor reads colors,
 * radius, stroke width, a stroke-style mask and a corner mask from attributes. onLayout sizes the
 * fill and stroke rectangles and, in circle mode, sets the radius. The shape's draw reads those
 * fields every time it paints, so layout must run before the shape has any size, and a change in
 * selection shows on the next redraw.
 */
package com.android.app.lib.widget.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;

import com.android.app.lib.AppResources;
import com.android.app.lib.util.StateSets;

public class SolidTextView extends BaseTextView {
	Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF rect = new RectF();
	private Path fillPath = new Path();
	/**
	 * Corner radius in pixels. When circle is set it is replaced by half the height on each
	 * layout.
	 */
	private float radius = 0;
	ColorStateList fillColor;

	Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF strokeRect = new RectF();
	private Path strokePath = new Path();
	float strokeWidth;
	/**
	 * Stroke mask read by the shape's draw. Value 1 strokes in both states, 2 strokes only when
	 * selected, 3 strokes in both states, and 0 never strokes.
	 */
	int paintStyle;
	ColorStateList strokeColor;

	boolean circle;

	/**
	 * Corner mask where bits 0 to 3 stand for the left-top, right-top, left-bottom and
	 * right-bottom corners. When the value is above zero, each corner whose bit is clear is drawn
	 * square. For example, 3 rounds only the two top corners; 0 rounds all four.
	 */
	int redirection;
	RippleDrawable rippleDrawable;

	public SolidTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.SolidTextView);
		fillColor = ta.getColorStateList(AppResources.Styleable.SolidTextView_SolidTextView_color);
		paintStyle = ta.getInteger(AppResources.Styleable.SolidTextView_SolidTextView_paint_style, 0);
		radius = ta.getDimension(AppResources.Styleable.SolidTextView_SolidTextView_radius, 0);
		strokeWidth = ta.getDimension(AppResources.Styleable.SolidTextView_SolidTextView_paint_width, 0);
		strokeColor = ta.getColorStateList(AppResources.Styleable.SolidTextView_SolidTextView_paint_color);

		circle = ta.getBoolean(AppResources.Styleable.SolidTextView_SolidTextView_circle, false);
		redirection = ta.getInt(AppResources.Styleable.SolidTextView_SolidTextView_redirection, 0);

		ColorStateList rippleColor = ta.getColorStateList(AppResources.Styleable.SolidTextView_SolidTextView_ripple);
		// The typed array is recycled only after every attribute, including the ripple color, has
		// been read.
		ta.recycle();

		if (rippleColor == null) {
			rippleColor = getResources().getColorStateList(AppResources.ColorRes.color_ripple);
		}

		if (fillColor == null) {
			// A transparent fallback means the fill color lookup in draw always has a color list
			// to read.
			fillColor = getResources().getColorStateList(android.R.color.transparent);
		}

		// With a null mask, the ripple is masked by its content layer, so the ripple follows the
		// same shape as the fill.
		rippleDrawable = new RippleDrawable(rippleColor, getShape(), null);
		setBackgroundDrawable(rippleDrawable);

		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(strokeWidth);

		fillPaint.setStyle(Paint.Style.FILL);
	}

	/**
	 * The anonymous shape ignores the paint passed to it and draws with this view's own paints and
	 * paths. Because it reads radius, rectangles and selection at draw time, layout and selection
	 * changes are picked up without rebuilding the drawable.
	 */
	protected Drawable getShape() {
		return new ShapeDrawable(new RectShape() {
			@Override
			public void draw(Canvas canvas, Paint paint) {
				// fill round rect
				fillPath.reset();
				fillPath.addRoundRect(rect, radius, radius, Path.Direction.CCW);
				// The rounded path comes first; squares are then added over the corners to be made
				// square, and the fill covers them. For example, with radius 10 and bit 1 clear, a
				// 10 by 10 square fills the top-right corner.
				if (redirection > 0) {
					// left top
					if ((redirection & (1 << 0)) == 0) {
						fillPath.addRect(0, 0, radius, radius, Path.Direction.CCW);
					}
					// right top
					if ((redirection & (1 << 1)) == 0) {
						fillPath.addRect(SolidTextView.this.getWidth() - radius, 0, SolidTextView.this.getWidth(), radius, Path.Direction.CCW);
					}
					// left bottom
					if ((redirection & (1 << 2)) == 0) {
						fillPath.addRect(0, SolidTextView.this.getHeight() - radius, radius, SolidTextView.this.getHeight(), Path.Direction.CCW);
					}
					// right bottom
					if ((redirection & (1 << 3)) == 0) {
						fillPath.addRect(SolidTextView.this.getWidth() - radius, SolidTextView.this.getHeight() - radius, SolidTextView.this.getWidth(), SolidTextView.this.getHeight(), Path.Direction.CCW);
					}
				}
				// The selected or unselected state set picks the color, and the list's default
				// color is used when neither state matches.
				fillPaint.setColor(fillColor.getColorForState(isSelected() ? StateSets.SELECTED : StateSets.UNSELECTED, fillColor.getDefaultColor()));
				canvas.drawPath(fillPath, fillPaint);

				// stroke rect with stroke width
				if (strokeWidth > 0) {
					strokePath.reset();
					strokePath.addRoundRect(strokeRect, radius, radius, Path.Direction.CCW);
					if (redirection > 0) {
						// left top
						if ((redirection & (1 << 0)) == 0) {
							strokePath.addRect(0, 0, radius, radius, Path.Direction.CCW);
						}
						// right top
						if ((redirection & (1 << 1)) == 0) {
							strokePath.addRect(SolidTextView.this.getWidth() - radius, 0, SolidTextView.this.getWidth(), radius, Path.Direction.CCW);
						}
						// left bottom
						if ((redirection & (1 << 2)) == 0) {
							strokePath.addRect(0, SolidTextView.this.getHeight() - radius, radius, SolidTextView.this.getHeight(), Path.Direction.CCW);
						}
						// right bottom
						if ((redirection & (1 << 3)) == 0) {
							strokePath.addRect(SolidTextView.this.getWidth() - radius, SolidTextView.this.getHeight() - radius, SolidTextView.this.getWidth(), SolidTextView.this.getHeight(), Path.Direction.CCW);
						}
					}

					// Unselected views, or styles 0 and 1, follow bit 0. Selected views with style
					// 2 or more follow bit 1. So style 2 draws the stroke only while selected.
					if (!isSelected() || paintStyle <= 1) {
						if ((paintStyle & 1) == 1) {
							strokePaint.setColor(strokeColor.getColorForState(isSelected() ? StateSets.SELECTED : StateSets.UNSELECTED, strokeColor.getDefaultColor()));
							canvas.drawPath(strokePath, strokePaint);
						}
					} else {
						if ((paintStyle & (1 << 1)) == (1 << 1)) {
							strokePaint.setColor(strokeColor.getColorForState(isSelected() ? StateSets.SELECTED : StateSets.UNSELECTED, strokeColor.getDefaultColor()));
							canvas.drawPath(strokePath, strokePaint);
						}
					}
				}
			}
		});
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		rect.left = 0;
		rect.top = 0;
		rect.right = getWidth();
		rect.bottom = getHeight();

		if (circle) {
			// Integer division, so a height of 41 gives a radius of 20, and the ends become
			// semicircles.
			radius = getHeight() / 2;
		}

		strokeRect.left = 0;
		strokeRect.top = 0;
		strokeRect.right = getWidth();
		strokeRect.bottom = getHeight();
		// The stroke is centered on its path, so insetting by half the width keeps it inside the
		// view. For example, a 4 px stroke on a 100 px wide view gets a rectangle running from 2
		// to 98.
		strokeRect.inset(strokeWidth / 2f, strokeWidth / 2f);

		if (circle) {
			radius = getHeight() / 2;
		}
	}

}
