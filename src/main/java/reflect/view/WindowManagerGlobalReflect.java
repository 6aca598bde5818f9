package reflect.view;

import reflect.core.ClassResolver;
import reflect.core.StaticFieldRef;

/**
 * android.view.WindowManagerGlobal
 */
@SuppressWarnings("all")
public final class WindowManagerGlobalReflect {

    public final static Class targetClass = ClassResolver.find("android.view.WindowManagerGlobal");

    public final static StaticFieldRef<Object> windowManagerServiceField = new StaticFieldRef<Object>()
            .on(targetClass)
            .name("sWindowManagerService");


    public final static StaticFieldRef<Integer> addPermissionDeniedField = new StaticFieldRef<Integer>()
            .on(targetClass)
            .name("ADD_PERMISSION_DENIED")
            .defaultValue(Integer.valueOf(-8));

}
