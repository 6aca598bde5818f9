package app.reflect;

import android.content.Intent;

import lib.reflection.ConstructorRef;
import lib.reflection.FieldRef;
import lib.reflection.ReflectUtils;

public final class ServiceStartArgsRefs {
    public static final Class serviceStartArgsClass = ReflectUtils.findClass("android.app.ServiceStartArgs");
    public static final ConstructorRef constructorArgs = new ConstructorRef().inClass(serviceStartArgsClass)
            .params(boolean.class, int.class, int.class, Intent.class);

    public static final FieldRef taskRemoved = new FieldRef().inClass(serviceStartArgsClass).named("taskRemoved");
    public static final FieldRef startId = new FieldRef().inClass(serviceStartArgsClass).named("startId");
    public static final FieldRef flags = new FieldRef().inClass(serviceStartArgsClass).named("flags");
    public static final FieldRef args = new FieldRef().inClass(serviceStartArgsClass).named("args");
}
