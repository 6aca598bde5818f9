/*
 * Looks up the IConnectivityManager interface and its nested Stub class by name, and keeps each
 * one as a static Class constant.
 */
package app.net;

import app.reflect.core.ReflectUtils;

public final class ConnectivityManagerRefs {
    public static final Class targetClass = ReflectUtils.forName("android.net.IConnectivityManager");

    public static final class ConnectivityManagerStub {
        public static final Class targetClass = ReflectUtils.forName("android.net.IConnectivityManager$Stub");
    }

}
