/*
 * Looks up android.os.StrictMode by name and describes the static sVmPolicyMask field, the static
 * flag fields DETECT_VM_FILE_URI_EXPOSURE and PENALTY_DEATH_ON_FILE_URI_EXPOSURE, and the
 * no-argument static method disableDeathOnFileUriExposure. All four reflectors are raw.
 */
package app.os;

import app.reflect.core.ReflectUtils;
import app.reflect.core.StaticFieldReflector;
import app.reflect.core.StaticMethodReflector;

public final class StrictModeRefs {
    public static final Class targetClass = ReflectUtils.forName("android.os.StrictMode");

    public static final StaticFieldReflector sVmPolicyMaskField = new StaticFieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("sVmPolicyMask");

    /**
     * The two flag reflectors carry no default value, unlike the Integer field reflectors in
     * ProcessRefs.
     */
    public static final StaticFieldReflector detectVmFileUriExposureField = new StaticFieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("DETECT_VM_FILE_URI_EXPOSURE");

    public static final StaticFieldReflector penaltyDeathOnFileUriExposureField = new StaticFieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("PENALTY_DEATH_ON_FILE_URI_EXPOSURE");

    /**
     * No parameter types are set, matching a method that takes no arguments.
     */
    public static final StaticMethodReflector disableDeathOnFileUriExposureMethod = new StaticMethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("disableDeathOnFileUriExposure");

}
