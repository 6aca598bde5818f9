/*
 * Describes android.util.Singleton, resolved from its name, with its get method and its mInstance
 * field for reflective use.
 */
package reflect.util;

import app.reflect.core.ReflectUtils;
import app.reflect.core.FieldReflector;
import app.reflect.core.MethodReflector;

/**
 * android.util.Singleton
 */
@SuppressWarnings("all")
public final class SingletonReflect {

    public final static Class targetClass = ReflectUtils.forName("android.util.Singleton");

    public final static MethodReflector getMethod = new MethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("get");

    /**
     * The raw FieldReflector on the right is assigned to a FieldReflector<Object>, an unchecked
     * conversion that the class-level suppression silences.
     */
    public final static FieldReflector<Object> instanceField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mInstance");

}
