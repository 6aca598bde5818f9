/*
 * Resolves the four-parameter VirtualDisplay constructor when the class initializes.
 */
package reflect.display;

import android.view.Display;
import android.view.Surface;

import app.reflect.core.ReflectUtils;
import app.reflect.core.ConstructorReflector;

public final class VirtualDisplayRef {
    public static final Class virtualDisplayClass = ReflectUtils.forName("android.hardware.display.VirtualDisplay");
    /**
     * Reading DisplayManagerGlobalRef.displayManagerGlobalClass here initializes
     * DisplayManagerGlobalRef first. The callback type is looked up inline rather than through a
     * Ref class.
     */
    public static final ConstructorReflector virtualDisplayConstructor = new ConstructorReflector().setTargetClass(virtualDisplayClass)
            .setParameterTypes(DisplayManagerGlobalRef.displayManagerGlobalClass, Display.class, ReflectUtils.forName("android.hardware.display.IVirtualDisplayCallback"), Surface.class)
            .resolve();
}
