/*
 * Invokes one method on instances of a target class. The method is resolved by name and optional
 * parameter types on first use and cached in the public method field. A trailing ResultCallback
 * argument is removed from the arguments and told whether the call succeeded. Failures are printed
 * and then return the default value or null.
 */
package app.reflect.core;

import java.lang.reflect.Method;

public class MethodReflector<T> extends Reflector<T> {

    private String methodName;
    private Class[] parameterTypes;
    public Method method;

    public final MethodReflector<T> setTargetClass(Class targetClass) {
        this.target = targetClass;
        return this;
    }

    public final MethodReflector<T> setMethodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public final MethodReflector<T> setParameterTypes(Class... parameterTypes) {
        this.parameterTypes = parameterTypes;
        return this;
    }

    public final MethodReflector<T> setPrintErrors(boolean printErrors) {
        this.printErrors = printErrors;
        return this;
    }

    public final MethodReflector<T> setDefaultValue(T value) {
        this.value = value;
        return this;
    }

    public final MethodReflector<T> resolve() {
        if (method != null) return this;
        // When the exact lookup fails, every declared method is scanned and the last one with a
        // matching name is kept, so with overloads the choice depends on declaration order.
        if ((method = getMethod(methodName, parameterTypes)) == null) {
            for (Method method : getMethods()) {
                if (method.getName().equals(methodName)) this.method = method;
            }
        }
        return this;
    }

    /**
     * Reports -1 until resolve has found a method; it never resolves by itself.
     */
    public int getParameterCount() {
        if (method == null) return -1;
        return method.getParameterTypes().length;
    }

    public final boolean exists() {
        return resolve().method != null;
    }

    public final T invoke(Object instance, Object... args) {
        ResultCallback resultCallback = null;
        try {
            // When no target was set, the first instance's class becomes the target.
            if (target == null) target = instance.getClass();
            // For example, invoke(obj, 5, cb) calls the method with just 5 and then calls
            // cb.onResult(true).
            if (args != null && args.length > 0 && args[args.length - 1] instanceof ResultCallback) {
                resultCallback = (ResultCallback) args[args.length - 1];
                Object[] tempArgs = new Object[args.length - 1];
                System.arraycopy(args, 0, tempArgs, 0, tempArgs.length);
                args = tempArgs;
            }
            Object result;
            if (args == null || args.length == 0) {
                result = resolve().method.invoke(instance);
            } else {
                result = resolve().method.invoke(instance, args);
            }
            if (resultCallback != null) resultCallback.onResult(true);
            return (T) result;
        } catch (Exception ex) {
            ex.printStackTrace();
            if (resultCallback != null) resultCallback.onResult(false);
            if (value != null) return value;
        }
        return null;
    }

}
