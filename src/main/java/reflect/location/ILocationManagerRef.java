/*
 * Holds the ILocationManager interface class and, in a separately initialized nested holder, its
 * Stub class, both looked up by name.
 */
package reflect.location;

import app.reflect.core.ReflectUtils;

public final class ILocationManagerRef {
    public static final Class iLocationManagerClass = ReflectUtils.forName("android.location.ILocationManager");

    public static final class ILocationManagerStubRef {
        public static final Class stubClass = ReflectUtils.forName("android.location.ILocationManager$Stub");
    }
}
