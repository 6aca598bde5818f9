/*
 * Describes View's getViewRootImpl method for reflective calls on a View.
 */
package reflect.view;

import android.view.View;

import app.reflect.core.MethodReflector;

/**
 * android.view.View
 */
@SuppressWarnings("all")
public class ViewReflect {

    public final static Class targetClass = View.class;

    /**
     * No parameter types are set, and the raw reflector leaves the result untyped.
     */
    public final static MethodReflector viewRootImplMethod = new MethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("getViewRootImpl");

}
