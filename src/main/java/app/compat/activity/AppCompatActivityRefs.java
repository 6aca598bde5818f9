/*
 * Loads AppCompatActivity by name; the field is null when that library is absent.
 */
package app.compat.activity;

import app.reflect.core.ReflectUtils;

public final class AppCompatActivityRefs {

    public static final Class appCompatActivityClass = ReflectUtils.forName("androidx.appcompat.app.AppCompatActivity");

}
