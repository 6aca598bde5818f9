/*
 * Calls one static method of the target class, always with a null receiver. The method is found by
 * name and optional parameter types on first use and then cached. Failures print only when
 * printErrors is set, and then the call returns the default value or null.
 */
package app.reflect.core;

import java.lang.reflect.Method;

public class StaticMethodReflector<T> extends Reflector<T> {

    private String methodName;
    private Class[] parameterTypes;
    private Method method;

    public final StaticMethodReflector<T> setTargetClass(Class targetClass) {
        this.target = targetClass;
        return this;
    }

    public final StaticMethodReflector<T> setMethodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public final StaticMethodReflector<T> setParameterTypes(Class... parameterTypes) {
        this.parameterTypes = parameterTypes;
        return this;
    }

    public final StaticMethodReflector<T> setPrintErrors(boolean printErrors) {
        this.printErrors = printErrors;
        return this;
    }

    public final StaticMethodReflector<T> setDefaultValue(T value) {
        this.value = value;
        return this;
    }

    public final StaticMethodReflector<T> resolve() {
        if (method != null) return this;
        // If the exact lookup misses, the last declared method with the same name is taken
        // instead.
        if ((method = getMethod(methodName, parameterTypes)) == null) {
            for (Method method : getMethods()) {
                if (method.getName().equals(methodName)) this.method = method;
            }
        }
        return this;
    }

    public boolean exists() {
        return resolve().method != null;
    }

    public final T invoke(Object... args) {
        try {
            // Arguments are passed through unchanged; a null or empty array calls the method with
            // no arguments.
            if (args == null || args.length == 0) {
                return (T) resolve().method.invoke(null);
            } else {
                return (T) resolve().method.invoke(null, args);
            }
        } catch (Exception e) {
            if (printErrors) e.printStackTrace();
        }
        return value;
    }

}
