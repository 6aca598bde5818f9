/*
 * Looks up android.os.SystemProperties by name and describes four static reader methods, two named
 * get, one getInt and one getLong. Only the single-argument get and the (String, int) getInt carry
 * generic result types.
 */
package app.os;

import app.reflect.core.ReflectUtils;
import app.reflect.core.StaticMethodReflector;

/**
 * Provide constants for java hidden methods in [android.os.SystemProperties]
 */
public final class SystemPropertiesRefs {
    public static final Class targetClass = ReflectUtils.forName("android.os.SystemProperties");

    /**
     * Both reflectors here are named get. Their parameter lists, (String) versus (String, String),
     * are the only thing telling the overloads apart, so setParameterTypes must stay on each.
     */
    public static final StaticMethodReflector<String> getStringMethod = new StaticMethodReflector<String>()
            .setTargetClass(targetClass)
            .setMethodName("get")
            .setParameterTypes(String.class);

    public static final StaticMethodReflector getStringWithDefaultMethod = new StaticMethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("get")
            .setParameterTypes(String.class, String.class);

    /**
     * getInt takes an int default; the long default is read by getLong below. Only getInt carries
     * the Integer result type.
     */
    public static final StaticMethodReflector<Integer> getIntMethod = new StaticMethodReflector<Integer>()
            .setTargetClass(targetClass)
            .setMethodName("getInt")
            .setParameterTypes(String.class, int.class);

    public static final StaticMethodReflector getLongMethod = new StaticMethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("getLong")
            .setParameterTypes(String.class, long.class);

}
