package app.reflect;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.lang.reflect.Field;

import lib.reflection.MethodRef;

public final class InstrumentationRefs {
    public static final Class instrumentationClass = Instrumentation.class;

    public static final MethodRef execStartActivity = new MethodRef()
            .inClass(instrumentationClass)
            .named("execStartActivity");

    public static final MethodRef execStartActivities = new MethodRef()
            .inClass(instrumentationClass)
            .named("execStartActivities");

    public static final MethodRef execStartActivitiesAsUser = new MethodRef()
            .inClass(instrumentationClass)
            .named("execStartActivitiesAsUser")
            .params(Context.class, IBinder.class, IBinder.class, Activity.class, Intent[].class, Bundle.class, int.class);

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
