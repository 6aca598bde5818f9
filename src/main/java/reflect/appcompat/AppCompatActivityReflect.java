/*
 * Resolves the support-library AppCompatActivity class from its name string, so no compile-time
 * import of that class is needed.
 */
package reflect.appcompat;

import app.reflect.core.ReflectUtils;

/**
 * android.support.v7.app.AppCompatActivity
 */
@SuppressWarnings("all")
public final class AppCompatActivityReflect {

    public final static Class targetClass = ReflectUtils.forName("android.support.v7.app.AppCompatActivity");

}
