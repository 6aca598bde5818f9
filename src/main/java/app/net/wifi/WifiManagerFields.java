/*
 * Describes the service field of android.net.wifi.WifiManager in two forms: the mService field
 * held on each WifiManager object, and the sService static field held on the class.
 */
package app.net.wifi;

import android.net.wifi.WifiManager;

import app.reflect.core.FieldReflector;
import app.reflect.core.StaticFieldReflector;

public final class WifiManagerFields {
    public static final Class targetClass = WifiManager.class;

    public static final FieldReflector<Object> serviceField = new FieldReflector<Object>()
            .setTargetClass(targetClass)
            .setFieldName("mService");

    /**
     * A StaticFieldReflector, not a FieldReflector, because sService belongs to the class rather
     * than to an instance.
     */
    public static final StaticFieldReflector<Object> serviceStaticField = new StaticFieldReflector<>()
            .setTargetClass(targetClass)
            .setFieldName("sService");

}
