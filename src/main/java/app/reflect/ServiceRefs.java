/*
 * Exposes reflection handles on Service and ContextWrapper internals and uses them to move one
 * Service's state into another. transferServiceState copies every Service-declared field, then
 * overwrites the class name and sets the base context, which lives on ContextWrapper.
 */
package app.reflect;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.IBinder;

import app.reflect.core.FieldReflector;
import app.reflect.core.MethodReflector;
import app.reflect.core.ReflectUtils;

public final class ServiceRefs {
    public static final Class serviceClass = Service.class;
    public static final FieldReflector mActivityManager = new FieldReflector().setTargetClass(serviceClass).setFieldName("mActivityManager");
    public static final MethodReflector detachAndCleanUp = new MethodReflector().setTargetClass(serviceClass).setMethodName("detachAndCleanUp");

    public static final FieldReflector mClassName = new FieldReflector().setTargetClass(serviceClass).setFieldName("mClassName");
    public static final FieldReflector mBase = new FieldReflector().setTargetClass(ContextWrapper.class).setFieldName("mBase");

    /**
     * Matches the six-argument attach. The activity thread parameter type is resolved by name
     * because that class is hidden, and the last parameter is matched as Object.
     */
    public static final MethodReflector attach = new MethodReflector().setTargetClass(serviceClass).setMethodName("attach").setParameterTypes(
            Context.class,
            ReflectUtils.forName("android.app.ActivityThread"),
            String.class,
            IBinder.class,
            Application.class,
            Object.class
    );

    public static final void transferServiceState(Service transferFrom, Service transferTo, String className) {
        // The bulk copy must run first, or it would overwrite the mClassName written on the next
        // line.
        ReflectUtils.copyFields(transferFrom, transferTo, serviceClass);
        // The given className replaces whatever class name was just copied from transferFrom.
        mClassName.set(transferTo, className);

        // not part of Service, need to be transferred manually
        mBase.set(transferTo, transferFrom.getBaseContext());
    }
}
