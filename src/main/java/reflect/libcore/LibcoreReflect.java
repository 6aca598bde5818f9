/*
 * Resolves libcore.io.Libcore by name when this holder loads and exposes a handle to its os field,
 * whose value callers receive as Object.
 */
package reflect.libcore;

import app.reflect.core.ReflectUtils;
import app.reflect.core.FieldReflector;

@SuppressWarnings("unused")
public final class LibcoreReflect {

    public static final Class libcoreClass = ReflectUtils.forName("libcore.io.Libcore");

    public static final FieldReflector osField = new FieldReflector<Object>()
            .setTargetClass(libcoreClass)
            .setFieldName("os");

}
