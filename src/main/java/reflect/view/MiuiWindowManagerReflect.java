/*
 * Describes the MiuiWindowManager class and its nested LayoutParams class, both resolved from
 * their names, and a static int flag on LayoutParams.
 */
package reflect.view;

import app.reflect.core.ReflectUtils;
import app.reflect.core.StaticFieldReflector;

/**
 * android.view.MiuiWindowManager
 */
@SuppressWarnings("all")
public class MiuiWindowManagerReflect {

    public final static Class targetClass = ReflectUtils.forName("android.view.MiuiWindowManager");

    /**
     * android.view.MiuiWindowManager.LayoutParams
     */
    @SuppressWarnings("all")
    public static class MiuiLayoutParamsReflect {

        public final static Class targetClass = ReflectUtils.forName("android.view.MiuiWindowManager$LayoutParams");


        /**
         * Reads MEIZU_FLAG_DARK_STATUS_BAR_ICON with 0 set as the default value, the same field
         * name that WindowManagerReflect looks up on WindowManager.LayoutParams.
         */
        public final static StaticFieldReflector<Integer> darkStatusBarIconFlagField = new StaticFieldReflector<Integer>()
                .setTargetClass(targetClass)
                .setFieldName("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                .setDefaultValue(0);

    }
}
