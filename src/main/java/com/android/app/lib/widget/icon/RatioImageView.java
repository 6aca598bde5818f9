/*
 * Measures an image view so its width and height keep a fixed integer ratio, and wraps the base
 * image setters and drawing in catch blocks that discard exceptions. The ratio comes from
 * constructor arguments, setters or XML attributes. onMeasure rewrites one measure spec from the
 * other before passing both to the base class. A ratio part of zero or below, including the
 * default -1, leaves measurement unchanged.
 */
package com.android.app.lib.widget.icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.app.lib.R;

public class RatioImageView extends AppCompatImageView {
    /**
     * -1 means unset; onMeasure applies the ratio only when both parts are positive.
     */
    protected int ratioX = -1;
    protected int ratioY = -1;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, int ratioX, int ratioY) {
        super(context);

        this.ratioX = ratioX;
        this.ratioY = ratioY;

    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        ratioX = a.getInt(R.styleable.RatioImageView_RatioImageView_X, -1);
        ratioY = a.getInt(R.styleable.RatioImageView_RatioImageView_Y, -1);
        a.recycle();
    }


    /**
     * No new layout is requested here, so the ratio takes effect on the next measure pass.
     */
    public void setRatio(int x, int y) {
        this.ratioX = x;
        this.ratioY = y;

    }

    /**
     * Any exception from the base setter is caught and discarded, so callers see none from this
     * call.
     */
    public void setImageBitmapSafely(Bitmap bm, String info) {

        try {

            super.setImageBitmap(bm);
        } catch (Exception e) {
        }


    }

    public void setImageDrawable(Drawable dr) {

        try {

            super.setImageDrawable(dr);
        } catch (Exception e) {
        }


    }

    public void setImageURI(Uri uri) {

        try {

            super.setImageURI(uri);
        } catch (Exception e) {
        }


    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Example: ratio 16:9 with an exact width of 320 gives an exact height of 320 * 9 / 16 =
        // 180.
        if (ratioY > 0 && ratioX > 0) {
            if (widthMode == MeasureSpec.EXACTLY) {
                // width is specified, adapt height accordingly
                int calculatedHeight = heightForWidth(widthSize);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.EXACTLY) {
                // height is specified, adapt width accordingly
                int calculatedWidth = widthForHeight(heightSize);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(calculatedWidth, MeasureSpec.EXACTLY);
            } else {
                // else use height for width
                int calculatedHeight = heightForWidth(widthSize);
                // With neither side exact the width size is still used; under UNSPECIFIED that
                // size can be 0, which gives a height of 0.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Both conversions use integer division and truncate: at ratio 3:2, heightForWidth(100) gives
     * 100 * 2 / 3 = 66.
     */
    protected int widthForHeight(int height) {
        return height * ratioX / ratioY;
    }

    protected int heightForWidth(int width) {
        return width * ratioY / ratioX;
    }

    public int getRatioX() {
        return ratioX;
    }

    public int getRatioY() {
        return ratioY;
    }

    public void setRatioX(int ratioX) {
        this.ratioX = ratioX;
    }

    public void setRatioY(int ratioY) {
        this.ratioY = ratioY;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Exceptions thrown while the base class draws are caught and dropped.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {

        }

    }
}
