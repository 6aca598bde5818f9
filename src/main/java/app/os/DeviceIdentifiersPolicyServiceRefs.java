/*
 * Looks up the IDeviceIdentifiersPolicyService interface and its nested Stub class by name, and
 * keeps each one as a static Class constant.
 */
package app.os;

import app.reflect.core.ReflectUtils;

public class DeviceIdentifiersPolicyServiceRefs {
    public static final Class targetClass = ReflectUtils.forName("android.os.IDeviceIdentifiersPolicyService");

    public static final class DeviceIdentifiersPolicyServiceStub {
        public static final Class targetClass = ReflectUtils.forName("android.os.IDeviceIdentifiersPolicyService$Stub");
    }

}
