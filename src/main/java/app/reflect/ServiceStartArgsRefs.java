/*
 * Describes the hidden ServiceStartArgs class by name, with a constructor taking a boolean, two
 * ints and an Intent, plus handles to read or write each of its four fields individually.
 */
package app.reflect;

import android.content.Intent;

import app.reflect.core.ConstructorReflector;
import app.reflect.core.FieldReflector;
import app.reflect.core.ReflectUtils;

public final class ServiceStartArgsRefs {
    public static final Class serviceStartArgsClass = ReflectUtils.forName("android.app.ServiceStartArgs");
    /**
     * Arguments must be passed in exactly this order, boolean, int, int, Intent, for the signature
     * to match.
     */
    public static final ConstructorReflector constructorArgs = new ConstructorReflector().setTargetClass(serviceStartArgsClass)
            .setParameterTypes(boolean.class, int.class, int.class, Intent.class);

    /**
     * Each field handle is independent, so an instance built through the constructor can later
     * have single fields patched.
     */
    public static final FieldReflector taskRemoved = new FieldReflector().setTargetClass(serviceStartArgsClass).setFieldName("taskRemoved");
    public static final FieldReflector startId = new FieldReflector().setTargetClass(serviceStartArgsClass).setFieldName("startId");
    public static final FieldReflector flags = new FieldReflector().setTargetClass(serviceStartArgsClass).setFieldName("flags");
    public static final FieldReflector args = new FieldReflector().setTargetClass(serviceStartArgsClass).setFieldName("args");
}
