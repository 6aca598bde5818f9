/*
 * Declares a callback that receives the new configuration when it changes.
 */
package com.android.app.lib.lifecycle;

import android.content.res.Configuration;

public interface ConfigurationListener {

    void onConfigurationChanged(Configuration newConfig);
}
