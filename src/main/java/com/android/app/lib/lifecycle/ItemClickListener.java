/*
 * Declares a click callback carrying the view, position and item.
 */
package com.android.app.lib.lifecycle;

import android.view.View;

public interface ItemClickListener<T> {

    void onItemClick(View v, int pos, T t);
}
