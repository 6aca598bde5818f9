/*
 * Describes Window's setExtraFlags method, taking two int arguments, for reflective calls on a
 * Window.
 */
package reflect.view;

import android.view.Window;

import app.reflect.core.MethodReflector;

/**
 * android.view.Window
 */
public class WindowReflect {

    /**
     * Bound by a class literal since Window is imported directly.
     */
    public final static Class targetClass = Window.class;

    /**
     * setExtraFlags(int, int)
     */
    public final static MethodReflector<Void> setExtraFlagsMethod = new MethodReflector<Void>()
            .setTargetClass(targetClass)
            .setMethodName("setExtraFlags")
            .setParameterTypes(int.class, int.class);

}
