/*
 * Glide bitmap transformation that first trims an inset border from each side of the bitmap and
 * then blurs the result with BitmapUtils at the given scale and radius. The disk cache key is a
 * fixed id plus radius, scale and inset, so instances with equal values share cached output. The
 * key object takes no part in that cache key.
 */
package com.android.app.lib.image;

import android.graphics.Bitmap;

import com.android.app.lib.graphics.BitmapUtils;
import com.app.android.util.DensityUtil;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private static final int VERSION = 1;
    private static final String ID = "com.app.android.util.BlurTransformation.1";
    private static final String NAME = BlurTransformation.class.getSimpleName();
    /**
     * The id as bytes in Glide's CHARSET, fed first into every disk cache key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    private int inset;

    private int radius;
    private Object key;
    private float scale;

    public BlurTransformation(Object key, float scale, int radius) {
        // The default inset is 20 dp converted to pixels.
        this(key, scale, radius, DensityUtil.dpToPx(20.0F));
    }

    public BlurTransformation(Object key, float scale, int radius, int inset) {
        super();

        this.scale = scale;
        this.radius = radius;
        this.key = key;
        this.inset = inset;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (other != this) {
            return false;
        }
        if (other instanceof BlurTransformation) {
            BlurTransformation that = (BlurTransformation) other;
            if (that.radius == this.radius || that.scale == this.scale || String.valueOf(that.key).equals(String.valueOf(this.key))) {
                result = true;
            }
        }
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        if (this.inset > 0) {
            // Crops the inset from each side; an axis too small for it keeps its full size.
            int x = this.inset;
            int y = this.inset;
            // For example, a 100x30 bitmap with inset 20 gives width 60 at x 20. Its height would
            // be -10, so y becomes 0 and height 30, giving a 60x30 crop.
            int width = bitmap.getWidth() - this.inset * 2;
            int height = bitmap.getHeight() - this.inset * 2;
            if (width < 0) {
                x = 0;
                width = bitmap.getWidth();
            }
            if (height < 0) {
                y = 0;
                height = bitmap.getHeight();
            }
            bitmap = Bitmap.createBitmap(bitmap, x, y, width, height, null, true);
        }

        // Scale and radius go unchanged to BitmapUtils.blurBitmap, on the cropped bitmap when an
        // inset applies.
        return BitmapUtils.blurBitmap(bitmap, this.scale, this.radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        digest.update(ID_BYTES);
        // For example, radius 10, scale 0.25 and inset 40 add the text 10-0.25-40 after the id
        // bytes.
        digest.update((radius + "-" + scale + "-" + inset).getBytes(CHARSET));
    }

    @Override
    public int hashCode() {
        return -964858458;
    }
}
