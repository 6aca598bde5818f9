/*
 * Collects handles on dalvik.system.VMRuntime, resolved by name when this holder loads. There is a
 * static-method handle for getRuntime. MethodReflector handles cover setting the target SDK
 * version and querying 64-bit status, ABI bitness and the current instruction set. Parameter types
 * are recorded where the target takes arguments: an int for the SDK version and a String for the
 * ABI, so lookups match those signatures.
 */
package reflect.vm;

import app.reflect.core.ReflectUtils;
import app.reflect.core.MethodReflector;
import app.reflect.core.StaticMethodReflector;

@SuppressWarnings("unused")
public final class VMRuntimeReflect {

    public static final Class vmRuntimeClass = ReflectUtils.forName("dalvik.system.VMRuntime");

    public static final StaticMethodReflector getRuntimeMethod     = new StaticMethodReflector<Object>()
            .setTargetClass(vmRuntimeClass)
            .setMethodName("getRuntime");

    public static final MethodReflector      setTargetSdkVersionMethod    = new  MethodReflector<Object>()
            .setTargetClass(vmRuntimeClass)
            .setMethodName("setTargetSdkVersion")
            .setParameterTypes(int.class);

    /**
     * If this process is a 64-bit process.
     */
    public static final MethodReflector      is64BitMethod = new MethodReflector<Boolean>()
            .setTargetClass(vmRuntimeClass)
            .setMethodName("is64Bit");

    /**
     * Returns whether a given ABI is 64-bit.
     */
    public static final MethodReflector      is64BitAbiMethod = new MethodReflector<Boolean>()
            .setTargetClass(vmRuntimeClass)
            .setMethodName("is64BitAbi")
            .setParameterTypes(String.class);

    public static final MethodReflector      currentInstructionSetMethod = new MethodReflector<String>()
            .setTargetClass(vmRuntimeClass)
            .setMethodName("getCurrentInstructionSet");

}
