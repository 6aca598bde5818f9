package app.reflect;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.IBinder;

import app.util.ValueUtils;
import lib.reflection.FieldRef;
import lib.reflection.MethodRef;
import lib.reflection.ReflectUtils;

public final class ServiceRefs {
    public static final Class serviceClass = Service.class;
    public static final FieldRef mActivityManager = new FieldRef().inClass(serviceClass).named("mActivityManager");
    public static final MethodRef detachAndCleanUp = new MethodRef().inClass(serviceClass).named("detachAndCleanUp");

    public static final FieldRef mClassName = new FieldRef().inClass(serviceClass).named("mClassName");

    public static final MethodRef attach = new MethodRef().inClass(serviceClass).named("attach").params(
            Context.class,
            ActivityThreadRefs.activityThreadClass,
            String.class,
            IBinder.class,
            Application.class,
            Object.class
    );

    public static final void transferServiceState(Service transferFrom, Service transferTo, String className) {
        ReflectUtils.copyFields(transferFrom, transferTo, serviceClass);
        mClassName.set(transferTo, className);

        // not part of Service, need to be transferred manually
        ValueUtils.baseContext.set(transferTo, transferFrom.getBaseContext());
    }
}
