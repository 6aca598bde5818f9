/*
 * Gathers reflectors for android.os.Process: one static method, setArgV0, and six static int
 * fields holding UID and GID constants. Each field reflector is typed Integer and is given its own
 * numeric default through setDefaultValue, so every constant has a figure attached next to its
 * field name.
 */
package app.os;

import app.reflect.core.StaticFieldReflector;
import app.reflect.core.StaticMethodReflector;

public final class ProcessRefs {
    public static final Class targetClass = android.os.Process.class;

    /**
     * setArgV0 is described with its single String parameter and no result type.
     */
    public static final StaticMethodReflector setArgV0Method = new StaticMethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("setArgV0")
            .setParameterTypes(String.class);

    /**
     * The default of 0 is the usual Unix root UID.
     */
    public static final StaticFieldReflector<Integer> rootUidField = new StaticFieldReflector<Integer>()
            .setTargetClass(targetClass)
            .setFieldName("ROOT_UID")
            .setDefaultValue(0);

    /**
     * Together with lastIsolatedUidField, the defaults give the range 99000 through 99999
     * inclusive, which is 99999 - 99000 + 1 = 1000 UIDs. Changing one bound without the other
     * changes that count.
     */
    public static final StaticFieldReflector<Integer> firstIsolatedUidField = new StaticFieldReflector<Integer>()
            .setTargetClass(targetClass)
            .setFieldName("FIRST_ISOLATED_UID")
            .setDefaultValue(99000);

    public static final StaticFieldReflector<Integer> lastIsolatedUidField = new StaticFieldReflector<Integer>()
            .setTargetClass(targetClass)
            .setFieldName("LAST_ISOLATED_UID")
            .setDefaultValue(99999);

    /**
     * The three GID defaults, 50000 here, 20000 and 9997 below, are set independently of each
     * other.
     */
    public static final StaticFieldReflector<Integer> firstSharedApplicationGidField = new StaticFieldReflector<Integer>()
            .setTargetClass(targetClass)
            .setFieldName("FIRST_SHARED_APPLICATION_GID")
            .setDefaultValue(50000);

    public static final StaticFieldReflector<Integer> firstApplicationCacheGidField = new StaticFieldReflector<Integer>()
            .setTargetClass(targetClass)
            .setFieldName("FIRST_APPLICATION_CACHE_GID")
            .setDefaultValue(20000);

    public static final StaticFieldReflector<Integer> sharedUserGidField = new StaticFieldReflector<Integer>()
            .setTargetClass(targetClass)
            .setFieldName("SHARED_USER_GID")
            .setDefaultValue(9997);

}
