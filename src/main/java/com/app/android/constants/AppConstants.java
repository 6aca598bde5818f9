/*
 * Static compile-time constants; as final primitives and strings, they are inlined into every
 * class that reads them.
 */
package com.app.android.constants;

public final class AppConstants {

    public static final boolean DEBUG_ENABLED = false;
    public static final String REFERENCE_NAMESPACE = "com.app.android.ref";
    public static final String BUILD_TYPE = "release";

    public static final int NO_ID = -1;
    public static final String EMPTY_STRING = "";
}
