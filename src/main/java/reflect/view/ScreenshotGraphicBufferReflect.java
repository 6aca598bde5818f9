/*
 * Describes SurfaceControl's nested ScreenshotGraphicBuffer class, resolved from its name, and its
 * getGraphicBuffer and getColorSpace methods for reflective calls.
 */
package reflect.view;

import app.reflect.core.ReflectUtils;
import app.reflect.core.MethodReflector;

@SuppressWarnings("all")
public class ScreenshotGraphicBufferReflect {

    /**
     * The $ in the name selects the class nested inside SurfaceControl.
     */
    public final static Class targetClass = ReflectUtils.forName("android.view.SurfaceControl$ScreenshotGraphicBuffer");

    public final static MethodReflector graphicBufferMethod = new MethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("getGraphicBuffer");

    public final static MethodReflector colorSpaceMethod = new MethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("getColorSpace");

}
