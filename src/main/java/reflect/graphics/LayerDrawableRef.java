package reflect.graphics;

import android.graphics.drawable.LayerDrawable;

import reflect.core.RefMethod;

public final class LayerDrawableRef {
    public static final Class layerDrawableClass = LayerDrawable.class;
    public static final RefMethod<Boolean> isProjectedMethod = new RefMethod<Boolean>().on(layerDrawableClass).named("isProjected");
}
