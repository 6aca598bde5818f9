/*
 * Fixed build constants for the library: release build type, debugging off, version 1.0.
 */
package com.android.app.lib;

public final class LibBuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.android.app.lib";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
