package reflect.appcompat;

import reflect.core.ClassResolver;

/**
 * android.support.v7.app.AppCompatActivity
 */
@SuppressWarnings("all")
public final class AppCompatActivityReflect {

    public final static Class targetClass = ClassResolver.find("android.support.v7.app.AppCompatActivity");

}
