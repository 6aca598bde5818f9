/*
 * Single-method contract: implementers carry out a flush action when flush() is called.
 */
package com.android.tools.base.flush;

public interface Flusher {
    void flush();
}
