/*
 * Wraps every method annotated with FirebaseAnalytics: the method runs first, and only if it
 * returns normally is an event logged through AnalyticsManager, with parameters taken from the
 * annotation.
 */
package com.android.tools.base.analytics;

import android.text.TextUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class AnalyticsAspect {

    private static final String TAG = AnalyticsAspect.class.getSimpleName();

    @Around("execution(@com.android.tools.base.analytics.FirebaseAnalytics * *(..)) && @annotation(firebaseAnalytics)")
    public void trackAnnotatedEvent(ProceedingJoinPoint joinPoint, FirebaseAnalytics firebaseAnalytics) throws Throwable {
        try {
            // Exceptions are printed and rethrown, so a method that fails logs no event.
            joinPoint.proceed();
        } catch (Throwable e) {
            e.printStackTrace();
            throw e;
        }
        String event = firebaseAnalytics.event();
        if (!TextUtils.isEmpty(event)) {
            String key = firebaseAnalytics.key();
            String value = firebaseAnalytics.value();

            // A complete single key/value pair takes precedence over the keys/values arrays.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                AnalyticsManager.getInstance().logEventWithParam(event, key, value);
                return;
            }

            String[] keys = firebaseAnalytics.keys();
            String[] values = firebaseAnalytics.values();
            // Arrays of different lengths, such as two keys and one value, fall back to the bare
            // event with no parameters.
            if (keys.length != values.length) {
                AnalyticsManager.getInstance().logEvent(event);
            } else {
                AnalyticsManager.getInstance().logEventWithParams(event, keys, values);
            }
        }
    }
}
