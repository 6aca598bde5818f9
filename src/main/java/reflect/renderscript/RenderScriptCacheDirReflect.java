/*
 * Describes RenderScriptCacheDir and its static setupDiskCache method taking a File, resolving the
 * class from its name for reflective calls.
 */
package reflect.renderscript;

import app.reflect.core.ReflectUtils;
import app.reflect.core.StaticMethodReflector;

import java.io.File;

/**
 * android.renderscript.RenderScriptCacheDir
 */
@SuppressWarnings("all")
public final class RenderScriptCacheDirReflect {

    public final static Class targetClass = ReflectUtils.forName("android.renderscript.RenderScriptCacheDir");

    /**
     * The lookup needs both the method name and the single File parameter type to match.
     */
    public final static StaticMethodReflector setupDiskCacheMethod = new StaticMethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("setupDiskCache")
            .setParameterTypes(File.class);

}
