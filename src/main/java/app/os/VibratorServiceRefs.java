/*
 * Looks up the IVibratorService interface and its nested Stub class by name, and keeps each one as
 * a static Class constant.
 */
package app.os;

import app.reflect.core.ReflectUtils;

public final class VibratorServiceRefs {
    public static final Class targetClass = ReflectUtils.forName("android.os.IVibratorService");

    public static final class VibratorServiceStub {
        public static final Class targetClass = ReflectUtils.forName("android.os.IVibratorService$Stub");
    }

}
