/*
 * Describes the same setupDiskCache(File) static method as RenderScriptCacheDirReflect, but
 * declared on RenderScript itself, which is resolved from its name.
 */
package reflect.renderscript;

import app.reflect.core.ReflectUtils;
import app.reflect.core.StaticMethodReflector;

import java.io.File;

/**
 * android.renderscript.RenderScript
 */
@SuppressWarnings("all")
public final class RenderScriptReflect {

    public final static Class targetClass = ReflectUtils.forName("android.renderscript.RenderScript");

    /**
     * Set up with the method name and a single File parameter type.
     */
    public final static StaticMethodReflector setupDiskCacheMethod = new StaticMethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("setupDiskCache")
            .setParameterTypes(File.class);

}
