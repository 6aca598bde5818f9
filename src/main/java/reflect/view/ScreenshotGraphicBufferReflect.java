package reflect.view;

import reflect.core.ClassResolver;
import reflect.core.MethodRef;

@SuppressWarnings("all")
public class ScreenshotGraphicBufferReflect {

    public final static Class targetClass = ClassResolver.find("android.view.SurfaceControl$ScreenshotGraphicBuffer");

    public final static MethodRef graphicBufferMethod = new MethodRef()
            .on(targetClass)
            .name("getGraphicBuffer");

    public final static MethodRef colorSpaceMethod = new MethodRef()
            .on(targetClass)
            .name("getColorSpace");

}
