/*
 * Holds a handle for LayerDrawable's isProjected method, typed to yield a Boolean and set with no
 * parameter types.
 */
package reflect.graphics;

import android.graphics.drawable.LayerDrawable;

import app.reflect.core.MethodReflector;

public final class LayerDrawableRef {
    public static final Class layerDrawableClass = LayerDrawable.class;
    public static final MethodReflector<Boolean> isProjectedMethod = new MethodReflector<Boolean>().setTargetClass(layerDrawableClass).setMethodName("isProjected");
}
