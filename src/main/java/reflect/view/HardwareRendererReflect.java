/*
 * Describes HardwareRenderer, resolved from its name, and its static setupDiskCache method taking
 * one File, the same signature also described for ThreadedRenderer, RenderScript and
 * RenderScriptCacheDir.
 */
package reflect.view;

import app.reflect.core.ReflectUtils;
import app.reflect.core.StaticMethodReflector;

import java.io.File;

/**
 * android.view.HardwareRenderer
 */
@SuppressWarnings("all")
public final class HardwareRendererReflect {

    public final static Class targetClass = ReflectUtils.forName("android.view.HardwareRenderer");

    /*
     * setupDiskCache(File)
     */
    public final static StaticMethodReflector setupDiskCacheMethod = new StaticMethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("setupDiskCache")
            .setParameterTypes(File.class);

}
