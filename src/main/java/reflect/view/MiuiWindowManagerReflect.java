package reflect.view;

import reflect.core.ClassResolver;
import reflect.core.StaticFieldRef;

/**
 * android.view.MiuiWindowManager
 */
@SuppressWarnings("all")
public class MiuiWindowManagerReflect {

    public final static Class targetClass = ClassResolver.find("android.view.MiuiWindowManager");

    /**
     * android.view.MiuiWindowManager.LayoutParams
     */
    @SuppressWarnings("all")
    public static class MiuiLayoutParamsReflect {

        public final static Class targetClass = ClassResolver.find("android.view.MiuiWindowManager$LayoutParams");


        public final static StaticFieldRef<Integer> darkStatusBarIconFlagField = new StaticFieldRef<Integer>()
                .on(targetClass)
                .name("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                .defaultValue(Integer.valueOf(0x0));

    }
}
