/*
 * Keeps handles for two static overloads of DdmHandleAppName.setAppName: one takes a String and an
 * int, the other only a String.
 */
package reflect.ddm;

import app.reflect.core.ReflectUtils;
import app.reflect.core.StaticMethodReflector;

public final class DdmHandleAppNameRef {
    public static final Class ddmHandleAppNameClass = ReflectUtils.forName("android.ddm.DdmHandleAppName");
    public static final StaticMethodReflector<Void> setAppNameWithUserId = new StaticMethodReflector().setTargetClass(ddmHandleAppNameClass).setMethodName("setAppName")
            .setParameterTypes(String.class, int.class);
    /**
     * Shares its method name with setAppNameWithUserId, so only the parameter list tells the two
     * handles apart.
     */
    public static final StaticMethodReflector<Void> setAppNameMethod = new StaticMethodReflector().setTargetClass(ddmHandleAppNameClass).setMethodName("setAppName")
            .setParameterTypes(String.class);
}
