package reflect.view;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Surface;

import reflect.core.ClassResolver;
import reflect.core.StaticMethodRef;

import java.io.File;

/**
 * android.view.ThreadedRenderer
 */
@SuppressWarnings("all")
public final class ThreadedRendererReflect {

    public final static Class targetClass = ClassResolver.find("android.view.ThreadedRenderer");

    /*
     * setupDiskCache(File)
     */
    public final static StaticMethodRef setupDiskCacheMethod = new StaticMethodRef()
            .on(targetClass)
            .name("setupDiskCache")
            .params(File.class)
            .strict(false);

    public final static StaticMethodRef copySurfaceIntoMethod = new StaticMethodRef()
            .on(targetClass)
            .name("copySurfaceInto")
            .params(Surface.class, Rect.class, Bitmap.class)
            .strict(true);

}
