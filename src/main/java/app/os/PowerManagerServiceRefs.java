/*
 * Looks up the IPowerManager interface and its nested Stub class by name, and keeps each one as a
 * static Class constant.
 */
package app.os;

import app.reflect.core.ReflectUtils;

public final class PowerManagerServiceRefs {
    public static final Class targetClass = ReflectUtils.forName("android.os.IPowerManager");

    public static final class PowerManagerServiceStub {
        public static final Class targetClass = ReflectUtils.forName("android.os.IPowerManager$Stub");
    }

}
