/*
 * Describes WindowManager.LayoutParams reflectively: the static MEIZU_FLAG_DARK_STATUS_BAR_ICON
 * constant and the per-instance meizuFlags field, each with 0 set as its default value.
 */
package reflect.view;

import android.view.WindowManager;

import app.reflect.core.FieldReflector;
import app.reflect.core.StaticFieldReflector;

/**
 * android.view.WindowManager
 */
public class WindowManagerReflect {

    public final static Class targetClass = WindowManager.class;

    public static class WindowManagerLayoutParamsReflect {

        public final static Class targetClass = WindowManager.LayoutParams.class;

        /**
         * Static reflector: it is read from the class, not from a LayoutParams instance.
         */
        public final static StaticFieldReflector<Integer> meizuDarkStatusBarIconFlagField = new StaticFieldReflector<Integer>()
                .setTargetClass(targetClass)
                .setFieldName("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                .setDefaultValue(0);

        /**
         * Instance reflector: it needs a LayoutParams object to read or write.
         */
        public final static FieldReflector<Integer> meizuFlagsField = new FieldReflector<Integer>()
                .setTargetClass(targetClass)
                .setFieldName("meizuFlags")
                .setDefaultValue(0);
    }
}
