/*
 * Looks up android.net.wifi.WifiSsid by name and describes its static createFromAsciiEncoded
 * method, which takes one String. The reflector is left raw, with no declared result type.
 */
package app.net.wifi;

import app.reflect.core.ReflectUtils;
import app.reflect.core.StaticMethodReflector;

public final class WifiSsidRefs {
    public static final Class targetClass = ReflectUtils.forName("android.net.wifi.WifiSsid");

    public static final StaticMethodReflector createFromAsciiEncodedMethod = new StaticMethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("createFromAsciiEncoded")
            .setParameterTypes(String.class);
}
