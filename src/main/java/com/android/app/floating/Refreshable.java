/*
 * Single callback that asks an object to refresh its content.
 */
package com.android.app.floating;

public interface Refreshable {
    void onRefresh();
}
