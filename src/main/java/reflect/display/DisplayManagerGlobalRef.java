/*
 * Gives reflective access to DisplayManagerGlobal through its static getInstance method and its
 * mDm instance field, so a caller can read mDm on the object that getInstance returns.
 */
package reflect.display;

import app.reflect.core.ReflectUtils;
import app.reflect.core.FieldReflector;
import app.reflect.core.StaticMethodReflector;

public final class DisplayManagerGlobalRef {
    public static final Class displayManagerGlobalClass = ReflectUtils.forName("android.hardware.display.DisplayManagerGlobal");
    public static final FieldReflector mDmField = new FieldReflector().setTargetClass(displayManagerGlobalClass).setFieldName("mDm");
    public static final StaticMethodReflector getInstanceMethod = new StaticMethodReflector().setTargetClass(displayManagerGlobalClass).setMethodName("getInstance");
}
