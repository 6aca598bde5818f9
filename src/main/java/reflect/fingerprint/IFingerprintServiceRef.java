/*
 * Holds the IFingerprintService interface class and, in a nested holder, its Stub class. Each is
 * looked up by binary name, with a dollar sign marking the nested type.
 */
package reflect.fingerprint;

import app.reflect.core.ReflectUtils;

public final class IFingerprintServiceRef {
    public static final Class iFingerprintServiceClass = ReflectUtils.forName("android.hardware.fingerprint.IFingerprintService");

    public static final class IFingerprintServiceStubRef {
        public static final Class stubClass = ReflectUtils.forName("android.hardware.fingerprint.IFingerprintService$Stub");
    }
}
