package app.reflect.devicepolicy;

import lib.reflection.ReflectUtils;

public final class DevicePolicyManagerRefs {
    public static final Class devicePolicyManagerClass = ReflectUtils.findClass("android.app.admin.IDevicePolicyManager");

    public static final class DevicePolicyManagerStubRefs {
        public static final Class stubClass = ReflectUtils.findClass("android.app.admin.IDevicePolicyManager$Stub");
    }
}
