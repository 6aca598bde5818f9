/*
 * Looks up DisplayManager by name and keeps a handle for its mGlobal field, which is read from a
 * DisplayManager object rather than statically.
 */
package reflect.display;

import app.reflect.core.ReflectUtils;
import app.reflect.core.FieldReflector;

public final class DisplayManagerRef {
    public static final Class displayManagerClass = ReflectUtils.forName("android.hardware.display.DisplayManager");
    public static final FieldReflector mGlobalField = new FieldReflector().setTargetClass(displayManagerClass).setFieldName("mGlobal");
}
