/*
 * Receives x and y coordinates when the floating view moves.
 */
package com.android.app.floating;

public interface MoveListener {
    void onMove(int x, int y);
}
