/*
 * Looks up android.net.wifi.WifiScanner by name and describes its static
 * GET_AVAILABLE_CHANNELS_EXTRA field, typed as String so the key value is read reflectively.
 */
package app.net.wifi;

import app.reflect.core.ReflectUtils;
import app.reflect.core.StaticFieldReflector;

public final class WifiScannerRefs {
    public static final Class targetClass = ReflectUtils.forName("android.net.wifi.WifiScanner");

    public static final StaticFieldReflector<String> availableChannelsExtraField = new StaticFieldReflector<String>()
            .setTargetClass(targetClass)
            .setFieldName("GET_AVAILABLE_CHANNELS_EXTRA");

}
