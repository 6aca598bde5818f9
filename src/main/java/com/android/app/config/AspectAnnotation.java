package com.android.app.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Thread mode of an advised method, read by ThreadModeAspect.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface AspectAnnotation {
    boolean value() default false;

    boolean enabled() default false;

    boolean mainThread() default false;

    boolean background() default false;

    long delay() default 0;
}
