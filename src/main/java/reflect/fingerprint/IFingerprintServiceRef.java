package reflect.fingerprint;

import reflect.core.RefClass;

public final class IFingerprintServiceRef {
    public static final Class iFingerprintServiceClass = RefClass.load("android.hardware.fingerprint.IFingerprintService");

    public static final class IFingerprintServiceStubRef {
        public static final Class stubClass = RefClass.load("android.hardware.fingerprint.IFingerprintService$Stub");
    }
}
