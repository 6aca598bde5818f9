/*
 * Holds reflection handles for the hidden service connection binder interface, covering both of
 * its connected overloads and the Stub's asInterface, which turns an IBinder into a connection
 * object to invoke connected on.
 */
package app.reflect;

import android.content.ComponentName;
import android.os.IBinder;

import app.reflect.core.MethodReflector;
import app.reflect.core.ReflectUtils;
import app.reflect.core.StaticMethodReflector;

public final class ServiceConnectionRefs {
    public static final Class serviceConnectionClass = ReflectUtils.forName("android.app.IServiceConnection");
    /**
     * Three-argument overload with a trailing boolean, kept apart from the two-argument one below
     * because each handle matches one exact signature.
     */
    public static final MethodReflector connectedWithFlag = new MethodReflector().setTargetClass(serviceConnectionClass).setMethodName("connected").setParameterTypes(ComponentName.class, IBinder.class, boolean.class);
    public static final MethodReflector connected = new MethodReflector().setTargetClass(serviceConnectionClass).setMethodName("connected").setParameterTypes(ComponentName.class, IBinder.class);

    public static final class ServiceConnectionStubRefs {
        public static final Class stubClass = ReflectUtils.forName("android.app.IServiceConnection$Stub");
        /**
         * Has no type argument, unlike the activity task manager's asInterface handle, so its
         * result comes back as Object and needs a cast.
         */
        public static final StaticMethodReflector asInterface = new StaticMethodReflector().setTargetClass(stubClass).setMethodName("asInterface").setParameterTypes(IBinder.class);
    }
}
