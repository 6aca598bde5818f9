package com.android.app.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime permissions a method needs, read by PermissionAspect / PermissionFragment.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Permission {
    boolean needsStorage() default false;

    boolean needsAudio() default false;

    boolean needsCamera() default false;

    boolean needsLocation() default false;

    boolean needsNotice() default false;

    boolean needsVibrate() default false;

    boolean needsFloating() default false;

    String getPermissions() default "";
}
