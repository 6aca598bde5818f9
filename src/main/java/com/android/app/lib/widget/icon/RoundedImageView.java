/*
 * Rounds bitmap images by wrapping any BitmapDrawable passed to setImageDrawable in a
 * RoundedBitmapDrawable with the current corner radius; other drawables pass through unchanged.
 */
package com.android.app.lib.widget.icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.android.app.lib.R;

public class RoundedImageView extends RippleColorImageView {
    protected float radius;

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        radius = typedArray.getDimension(R.styleable.RoundedImageView_RoundedImageView_radius, 0);
        typedArray.recycle();
        // A src drawable set while the base constructor ran was wrapped before radius was read, so
        // its radius is updated here.
        if (getDrawable() instanceof RoundedBitmapDrawable) {
            ((RoundedBitmapDrawable) getDrawable()).setCornerRadius(radius);
        }
    }


    /**
     * Affects only images set afterwards; the current drawable keeps its old radius.
     */
    public void setRadius(float radius) {
        this.radius = radius;

    }

    @Override
    public void setImageDrawable(Drawable drawable) {

        if (drawable instanceof BitmapDrawable) {
            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), ((BitmapDrawable) drawable).getBitmap());
            roundedBitmapDrawable.setCornerRadius(radius);
            drawable = roundedBitmapDrawable;
        }
        // Goes through RatioImageView's override, which discards any exception.
        super.setImageDrawable(drawable);
    }


}
