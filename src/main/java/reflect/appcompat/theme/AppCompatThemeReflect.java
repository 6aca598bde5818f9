package reflect.appcompat.theme;

import reflect.core.ClassResolver;
import reflect.core.StaticFieldRef;

/**
 * android.support.v7.appcompat.R
 */
@SuppressWarnings("all")
public final class AppCompatThemeReflect {

    @SuppressWarnings("all")
    public static final class AppCompatStyleReflect {

        public final static Class targetClass = ClassResolver.find("android.support.v7.appcompat.R$style");

        /**
         * R.style.Theme_AppCompat
         */
        public final static StaticFieldRef<Integer> defaultThemeField = new StaticFieldRef<Integer>()
                .on(targetClass)
                .name("Theme_AppCompat")
                .defaultValue(Integer.valueOf(0x0));

    }
}
