/*
 * Looks up the INetworkManagementService interface and its nested Stub class by name, and keeps
 * each one as a static Class constant.
 */
package app.os;

import app.reflect.core.ReflectUtils;

public final class NetworkManagementServiceRefs {
    public static final Class targetClass = ReflectUtils.forName("android.os.INetworkManagementService");

    public static final class NetworkManagementServiceStub {
        public static final Class targetClass = ReflectUtils.forName("android.os.INetworkManagementService$Stub");
    }

}
