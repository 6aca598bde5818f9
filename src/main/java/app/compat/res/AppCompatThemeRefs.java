/*
 * Reads the Theme_AppCompat style resource id from the generated androidx R$style class. The
 * result is 0 when the library or the field is not present.
 */
package app.compat.res;

import app.reflect.core.ReflectUtils;
import app.reflect.core.StaticFieldReflector;

public final class AppCompatThemeRefs {

    public static final class AppCompatThemeStyleRefs {

        public static final Class themeStyleClass = ReflectUtils.forName("androidx.appcompat.R$style");

        public static final StaticFieldReflector<Integer> themeField = new StaticFieldReflector<Integer>()
                .setTargetClass(themeStyleClass)
                .setFieldName("Theme_AppCompat")
                .setDefaultValue(0);

    }

}
