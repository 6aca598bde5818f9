/*
 * Receives the new top-left position reported by a dragged layout.
 */
package com.android.app.floating;

public interface PositionListener {
    void onPositionChanged(int x, int y);
}
