/*
 * Describes the no-argument getFileDescriptor method of android.os.MemoryFile as a raw
 * instance-method reflector, with no parameter types set.
 */
package app.os;

import android.os.MemoryFile;

import app.reflect.core.MethodReflector;

public final class MemoryFileRefs {
    public static final Class targetClass = MemoryFile.class;

    public static final MethodReflector getFileDescriptorMethod = new MethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("getFileDescriptor");

}
