package reflect.location.hub;

import reflect.core.RefClass;

public final class IContextHubServiceRef {
    public static final Class iContextHubServiceClass = RefClass.load("android.hardware.location.IContextHubService");

    public static final class IContextHubServiceStubRef {
        public static final Class stubClass = RefClass.load("android.hardware.location.IContextHubService$Stub");
    }
}
