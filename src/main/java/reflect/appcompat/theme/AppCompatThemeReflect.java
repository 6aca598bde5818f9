/*
 * Reaches the Theme_AppCompat style id in the support library's generated R class by reflection.
 */
package reflect.appcompat.theme;

import app.reflect.core.ReflectUtils;
import app.reflect.core.StaticFieldReflector;

/**
 * android.support.v7.appcompat.R
 */
@SuppressWarnings("all")
public final class AppCompatThemeReflect {

    @SuppressWarnings("all")
    public static final class AppCompatStyleReflect {

        /**
         * The $ form names the nested style class at runtime; the reflector below reads
         * Theme_AppCompat and carries 0 as its default.
         */
        public final static Class targetClass = ReflectUtils.forName("android.support.v7.appcompat.R$style");

        /**
         * R.style.Theme_AppCompat
         */
        public final static StaticFieldReflector<Integer> defaultThemeField = new StaticFieldReflector<Integer>()
                .setTargetClass(targetClass)
                .setFieldName("Theme_AppCompat")
                .setDefaultValue(0);

    }
}
