package com.android.app.lib.network.callback;

import java.lang.reflect.Type;

/**
 * Receives the type arguments found by TypeCallbackRegistry.
 */
public interface TypeCallback {
    void onType(Type type);
}
