/*
 * Binds four reflectors to android.os.Bundle: the setDefusable method, the mParcelledData field,
 * and the putIBinder/getIBinder method pair. All of them are raw, with no generic result type.
 */
package app.os;

import android.os.Bundle;
import android.os.IBinder;

import app.reflect.core.FieldReflector;
import app.reflect.core.MethodReflector;

/**
 * Provide constants for java hidden fields and methods in [android.os.Bundle]
 */
public final class BundleRefs {
    public static final Class targetClass = Bundle.class;

    /**
     * setDefusable is named together with its single boolean parameter, so only that signature is
     * described.
     */
    public static final MethodReflector setDefusableMethod = new MethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("setDefusable")
            .setParameterTypes(boolean.class);

    /**
     * Uses the same field name as BaseBundleRefs, but Bundle is the target class here.
     */
    public static final FieldReflector parcelledDataField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mParcelledData");

    /**
     * putIBinder takes (String, IBinder) while getIBinder below takes only the String key. Each
     * reflector's parameter list has to match its own method.
     */
    public static final MethodReflector putIBinderMethod = new MethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("putIBinder")
            .setParameterTypes(String.class, IBinder.class);

    public static final MethodReflector getIBinderMethod = new MethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("getIBinder")
            .setParameterTypes(String.class);

}
