/*
 * Describes ViewRootImpl, resolved from its name, with its mSurface field and its
 * getSurfaceControl and getBoundsLayer methods; ViewReflect.viewRootImplMethod gives a way to get
 * an instance from a View.
 */
package reflect.view;

import app.reflect.core.ReflectUtils;
import app.reflect.core.FieldReflector;
import app.reflect.core.MethodReflector;

@SuppressWarnings("all")
public class ViewRootImplReflect {

    public final static Class targetClass = ReflectUtils.forName("android.view.ViewRootImpl");

    /**
     * The reflectors here are raw, so the caller casts the values they return.
     */
    public final static FieldReflector surfaceField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mSurface");

    public final static MethodReflector surfaceControlMethod = new MethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("getSurfaceControl");


    public final static MethodReflector boundsLayerMethod = new MethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("getBoundsLayer");

}
