/*
 * Reads and writes one static field of the target class; the field is found by name on first use
 * and cached, and null is passed as the instance for every access. A target must be set, since
 * there is no object to infer it from.
 */
package app.reflect.core;

import java.lang.reflect.Field;

public class StaticFieldReflector<T> extends Reflector<T> {

    private String fieldName;
    private Field field;

    public final StaticFieldReflector<T> setTargetClass(Class targetClass) {
        this.target = targetClass;
        return this;
    }

    public final StaticFieldReflector<T> setPrintErrors(boolean printErrors) {
        this.printErrors = printErrors;
        return this;
    }

    public final StaticFieldReflector<T> setDefaultValue(T value) {
        this.value = value;
        return this;
    }

    public final StaticFieldReflector<T> setFieldName(String fieldName) {
        this.fieldName = fieldName;
        return this;
    }

    private StaticFieldReflector<T> resolveField() {
        if (this.field != null) return this;
        // getAccessibleField returns null on any lookup failure, so a later call tries the lookup
        // again.
        this.field = getAccessibleField(this.fieldName);
        return this;
    }

    public final boolean exists() {
        return resolveField().field != null;
    }

    public final void set(T value) {
        try {
            resolveField().field.set(null, value);
        } catch (Exception e) {
            if (printErrors) e.printStackTrace();
        }
    }

    public final T getStaticField() {
        try {
            return (T) resolveField().field.get(null);
        } catch (Exception e) {
            if (printErrors) e.printStackTrace();
            // A failed read returns the default when one was set; for example, it returns 0 for an
            // Integer field configured with setDefaultValue(0).
            if (value != null) return value;
        }
        return null;
    }

}
