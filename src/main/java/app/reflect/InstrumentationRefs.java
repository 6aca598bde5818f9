/*
 * Gathers reflection handles for Instrumentation's activity-launch methods, plus a helper that
 * copies each field Instrumentation itself declares from one object onto another.
 */
package app.reflect;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.lang.reflect.Field;

import app.reflect.core.MethodReflector;

public final class InstrumentationRefs {
    public static final Class instrumentationClass = Instrumentation.class;

    /**
     * Only the name is set for this handle and the next, while execStartActivitiesAsUser below
     * pins its exact seven-parameter signature.
     */
    public static final MethodReflector execStartActivity = new MethodReflector()
            .setTargetClass(instrumentationClass)
            .setMethodName("execStartActivity");

    public static final MethodReflector execStartActivities = new MethodReflector()
            .setTargetClass(instrumentationClass)
            .setMethodName("execStartActivities");

    public static final MethodReflector execStartActivitiesAsUser = new MethodReflector()
            .setTargetClass(instrumentationClass)
            .setMethodName("execStartActivitiesAsUser")
            .setParameterTypes(Context.class, IBinder.class, IBinder.class, Activity.class, Intent[].class, Bundle.class, int.class);

    /**
     * Only fields declared directly on Instrumentation are copied, not those added by subclasses,
     * and static fields are included. A field that fails to copy is logged and skipped so the
     * remaining fields are still copied. Failures include a static final field, or a target that
     * is not an Instrumentation.
     */
    public static final void copyFields(Instrumentation from, Object to) {
        for (Field field : instrumentationClass.getDeclaredFields()) {
            field.setAccessible(true);
            try {
                field.set(to, field.get(from));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
