/*
 * Holds reflection handles for the hidden activity task manager binder interface and its Stub, so
 * callers can turn a raw IBinder into that interface.
 */
package app.reflect;

import android.os.IBinder;
import android.os.IInterface;

import app.reflect.core.ReflectUtils;
import app.reflect.core.StaticMethodReflector;

public final class ActivityTaskManagerRefs {
    public static final Class activityTaskManagerClass = ReflectUtils.forName("android.app.IActivityTaskManager");

    public static final class ActivityTaskManagerStubRefs {
        public static final Class stubClass = ReflectUtils.forName("android.app.IActivityTaskManager$Stub");
        /**
         * Matches only the asInterface overload taking one IBinder, and its type argument lets
         * results be used as IInterface.
         */
        public static final StaticMethodReflector<IInterface> asInterface = new StaticMethodReflector().setTargetClass(stubClass).setMethodName("asInterface").setParameterTypes(IBinder.class);
    }
}
