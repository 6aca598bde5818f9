/*
 * Declares a no-argument callback that is invoked on a finish event.
 */
package com.android.app.lib.lifecycle;

public interface FinishListener {

    void onFinish();
}
