/*
 * Builds instances of a target class through a constructor chosen by parameter types; the
 * constructor is resolved on first use and then cached. Set the target and parameter types before
 * calling resolve, exists or newInstance, because a cached constructor is never looked up again.
 */
package app.reflect.core;

import java.lang.reflect.Constructor;

public class ConstructorReflector<T> extends Reflector<T> {

    private Class[] parameterTypes;
    private Constructor constructor;

    public ConstructorReflector<T> setTargetClass(Class targetClass) {
        this.target = targetClass;
        return this;
    }

    public ConstructorReflector<T> setParameterTypes(Class... parameterTypes) {
        this.parameterTypes = parameterTypes;
        return this;
    }

    public ConstructorReflector<T> resolve() {
        if (constructor != null) return this;
        constructor = getConstructor(parameterTypes);
        return this;
    }

    public boolean exists() {
        return resolve().constructor != null;
    }

    public T newInstance(Object... args) {
        try {
            // Any failure, including a constructor that could not be resolved, is printed and
            // yields the default value or null.
            if (args == null || args.length == 0) {
                return (T) resolve().constructor.newInstance();
            } else {
                return (T) resolve().constructor.newInstance(args);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public final ConstructorReflector<T> setPrintErrors(boolean printErrors) {
        this.printErrors = printErrors;
        return this;
    }

    public final ConstructorReflector<T> setDefaultValue(T value) {
        this.value = value;
        return this;
    }

}
