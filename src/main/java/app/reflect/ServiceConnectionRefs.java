package app.reflect;

import android.content.ComponentName;
import android.os.IBinder;

import lib.reflection.MethodRef;
import lib.reflection.ReflectUtils;
import lib.reflection.StaticMethodRef;

public final class ServiceConnectionRefs {
    public static final Class serviceConnectionClass = ReflectUtils.findClass("android.app.IServiceConnection");
    public static final MethodRef connectedWithFlag = new MethodRef().inClass(serviceConnectionClass).named("connected").params(ComponentName.class, IBinder.class, Boolean.class);
    public static final MethodRef connected = new MethodRef().inClass(serviceConnectionClass).named("connected").params(ComponentName.class, IBinder.class);

    public static final class ServiceConnectionStubRefs {
        public static final Class stubClass = ReflectUtils.findClass("android.app.IServiceConnection$Stub");
        public static final StaticMethodRef asInterface = new StaticMethodRef().inClass(stubClass).named("asInterface").params(IBinder.class);
    }
}
