package reflect.location;

import reflect.core.RefClass;

public final class ILocationManagerRef {
    public static final Class iLocationManagerClass = RefClass.load("android.location.ILocationManager");

    public static final class ILocationManagerStubRef {
        public static final Class stubClass = RefClass.load("android.location.ILocationManager$Stub");
    }
}
