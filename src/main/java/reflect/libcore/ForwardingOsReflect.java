package reflect.libcore;

import reflect.core.ClassFinder;
import reflect.core.FieldAccessor;

@SuppressWarnings("unused")
public final class ForwardingOsReflect {

    public static final Class forwardingOsClass = ClassFinder.find("libcore.io.ForwardingOs");

    public static final FieldAccessor osField = new FieldAccessor<Object>()
            .inClass(forwardingOsClass)
            .named("os");
    
}
