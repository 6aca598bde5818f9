/*
 * Single-method callback receiving one item; ListenerRegistry.forEachNonNull uses it to dispatch.
 */
package com.app.android.callback;

public interface Consumer<T> {

    void accept(T item);

}
