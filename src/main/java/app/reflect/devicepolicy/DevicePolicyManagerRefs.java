/*
 * Resolves the hidden device policy manager binder interface class and its nested Stub class by
 * name, exposing both as static constants.
 */
package app.reflect.devicepolicy;

import app.reflect.core.ReflectUtils;

public final class DevicePolicyManagerRefs {
    public static final Class devicePolicyManagerClass = ReflectUtils.forName("android.app.admin.IDevicePolicyManager");

    public static final class DevicePolicyManagerStubRefs {
        public static final Class stubClass = ReflectUtils.forName("android.app.admin.IDevicePolicyManager$Stub");
    }
}
