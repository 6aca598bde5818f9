/*
 * Static helpers that load classes and point Intent and Bundle extras at this library's class
 * loader. They also find declared methods, copy declared fields between objects, test types,
 * collect supertypes and invoke methods with errors swallowed. Class loading goes through the
 * loader that loaded ReflectUtils unless another loader is passed in.
 */
package app.reflect.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;

public class ReflectUtils {

    private static final ClassLoader classLoader = ReflectUtils.class.getClassLoader();

    /**
     * Prints nothing; a class that cannot be loaded gives null.
     */
    public static final Class forName(String className) {
        return forNameOrNull(className, false);
    }

    public static final Class forNameOrNull(String className, boolean printErrors) {
        return forNameWithLoader(className, printErrors, classLoader);
    }

    public static final Class forNameWithLoader(String className, boolean printErrors, ClassLoader classLoader) {
        Class targetClass = null;
        try {
            // Exceptions from loadClass become a null result, printed only when printErrors is
            // true.
            targetClass = classLoader.loadClass(className);
        } catch (Exception e) {
            if (printErrors) e.printStackTrace();
        }
        return targetClass;
    }

    public static final void setIntentClassLoader(Intent intent) {
        // An Intent without extras is left unchanged. Otherwise its extras are unparcelled with
        // this library's loader, so classes from this code base can be resolved.
        if (intent == null || intent.getExtras() == null) return;
        intent.setExtrasClassLoader(classLoader);
    }

    public static final void setBundleClassLoader(Bundle bundle) {
        if (bundle == null) return;
        bundle.setClassLoader(classLoader);
    }

    /**
     * Matches by name only, among methods declared on targetClass itself and not inherited ones.
     * With overloads, the first one in getDeclaredMethods order wins, and that order is
     * unspecified.
     */
    public static final Method findMethod(Class targetClass, String methodName) {
        if (targetClass != null && !TextUtils.isEmpty(methodName)) {
            Method[] methods = targetClass.getDeclaredMethods();
            for (Method method : methods) {
                if (method.getName().equals(methodName)) return method;
            }
        }
        return null;
    }

    /**
     * Copies only fields declared on targetClass itself, not those of its superclasses. A field
     * that fails to copy is printed and skipped, so the remaining fields are still copied.
     */
    public static final void copyFields(Object from, Object to, Class targetClass) {
        if (from == null || to == null || targetClass == null) return;
        Field[] fields = targetClass.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            try {
                field.set(to, field.get(from));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final boolean isInstanceOf(Object instance, Class targetClass) {
        if (instance == null || targetClass == null) return false;
        return targetClass.isInstance(instance);
    }

    public static final boolean isSubclassOf(Class aClass, Class targetClass) {
        if (aClass == null || targetClass == null) return false;
        return targetClass.isAssignableFrom(aClass);
    }

    /**
     * Returns the interfaces implemented directly by targetClass and by each of its superclasses,
     * with duplicates removed. The classes themselves are not added, and interfaces extended by
     * those interfaces are not followed.
     */
    public static final Class[] getAllSupertypes(Class targetClass) {
        HashSet<Class> classes = new HashSet<>();
        collectSupertypes(targetClass, classes);
        return classes.toArray(new Class[0]);
    }

    public static final void collectSupertypes(Class targetClass, HashSet<Class> set) {
        set.addAll(Arrays.asList(targetClass.getInterfaces()));
        Class superclass = targetClass.getSuperclass();
        if (superclass != null) collectSupertypes(superclass, set);
    }

    /**
     * Any exception, including one thrown inside the target method, is swallowed and reported as
     * null, so a null result cannot tell a failure from a method that returned null.
     */
    public static final Object invokeMethod(Object instance, Method method, Object[] args) {
        Object result;
        try {
            result = method.invoke(instance, args);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

}
