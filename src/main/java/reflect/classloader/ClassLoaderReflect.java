package reflect.classloader;

import reflect.core.FieldRef;

/**
 * <b>ClassLoader 反射 </b>
 */
public final class ClassLoaderReflect {

    public static final Class classLoaderClass = ClassLoader.class;

    public static final FieldRef<ClassLoader> parentField = new FieldRef<ClassLoader>()
            .inClass(classLoaderClass)
            .named("parent");
    
}
