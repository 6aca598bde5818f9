/*
 * Clips the view's whole drawing, image and ripple alike, to a path that RoundPathFactory builds
 * from radius and the roundType flags. onLayout rebuilds the path from edges given by the
 * overridable getRoundPath hooks. draw renders into an offscreen layer and cuts it to that path:
 * on Android P and later by clipPath, on earlier versions by painting the path with a DST_IN
 * transfer mode. onDraw adds an overridable overlay above the ripple content.
 */
package com.android.app.lib.widget.icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.android.app.lib.R;
import com.android.app.lib.graphics.RoundPathFactory;
import com.app.android.util.DensityUtil;

public class RoundedCornersImageView extends RippleColorImageView {

    protected Path roundPath;
    protected float radius;
    protected int roundType = 0;

    private Paint maskPaint;
    /**
     * DST_IN keeps layer pixels only where the mask path is painted, leaving everything outside
     * the path transparent.
     */
    private static PorterDuffXfermode dstInXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);


    public RoundedCornersImageView(Context context) {
        super(context);
        roundPath = new Path();
        radius = 0;

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public RoundedCornersImageView(Context context, int ratioX, int ratioY) {
        super(context, ratioX, ratioY);
        roundPath = new Path();
        radius = 0;

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public RoundedCornersImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundPath = new Path();
        radius = 0;

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornersIconView);
        // Read as a plain float with default 6, then passed through DensityUtil.dpToPx.
        radius = typedArray.getFloat(R.styleable.RoundedCornersIconView_RoundedCornersIconView_radius, 6);
        radius = DensityUtil.dpToPx(radius);
        typedArray.recycle();

        // Sets the four low bits, value 15, as the flags handed to RoundPathFactory.
        roundType = 1 | 1 << 1 | 1 << 2 | 1 << 3; //default

        setLayerType(View.LAYER_TYPE_NONE, maskPaint);
        maskPaint.setAntiAlias(true);
        maskPaint.setFilterBitmap(true);
        maskPaint.setColor(Color.BLACK);

    }


    /**
     * Takes effect only when onLayout next rebuilds the path.
     */
    public void setRoundType(int roundType) {
        this.roundType = roundType;
    }


    /**
     * Stored as given, without the dpToPx conversion the XML value gets, and used only when
     * onLayout next rebuilds the path.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }


    @Override
    public void draw(Canvas canvas) {
        // canRound returns true here, so this class always takes the rounded path. A subclass
        // returning false draws plainly only when radius or roundType is not positive, or the
        // drawable is missing or not a BitmapDrawable.
        if (!canRound()
                && (radius <= 0 || roundType <= 0 || getDrawable() == null || !(getDrawable() instanceof BitmapDrawable))) {
            super.draw(canvas);
            return;
        }

        // The offscreen layer confines the DST_IN mask to this view's pixels; restoreToCount then
        // composites the cut result onto the real canvas.
        final int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.clipPath(roundPath);
        }

        // Content must be in the layer before applyMask trims it.
        super.draw(canvas);
        applyMask(canvas, saveCount);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawOverlay(canvas);
    }

    protected boolean canRound() {
        return true;
    }

    protected void drawOverlay(Canvas canvas) {

    }

    protected void drawUnderlay(Canvas canvas) {

    }

    protected int getRoundPathLeft() {
        return 0;
    }

    protected int getRoundPathTop() {
        return 0;
    }

    protected int getRoundPathRight() {
        return getWidth();
    }

    protected int getRoundPathBottom() {
        return getHeight();
    }

    protected void applyMask(Canvas canvas, int saveCount) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return;
        }
        maskPaint.setXfermode(dstInXfermode);
        canvas.drawPath(roundPath, maskPaint);
        maskPaint.setXfermode(null);
    }

    /**
     * The path is rebuilt from scratch on each layout, so it follows size changes and any new
     * radius or roundType.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        roundPath.reset();
        roundPath.set(RoundPathFactory.createRoundPath(getRoundPathLeft(),
                getRoundPathTop(),
                getRoundPathRight(),
                getRoundPathBottom(),
                radius, roundType));
    }
}
