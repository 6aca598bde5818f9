/*
 * Draws a RippleDrawable over the ratio image, with a rounded-rectangle shape as the ripple's
 * content, filled or outlined in a color chosen by the view's selected state. Only the XML
 * constructor reads the styling attributes and builds the ripple. The other constructors leave it
 * null, so onDraw draws no ripple for them. onDraw copies the view size into the shared bounds
 * field before drawing the ripple, and the shape's draw reads that field along with strokePaint,
 * paintStyle and colorStateList.
 */
package com.android.app.lib.widget.icon;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;

import com.android.app.lib.R;
import com.android.app.lib.util.StateSets;

public class RippleColorImageView extends RatioImageView {
    /**
     * Shared by every shape draw, which switches its style between stroke and fill according to
     * paintStyle.
     */
    Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    ColorStateList colorStateList;
    int colorValue;
    float strokeWidth;
    /**
     * Bit flags read by the shape: value 1 outlines it in the unselected case and value 2 outlines
     * it while selected; getShape holds the exact cases.
     */
    int paintStyle;
    boolean circle;
    RippleDrawable rippleDrawable;

    private float cornerRadius = 0;
    private RectF bounds = new RectF();

    public RippleColorImageView(Context context) {
        super(context);
    }

    public RippleColorImageView(Context context, int ratioX, int ratioY) {
        super(context, ratioX, ratioY);
    }

    public RippleColorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioColorFilterImageView);
        colorStateList = typedArray.getColorStateList(R.styleable.RatioColorFilterImageView_RatioColorFilterImageView_color);
        paintStyle = typedArray.getInteger(R.styleable.RatioColorFilterImageView_RatioColorFilterImageView_paint_style, 0);
        cornerRadius = typedArray.getDimension(R.styleable.RatioColorFilterImageView_RatioColorFilterImageView_radius, 0);
        strokeWidth = typedArray.getDimension(R.styleable.RatioColorFilterImageView_RatioColorFilterImageView_paint_width, 0);
        circle = typedArray.getBoolean(R.styleable.RatioColorFilterImageView_RatioColorFilterImageView_circle, false);
        ColorStateList ripple = typedArray.getColorStateList(R.styleable.RatioColorFilterImageView_RatioColorFilterImageView_ripple);
        typedArray.recycle();

        if (ripple == null) {
            ripple = getResources().getColorStateList(R.color.color_ripple);
        }

        if (colorStateList == null) {
            colorStateList = getResources().getColorStateList(R.color.color_transparent);
        }

        rippleDrawable = new RippleDrawable(ripple, getShape(), null);
        // Registering this view as the callback lets the ripple's invalidation requests redraw the
        // view while it animates.
        rippleDrawable.setCallback(this);

        // With zero stroke width the paint stays FILL, because the shape only changes its style
        // when the width is positive.
        if (strokeWidth > 0) {
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            strokePaint.setStyle(Paint.Style.FILL);
        }

    }

    /**
     * Wraps one color into a list used for every state; a call with the current value returns
     * early without building a new list.
     */
    public void setColorStateList(int colorValue) {
        if (colorValue == this.colorValue) {
            return;
        }
        this.colorValue = colorValue;

        this.colorStateList = new ColorStateList(new int[][]{StateSets.DEFAULT}, new int[]{colorValue});
    }

    public void setColorStateList(ColorStateList colorStateList) {
        this.colorStateList = colorStateList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rippleDrawable != null) {
            // The shape's draw copies bounds as its rectangle, so it must hold the current size
            // before the ripple draws.
            bounds.set(0, 0, getWidth(), getHeight());
            rippleDrawable.setBounds(0, 0, getWidth(), getHeight());
            rippleDrawable.draw(canvas);
        }
    }


    private Drawable getShape() {
        return new ShapeDrawable(new RectShape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                RectF rect = new RectF();
                rect.set(bounds);

                // Example: strokeWidth 4 with paintStyle 1 while unselected strokes a rectangle
                // inset by 2 on each side, so the centered stroke's outer edge meets the view
                // edge.
                if (strokeWidth > 0) {
                    if (isSelected() && paintStyle > 1) {
                        if ((paintStyle & 2) == 2) {
                            strokePaint.setStyle(Paint.Style.STROKE);
                            rect.inset(strokeWidth / 2, strokeWidth / 2);
                        }
                    } else if ((paintStyle & 1) == 1) {
                        strokePaint.setStyle(Paint.Style.STROKE);
                        rect.inset(strokeWidth / 2, strokeWidth / 2);
                    } else {
                        strokePaint.setStyle(Paint.Style.FILL);
                    }
                }


                // Looks up the selected or the unselected color to match isSelected, falling back
                // to the list's default color when the state has no match.
                strokePaint.setColor(colorStateList.getColorForState(isSelected() ? StateSets.SELECTED : StateSets.UNSELECTED, colorStateList.getDefaultColor()));

                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint);


            }
        });
    }


}
