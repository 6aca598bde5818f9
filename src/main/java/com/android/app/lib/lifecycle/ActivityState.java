/*
 * Enumerates three states, IDE, PAUSE and RESUME, in declaration order.
 */
package com.android.app.lib.lifecycle;

public enum ActivityState {
    IDE, PAUSE, RESUME
}
