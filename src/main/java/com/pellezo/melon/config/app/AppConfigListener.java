/*
 * Callback that receives the current AppConfig from AppConfigManager.
 */
package com.pellezo.melon.config.app;

public interface AppConfigListener {

    void onConfigChanged(AppConfig m);
}
