package reflect.locksettings;

import reflect.core.ClassFinder;
import reflect.core.ConstructorRef;

public class LockSettingsReflect {

    public static final Class lockSettingsClass = ClassFinder.find("com.android.internal.widget.ILockSettings");

    public static final class LockSettingsStubReflect {

        public static final Class stubClass = ClassFinder.find("com.android.internal.widget.ILockSettings$Stub");
        public static final ConstructorRef stubField = new ConstructorRef<Object>()
                .inClass(stubClass);

    }

}
