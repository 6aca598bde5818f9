package app.reflect;

import lib.reflection.ReflectUtils;

public final class SearchManagerRefs {
    public static final Class searchManagerClass = ReflectUtils.findClass("android.app.ISearchManager");


    public static final class SearchManagerStubRefs {
        public static final Class stubClass = ReflectUtils.findClass("android.app.ISearchManager$Stub");
    }
}
