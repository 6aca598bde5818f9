/*
 * Lazily created singleton that wraps Firebase Analytics: init initializes FirebaseApp and caches
 * the analytics instance, and each log method then builds a Bundle of string parameters and sends
 * it under an event name. init must run before any log call, because every log method reads the
 * cached field; ToolBaseApp.onCreate makes that call.
 */
package com.android.tools.base.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.app.lib.app.LibApplication;
import com.android.tools.base.ToolBaseApp;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsManager {

    private static final String TAG = AnalyticsManager.class.getSimpleName();

    private static volatile AnalyticsManager instance = null;

    public static AnalyticsManager getInstance() {
        // Double-checked locking; the volatile field makes the published instance visible to other
        // threads.
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        FirebaseApp.initializeApp(context);
        analytics = FirebaseAnalytics.getInstance(LibApplication.instance);
    }

    private FirebaseAnalytics analytics;

    public void logEventWithParam(String event, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        analytics.logEvent(event, bundle);
    }

    public void logEventWithParams(String event, String[] keys, String[] values) {
        Bundle bundle = new Bundle();
        // A pair with an empty key or an empty value is skipped, so keys {a, b} with values {1,
        // ""} send only a=1; values must be at least as long as keys.
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            if (!TextUtils.isEmpty(key)) {
                String value = values[i];
                if (!TextUtils.isEmpty(value)) {
                    bundle.putString(key, value);
                }
            }
        }
        analytics.logEvent(event, bundle);
    }

    public void logEvent(String event) {
        Bundle bundle = new Bundle();
        analytics.logEvent(event, bundle);
    }

    public void logRecommend(String name) {
        // The event name is the app's package name; logFragment below follows the same shape.
        logEventWithParam(ToolBaseApp.toolInstance.getPackageName(), "recommend", name);
    }

    public void logFragment(String name) {
        logEventWithParam(ToolBaseApp.toolInstance.getPackageName(), "fragment", name);
    }
}
