package com.android.tools.base.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose execution logs an analytics event (AnalyticsAspect).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface FirebaseAnalytics {
    String event() default "";

    String key() default "";

    String value() default "";

    String[] keys() default {};

    String[] values() default {};
}
