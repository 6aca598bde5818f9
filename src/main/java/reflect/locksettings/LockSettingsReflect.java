/*
 * Resolves the hidden ILockSettings interface and its nested Stub class by name, each when its own
 * holder class loads. It also offers a constructor handle on the Stub so callers can build
 * instances of it.
 */
package reflect.locksettings;

import app.reflect.core.ReflectUtils;
import app.reflect.core.ConstructorReflector;

public class LockSettingsReflect {

    public static final Class lockSettingsClass = ReflectUtils.forName("com.android.internal.widget.ILockSettings");

    public static final class LockSettingsStubReflect {

        public static final Class stubClass = ReflectUtils.forName("com.android.internal.widget.ILockSettings$Stub");
        public static final ConstructorReflector stubConstructor = new ConstructorReflector<Object>()
                .setTargetClass(stubClass);

    }

}
