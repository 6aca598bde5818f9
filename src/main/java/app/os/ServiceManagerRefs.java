/*
 * Looks up android.os.ServiceManager by name and describes its static methods for adding,
 * checking, getting and listing services. It also describes two static fields, sCache and
 * sServiceManager. The reflectors whose result is known (checkService, getService and sCache)
 * carry generic types, and the rest stay raw.
 */
package app.os;

import android.os.IBinder;

import java.util.Map;

import app.reflect.core.ReflectUtils;
import app.reflect.core.StaticFieldReflector;
import app.reflect.core.StaticMethodReflector;

public final class ServiceManagerRefs {
    public static final Class targetClass = ReflectUtils.forName("android.os.ServiceManager");

    /**
     * A plain int constant kept beside the reflectors; it is not a reflector itself.
     */
    public static final int DEFAULT_FLAGS = 0;

    /**
     * addService is described with exactly two parameters, String and IBinder, so that overload is
     * the one named.
     */
    public static final StaticMethodReflector addServiceMethod = new StaticMethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("addService")
            .setParameterTypes(String.class, IBinder.class);

    /**
     * checkService and getService below take the same single String and share the IBinder result
     * type. Only the method name separates them.
     */
    public static final StaticMethodReflector<IBinder> checkServiceMethod = new StaticMethodReflector<IBinder>()
            .setTargetClass(targetClass)
            .setMethodName("checkService")
            .setParameterTypes(String.class);

    /**
     * Takes no parameter types, and neither does listServicesMethod.
     */
    public static final StaticMethodReflector getIServiceManagerMethod = new StaticMethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("getIServiceManager");

    public static final StaticMethodReflector<IBinder> getServiceMethod = new StaticMethodReflector<IBinder>()
            .setTargetClass(targetClass)
            .setMethodName("getService")
            .setParameterTypes(String.class);

    public static final StaticMethodReflector listServicesMethod = new StaticMethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("listServices");

    /**
     * The generic type describes a map from service-name String to IBinder.
     */
    public static final StaticFieldReflector<Map<String, IBinder>> sCacheField = new StaticFieldReflector<Map<String, IBinder>>()
            .setTargetClass(targetClass)
            .setFieldName("sCache");

    /**
     * Left raw, unlike sCacheField, with no declared value type.
     */
    public static final StaticFieldReflector sServiceManagerField = new StaticFieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("sServiceManager");

}
