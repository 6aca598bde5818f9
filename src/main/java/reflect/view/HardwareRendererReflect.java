package reflect.view;

import reflect.core.ClassResolver;
import reflect.core.StaticMethodRef;

import java.io.File;

/**
 * android.view.HardwareRenderer
 */
@SuppressWarnings("all")
public final class HardwareRendererReflect {

    public final static Class targetClass = ClassResolver.find("android.view.HardwareRenderer");

    /*
     * setupDiskCache(File)
     */
    public final static StaticMethodRef setupDiskCacheMethod = new StaticMethodRef()
            .on(targetClass)
            .name("setupDiskCache")
            .params(File.class);

}
