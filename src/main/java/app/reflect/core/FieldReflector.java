/*
 * Reads and writes one instance field, which is looked up by name on the target class the first
 * time it is needed and then cached. A failed read prints when printErrors is set and then returns
 * the default value, or null when there is none.
 */
package app.reflect.core;

import java.lang.reflect.Field;

public class FieldReflector<T> extends Reflector<T> {

    private String fieldName;
    private Field field;

    public final FieldReflector<T> setTargetClass(Class targetClass) {
        this.target = targetClass;
        return this;
    }

    public final FieldReflector<T> setFieldName(String name) {
        this.fieldName = name;
        return this;
    }

    private FieldReflector<T> resolveField() {
        if (field != null) return this;
        // A lookup failure leaves field null, so the next call tries the lookup again.
        try {
            field = getField(fieldName);
        } catch (Exception e) {
        }
        return this;
    }

    public final boolean exists() {
        return resolveField().field != null;
    }

    public final void set(Object instance, T value) {
        try {
            // With no target set, the class of the first instance becomes the target for good. The
            // field must then be declared on that exact class, not on a superclass.
            if (target == null) target = instance.getClass();
            resolveField().field.set(instance, value);
        } catch (Exception e) {
            if (printErrors) e.printStackTrace();
        }
    }

    public final T get(Object instance) {
        try {
            if (target == null) target = instance.getClass();
            return (T) resolveField().field.get(instance);
        } catch (Exception e) {
            if (printErrors) e.printStackTrace();
            if (value != null) return value;
        }
        return null;
    }

    public final FieldReflector<T> setPrintErrors(boolean printErrors) {
        this.printErrors = printErrors;
        return this;
    }

    public final FieldReflector<T> setDefaultValue(T value) {
        this.value = value;
        return this;
    }

    public Field getFieldObject() {
        return resolveField().field;
    }

}
