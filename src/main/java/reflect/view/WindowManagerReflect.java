package reflect.view;

import android.view.WindowManager;

import reflect.core.FieldRef;
import reflect.core.StaticFieldRef;

/**
 * android.view.WindowManager
 */
public class WindowManagerReflect {

    public final static Class targetClass = WindowManager.class;

    public static class WindowManagerLayoutParamsReflect {

        public final static Class targetClass = WindowManager.LayoutParams.class;

        public final static StaticFieldRef<Integer> meizuDarkStatusBarIconFlagField = new StaticFieldRef<Integer>()
                .on(targetClass)
                .name("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                .defaultValue(Integer.valueOf(0x0));

        public final static FieldRef<Integer> meizuFlagsField = new FieldRef<Integer>()
                .on(targetClass)
                .name("meizuFlags")
                .defaultValue(Integer.valueOf(0x0));
    }
}
