package reflect.util;

import reflect.core.ClassResolver;
import reflect.core.FieldRef;
import reflect.core.MethodRef;

/**
 * android.util.Singleton
 */
@SuppressWarnings("all")
public final class SingletonReflect {

    public final static Class targetClass = ClassResolver.find("android.util.Singleton");

    public final static MethodRef getMethod = new MethodRef()
            .on(targetClass)
            .name("get");

    public final static FieldRef<Object> instanceField = new FieldRef()
            .on(targetClass)
            .name("mInstance");

}
