package com.android.app.lib.graphics;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * Scales the bitmap by scale, then box-blurs it with the given radius (in pixels of the scaled bitmap).
     */
    public static Bitmap blurBitmap(Bitmap source, float scale, int radius) {
        int w = Math.max(1, Math.round(source.getWidth() * scale));
        int h = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        scaled.getPixels(pixels, 0, w, 0, 0, w, h);
        boxBlur(pixels, h, w, w, 1, radius);
        boxBlur(pixels, w, h, 1, w, radius);
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private static void boxBlur(int[] pixels, int lines, int length, int lineStep, int step, int radius) {
        int[] out = new int[length];
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++, n++) {
                    int c = pixels[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                }
                out[i] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
            for (int i = 0; i < length; i++) {
                pixels[base + i * step] = out[i];
            }
        }
    }
}
