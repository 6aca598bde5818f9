package reflect.persistentdata;

import reflect.core.ClassResolver;

/**
 * android.service.persistentdata.IPersistentDataBlockService
 */
@SuppressWarnings("all")
public final class PersistentDataBlockReflect {

    @SuppressWarnings("all")
    public static final class PersistentDataBlockStubReflect {

        public final static Class targetClass = ClassResolver.find("android.service.persistentdata.IPersistentDataBlockService$Stub");

    }

}
