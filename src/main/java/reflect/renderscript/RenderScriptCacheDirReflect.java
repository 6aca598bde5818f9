package reflect.renderscript;

import reflect.core.ClassResolver;
import reflect.core.StaticMethodRef;

import java.io.File;

/**
 * android.renderscript.RenderScriptCacheDir
 */
@SuppressWarnings("all")
public final class RenderScriptCacheDirReflect {

    public final static Class targetClass = ClassResolver.find("android.renderscript.RenderScriptCacheDir");

    public final static StaticMethodRef setupDiskCacheMethod = new StaticMethodRef()
            .on(targetClass)
            .name("setupDiskCache")
            .params(File.class);

}
