/*
 * Describes ThreadedRenderer, resolved from its name, and two static methods on it: setupDiskCache
 * taking one File, and copySurfaceInto taking a Surface, a Rect and a Bitmap.
 */
package reflect.view;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Surface;

import app.reflect.core.ReflectUtils;
import app.reflect.core.StaticMethodReflector;

import java.io.File;

/**
 * android.view.ThreadedRenderer
 */
@SuppressWarnings("all")
public final class ThreadedRendererReflect {

    public final static Class targetClass = ReflectUtils.forName("android.view.ThreadedRenderer");

    /*
     * setupDiskCache(File)
     */
    public final static StaticMethodReflector setupDiskCacheMethod = new StaticMethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("setupDiskCache")
            .setParameterTypes(File.class);

    /**
     * The three parameter types must be given in this order, Surface, Rect, Bitmap, to match the
     * method's signature.
     */
    public final static StaticMethodReflector copySurfaceIntoMethod = new StaticMethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("copySurfaceInto")
            .setParameterTypes(Surface.class, Rect.class, Bitmap.class);

}
