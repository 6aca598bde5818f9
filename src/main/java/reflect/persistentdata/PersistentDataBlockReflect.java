/*
 * Resolves the nested Stub class of IPersistentDataBlockService from its name; no members of it
 * are described.
 */
package reflect.persistentdata;

import app.reflect.core.ReflectUtils;

/**
 * android.service.persistentdata.IPersistentDataBlockService
 */
@SuppressWarnings("all")
public final class PersistentDataBlockReflect {

    @SuppressWarnings("all")
    public static final class PersistentDataBlockStubReflect {

        /**
         * $Stub is the binary name form Java uses for a nested class.
         */
        public final static Class targetClass = ReflectUtils.forName("android.service.persistentdata.IPersistentDataBlockService$Stub");

    }

}
