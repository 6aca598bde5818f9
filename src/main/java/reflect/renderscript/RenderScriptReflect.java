package reflect.renderscript;

import reflect.core.ClassResolver;
import reflect.core.StaticMethodRef;

import java.io.File;

/**
 * android.renderscript.RenderScript
 */
@SuppressWarnings("all")
public final class RenderScriptReflect {

    public final static Class targetClass = ClassResolver.find("android.renderscript.RenderScript");

    public final static StaticMethodRef setupDiskCacheMethod = new StaticMethodRef()
            .on(targetClass)
            .name("setupDiskCache")
            .params(File.class);

}
