/*
 * Declares a callback receiving the new edge coordinates plus width and height.
 */
package com.android.app.lib.lifecycle;

public interface RectChangeListener {

    void onRectChanged(int l, int t, int r, int b, int width, int height);
}
