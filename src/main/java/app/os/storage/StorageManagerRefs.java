/*
 * Looks up the storage IStorageManager interface and its nested Stub class by name, and keeps each
 * one as a static Class constant.
 */
package app.os.storage;

import app.reflect.core.ReflectUtils;

public final class StorageManagerRefs {
    public static final Class targetClass = ReflectUtils.forName("android.os.storage.IStorageManager");

    public static final class StorageManagerStub {
        public static final Class targetClass = ReflectUtils.forName("android.os.storage.IStorageManager$Stub");
    }

}
