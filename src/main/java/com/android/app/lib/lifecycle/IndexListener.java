/*
 * Declares a callback that receives the new index when it changes.
 */
package com.android.app.lib.lifecycle;

public interface IndexListener {

    void onIndexChanged(int index);
}
