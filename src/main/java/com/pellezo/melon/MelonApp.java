/*
 * Application class that stores itself in a static field, starts analytics, supplies InitFragment
 * as the first screen and reports fragment page events to analytics under the "fragment" event
 * name.
 */
package com.pellezo.melon;

import com.android.app.lib.fragment.BaseFragment;
import com.android.tools.base.ToolBaseApp;
import com.android.tools.base.analytics.AnalyticsManager;
import com.pellezo.melon.config.app.AppConfigManager;
import com.pellezo.melon.fragment.InitFragment;

public class MelonApp extends ToolBaseApp {

    /**
     * Set in onCreate, and AppConfig.getUpdateLog reads it, so it is null until the application
     * has been created.
     */
    public static MelonApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        AnalyticsManager.getInstance().init(this);
    }

    @Override
    public BaseFragment getLaunchFragment() {
        return new InitFragment();
    }

    @Override
    public String getAppKey() {
        // The value is the recommendUrl field of the config bean held by AppConfigManager.
        return AppConfigManager.getInstance().getBean().recommendUrl;
    }

    @Override
    public void onLogEvent(String name) {
        AnalyticsManager.getInstance().logEventWithParam("fragment", name, "onPageCreate");
    }

    @Override
    public void onTagChanged(String name) {
        AnalyticsManager.getInstance().logEventWithParam("fragment", name, "onPageStart");
    }

    @Override
    public void onNameChanged(String name) {
        AnalyticsManager.getInstance().logEventWithParam("fragment", name, "onPageEnd");
    }

    @Override
    protected String getExpectedSignature() {
        return "";
    }
}
