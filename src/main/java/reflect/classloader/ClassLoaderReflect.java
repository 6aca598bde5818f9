/*
 * Exposes a reflective handle to the parent field of java.lang.ClassLoader, typed as ClassLoader
 * and built once when the class loads.
 */
package reflect.classloader;

import app.reflect.core.FieldReflector;

/**
 * <b>ClassLoader 反射 </b>
 */
public final class ClassLoaderReflect {

    public static final Class classLoaderClass = ClassLoader.class;

    public static final FieldReflector<ClassLoader> parentField = new FieldReflector<ClassLoader>()
            .setTargetClass(classLoaderClass)
            .setFieldName("parent");
    
}
