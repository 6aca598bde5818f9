/*
 * Resolves the libcore.io.ForwardingOs class by name when this holder loads and exposes a handle
 * to its os field, typed only as Object.
 */
package reflect.libcore;

import app.reflect.core.ReflectUtils;
import app.reflect.core.FieldReflector;

@SuppressWarnings("unused")
public final class ForwardingOsReflect {

    public static final Class forwardingOsClass = ReflectUtils.forName("libcore.io.ForwardingOs");

    public static final FieldReflector osField = new FieldReflector<Object>()
            .setTargetClass(forwardingOsClass)
            .setFieldName("os");
    
}
