/*
 * Resolves the libcore.io.Os class by name once, when this holder loads.
 */
package reflect.libcore;

import app.reflect.core.ReflectUtils;

@SuppressWarnings("unused")
public class OsReflect {

    public static final Class osClass = ReflectUtils.forName("libcore.io.Os");

}
