/*
 * Looks up CompatibilityInfo by its name string and keeps handles for two of its constructors and
 * for its DEFAULT_COMPATIBILITY_INFO static field, all built once when the class initializes.
 */
package reflect.content.res;

import android.content.pm.ApplicationInfo;

import app.reflect.core.ReflectUtils;
import app.reflect.core.ConstructorReflector;
import app.reflect.core.StaticFieldReflector;

public final class CompatibilityInfoRef {
    public static final Class compatibilityInfoClass = ReflectUtils.forName("android.content.res.CompatibilityInfo");
    public static final ConstructorReflector appInfoConstructor = new ConstructorReflector().setTargetClass(compatibilityInfoClass).setParameterTypes(ApplicationInfo.class, int.class, int.class, boolean.class);
    /**
     * Differs from appInfoConstructor only by a trailing int parameter, so a caller picks
     * whichever handle matches the constructor overload it means to call.
     */
    public static final ConstructorReflector appInfoFlagsConstructor = new ConstructorReflector().setTargetClass(compatibilityInfoClass).setParameterTypes(ApplicationInfo.class, int.class, int.class, boolean.class, int.class);

    public static final StaticFieldReflector defaultCompatibilityInfoField = new StaticFieldReflector().setTargetClass(compatibilityInfoClass).setFieldName("DEFAULT_COMPATIBILITY_INFO");
}
