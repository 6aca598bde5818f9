/*
 * Application base that publishes itself through a static field, starts analytics during onCreate,
 * and builds the recommendation list address from an overridable base URL.
 */
package com.android.tools.base;

import com.android.app.lib.app.LibApplication;
import com.android.tools.base.analytics.AnalyticsManager;

public abstract class ToolBaseApp extends LibApplication {

    public static volatile ToolBaseApp toolInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        toolInstance = this;
        AnalyticsManager.getInstance().init(this);
    }

    @Override
    public String getAppKey() {
        // Yields base/package/recommend.json, and depends on onCreate having already set
        // toolInstance.
        return String.format("%s/%s/recommend.json", toolInstance.getBaseUrl(), LibApplication.instance.getPackageName());
    }

    public String getBaseUrl() {
        return "https://tools.example";
    }
}
