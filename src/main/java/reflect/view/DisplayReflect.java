/*
 * Reaches Display's static sWindowManager field through a reflector typed as Object.
 */
package reflect.view;

import android.view.Display;

import app.reflect.core.StaticFieldReflector;

/**
 * android.view.Display
 */
public final class DisplayReflect {

    public final static Class targetClass = Display.class;

    /**
     * Typed Object, so callers cast the value to whatever type they expect.
     */
    public final static StaticFieldReflector<Object> windowManagerField = new StaticFieldReflector<>()
            .setTargetClass(targetClass)
            .setFieldName("sWindowManager");

}
