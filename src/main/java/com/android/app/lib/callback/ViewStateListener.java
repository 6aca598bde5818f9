/*
 * Declares a callback told when a view's visibility changes, passing the view and flag.
 */
package com.android.app.lib.callback;

import android.view.View;

public interface ViewStateListener {

    void onVisibilityChanged(View view, boolean visibility);
}
