/*
 * Holds only the IDisplayManager class, looked up by its name string.
 */
package reflect.display;

import app.reflect.core.ReflectUtils;

public final class IDisplayManagerRef {
    public static final Class iDisplayManagerClass = ReflectUtils.forName("android.hardware.display.IDisplayManager");
}
