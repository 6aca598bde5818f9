/*
 * Describes WifiManager's setWifiApEnabled method that takes a WifiConfiguration and a boolean, as a
 * reflector with a Boolean result type.
 */
package app.net.wifi;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import app.reflect.core.MethodReflector;

public class WifiConfigurationRefs {
    public static final Class targetClass = WifiConfiguration.class;

    /**
     * The reflector is given false as its default value through setDefaultValue.
     */
    public static final MethodReflector<Boolean> setWifiApEnabledMethod = new MethodReflector<Boolean>()
            .setTargetClass(WifiManager.class)
            .setMethodName("setWifiApEnabled")
            .setParameterTypes(WifiConfiguration.class, boolean.class)
            .setDefaultValue(false);
}
