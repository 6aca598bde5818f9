/*
 * Base for the field, method and constructor reflectors. It holds the target class, a default
 * value returned on failure and the printErrors flag, and it looks up declared members of the
 * target. Lookups call Class's own getDeclared methods reflectively; these are captured once in
 * the static block. Every member found is made accessible before it is returned. Subclasses must
 * set target first, because with a null target every lookup fails and returns null.
 */
package app.reflect.core;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflector<T> {

    private static final String simpleName = Reflector.class.getSimpleName();

    /**
     * getDeclaredXxx methods of Class itself.
     */
    static Method getDeclaredMethodMethod;
    static Method getDeclaredMethodsMethod;

    static Method getDeclaredFieldMethod;
    static Method getDeclaredFieldsMethod;

    static Method getDeclaredConstructorMethod;
    static Method getDeclaredConstructorsMethod;

    protected boolean accessible = true;
    protected boolean printErrors = true;
    protected Class target;
    /**
     * Default that subclasses return when a read or call fails; while it is null, failures return
     * null.
     */
    protected T value;

    static {
        // Runs once per class load. If one lookup throws, the handles after it stay null, and any
        // lookup that uses a null handle fails inside its own catch and returns null.
        try {
            getDeclaredMethodMethod = Class.class.getDeclaredMethod("getDeclaredMethod", new Class[]{String.class, Class[].class});
            getDeclaredMethodsMethod = Class.class.getDeclaredMethod("getDeclaredMethods");

            getDeclaredFieldMethod = Class.class.getDeclaredMethod("getDeclaredField", new Class[]{String.class});
            getDeclaredFieldsMethod = Class.class.getDeclaredMethod("getDeclaredFields");

            getDeclaredConstructorMethod = Class.class.getDeclaredMethod("getDeclaredConstructor", new Class[]{Class[].class});
            getDeclaredConstructorsMethod = Class.class.getDeclaredMethod("getDeclaredConstructors");
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
    }

    protected Constructor[] getConstructors() {
        try {
            // Returns every declared constructor already made accessible, or null if the lookup
            // fails, for example when target is null.
            Constructor[] constructors = (Constructor[]) getDeclaredConstructorsMethod.invoke(target);
            for (Constructor constructor : constructors) {
                constructor.setAccessible(true);
            }
            return constructors;
        } catch (Exception e) {
            return null;
        }
    }

    protected Constructor getConstructor(Class... parameterTypes) {
        try {
            Constructor constructor = null;
            // A null or empty list asks for the no-argument constructor. Wrapping null in new
            // Object[]{null} hands getDeclaredConstructor a null Class[], which it treats as no
            // parameters.
            if (parameterTypes == null || parameterTypes.length == 0) {
                constructor = (Constructor) getDeclaredConstructorMethod.invoke(target, new Object[]{null});
            } else {
                constructor = (Constructor) getDeclaredConstructorMethod.invoke(target, new Object[]{parameterTypes});
            }
            if (constructor != null) {
                constructor.setAccessible(true);
            }
            return constructor;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    protected Method[] getMethods() {
        try {
            Method[] methods = (Method[]) getDeclaredMethodsMethod.invoke(target);
            for (Method method : methods) {
                method.setAccessible(true);
            }
            return methods;
        } catch (Exception ex) {
            return null;
        }
    }

    protected Method getMethod(String methodName, Class... parameterTypes) {
        try {
            Method method = null;
            if (parameterTypes == null || parameterTypes.length == 0) {
                // The trailing null is passed as the Class[] argument, which selects the overload
                // with no parameters.
                method = (Method) getDeclaredMethodMethod.invoke(target, methodName, null);
            } else {
                // parameterTypes travels as a single argument, so it fills getDeclaredMethod's
                // Class[] parameter.
                method = (Method) getDeclaredMethodMethod.invoke(target, methodName, parameterTypes);
            }
            if (method != null) {
                method.setAccessible(true);
            }
            return method;
        } catch (Exception e) {
            return null;
        }
    }

    protected Field[] getFields() {
        try {
            Field[] fields = (Field[]) getDeclaredFieldsMethod.invoke(target);
            for (Field field : fields) {
                field.setAccessible(true);
            }
            return fields;
        } catch (Exception ex) {
            return null;
        }
    }

    protected Field getField(String fieldName) {
        try {
            Field field = (Field) getDeclaredFieldMethod.invoke(target, fieldName);
            if (field != null) {
                field.setAccessible(true);
            }
            return field;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Behaves like getField, except that a null result makes setAccessible throw, and the catch
     * turns that back into null.
     */
    protected Field getAccessibleField(String fieldName) {
        try {
            Field field = getField(fieldName);
            field.setAccessible(true);
            return field;
        } catch (Exception e) {
            return null;
        }
    }

    public static final Class findClassOrNull(String className) {
        return findClass(className, false);
    }

    /**
     * Loads through the class loader of Class itself rather than this library's loader. Any
     * failure gives null, printed only when asked.
     */
    public static final Class findClass(String className, boolean printErrors) {
        try {
            return Class.class.getClassLoader().loadClass(className);
        } catch (Exception e) {
            if (printErrors) e.printStackTrace();
            return null;
        }
    }

}
