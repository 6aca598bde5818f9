package com.android.app.lib.graphics;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Builds rounded-rect paths; corner bits: 1 top-left, 2 top-right, 4 bottom-right, 8 bottom-left.
 */
public class RoundPathFactory {

    public static Path createRoundPath(int left, int top, int right, int bottom, float radius, int corners) {
        return createRoundPath(left, top, right, bottom, radius, radius, corners);
    }

    public static Path createRoundPath(int left, int top, int right, int bottom, float rx, float ry, int corners) {
        float[] radii = new float[8];
        for (int i = 0; i < 4; i++) {
            if ((corners & (1 << i)) != 0) {
                radii[2 * i] = rx;
                radii[2 * i + 1] = ry;
            }
        }
        Path path = new Path();
        path.addRoundRect(new RectF(left, top, right, bottom), radii, Path.Direction.CW);
        return path;
    }
}
