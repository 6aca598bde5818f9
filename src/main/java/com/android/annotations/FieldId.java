/*
 * Tags a field with an integer id or a list of ids, recorded in class files only and not at
 * runtime.
 */
package com.android.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface FieldId {
    int value() default 0;

    int[] ids() default {0};
}
