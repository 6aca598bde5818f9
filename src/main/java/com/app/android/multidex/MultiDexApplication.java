/*
 * Plain Application subclass; it adds no fields or overrides.
 */
package com.app.android.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
