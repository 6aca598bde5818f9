/*
 * Declares paired attach and detach calls that each receive a context.
 */
package com.android.app.lib.lifecycle;

import android.content.Context;

public interface ContextLifecycle {

    public void attach(Context ctx);

    public void detach(Context ctx);
}
