/*
 * Holds compile-time constants naming the aspect package and describing a release build with
 * debugging disabled, version code 1 and name 1.0.
 */
package com.android.app.config;

final public class AspectConfig {
    public static final String    aspectPackage = "com.android.app.aspect";
    public static final String    buildType     = "release";
    public static final boolean   debugEnabled  = false;
    public static final int       versionCode   = 1;
    public static final String    versionName   = "1.0";
}
