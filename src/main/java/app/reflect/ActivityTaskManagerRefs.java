package app.reflect;

import android.os.IBinder;
import android.os.IInterface;

import lib.reflection.ReflectUtils;
import lib.reflection.StaticMethodRef;

public final class ActivityTaskManagerRefs {
    public static final Class activityTaskManagerClass = ReflectUtils.findClass("android.app.IActivityTaskManager");

    public static final class ActivityTaskManagerStubRefs {
        public static final Class stubClass = ReflectUtils.findClass("android.app.IActivityTaskManager$Stub");
        public static final StaticMethodRef<IInterface> asInterface = new StaticMethodRef().inClass(stubClass).named("asInterface").params(IBinder.class);
    }
}
