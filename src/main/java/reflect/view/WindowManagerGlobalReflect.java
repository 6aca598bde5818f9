/*
 * Describes WindowManagerGlobal, resolved from its name, with its static sWindowManagerService
 * field and its ADD_PERMISSION_DENIED constant.
 */
package reflect.view;

import app.reflect.core.ReflectUtils;
import app.reflect.core.StaticFieldReflector;

/**
 * android.view.WindowManagerGlobal
 */
@SuppressWarnings("all")
public final class WindowManagerGlobalReflect {

    public final static Class targetClass = ReflectUtils.forName("android.view.WindowManagerGlobal");

    /**
     * Typed Object, so a caller casts the value itself.
     */
    public final static StaticFieldReflector<Object> windowManagerServiceField = new StaticFieldReflector<Object>()
            .setTargetClass(targetClass)
            .setFieldName("sWindowManagerService");


    /**
     * The reflector carries -8 as its configured default value.
     */
    public final static StaticFieldReflector<Integer> addPermissionDeniedField = new StaticFieldReflector<Integer>()
            .setTargetClass(targetClass)
            .setFieldName("ADD_PERMISSION_DENIED")
            .setDefaultValue(-8);

}
