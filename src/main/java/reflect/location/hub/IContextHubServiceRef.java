/*
 * Holds the IContextHubService interface class and, in a nested holder that is initialized
 * separately, its Stub class, looked up by binary name.
 */
package reflect.location.hub;

import app.reflect.core.ReflectUtils;

public final class IContextHubServiceRef {
    public static final Class iContextHubServiceClass = ReflectUtils.forName("android.hardware.location.IContextHubService");

    public static final class IContextHubServiceStubRef {
        public static final Class stubClass = ReflectUtils.forName("android.hardware.location.IContextHubService$Stub");
    }
}
