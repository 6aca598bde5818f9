/*
 * Looks up the storage IMountService interface and its nested Stub class by name, and keeps each
 * one as a static Class constant.
 */
package app.os.storage;

import app.reflect.core.ReflectUtils;

public final class MountServiceRefs {
    public static final Class targetClass = ReflectUtils.forName("android.os.storage.IMountService");

    public static final class MountServiceStub {
        public static final Class targetClass = ReflectUtils.forName("android.os.storage.IMountService$Stub");
    }

}
