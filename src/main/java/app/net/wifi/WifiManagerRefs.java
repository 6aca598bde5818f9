/*
 * Looks up the IWifiManager interface and its nested Stub class by name, and keeps each one as a
 * static Class constant.
 */
package app.net.wifi;

import app.reflect.core.ReflectUtils;

public final class WifiManagerRefs {
    public static final Class targetClass = ReflectUtils.forName("android.net.wifi.IWifiManager");

    public static final class WifiManagerStub {
        public static final Class targetClass = ReflectUtils.forName("android.net.wifi.IWifiManager$Stub");
    }

}
