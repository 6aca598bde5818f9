/*
 * Resolves the hidden search manager binder interface class and its nested Stub class by name, as
 * static constants.
 */
package app.reflect;

import app.reflect.core.ReflectUtils;

public final class SearchManagerRefs {
    public static final Class searchManagerClass = ReflectUtils.forName("android.app.ISearchManager");


    public static final class SearchManagerStubRefs {
        public static final Class stubClass = ReflectUtils.forName("android.app.ISearchManager$Stub");
    }
}
