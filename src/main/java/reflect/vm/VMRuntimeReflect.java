package reflect.vm;

import reflect.core.ClassFinder;
import reflect.core.MethodRef;
import reflect.core.StaticMethodRef;

@SuppressWarnings("unused")
public final class VMRuntimeReflect {

    public static final Class vmRuntimeClass = ClassFinder.find("dalvik.system.VMRuntime");

    public static final StaticMethodRef getRuntimeMethod     = new StaticMethodRef<Object>()
            .inClass(vmRuntimeClass)
            .named("getRuntime");

    public static final MethodRef      setTargetSdkVersionMethod    = new  MethodRef<Object>()
            .inClass(vmRuntimeClass)
            .named("setTargetSdkVersion")
            .withParams(int.class);

    /**
     * If this process is a 64-bit process.
     */
    public static final MethodRef      is64BitMethod = new MethodRef<Boolean>()
            .inClass(vmRuntimeClass)
            .named("is64Bit");

    /**
     * Returns whether a given ABI is 64-bit.
     */
    public static final MethodRef      is64BitAbiMethod = new MethodRef<Boolean>()
            .inClass(vmRuntimeClass)
            .named("is64BitAbi")
            .withParams(String.class);

    public static final MethodRef      currentInstructionSetMethod = new MethodRef<String>()
            .inClass(vmRuntimeClass)
            .named("getCurrentInstructionSet");

}
