package reflect.libcore;

import reflect.core.ClassFinder;
import reflect.core.FieldAccessor;

@SuppressWarnings("unused")
public final class LibcoreReflect {

    public static final Class libcoreClass = ClassFinder.find("libcore.io.Libcore");

    public static final FieldAccessor osField = new FieldAccessor<Object>()
            .inClass(libcoreClass)
            .named("os");

}
