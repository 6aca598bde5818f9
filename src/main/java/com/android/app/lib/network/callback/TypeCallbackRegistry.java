package com.android.app.lib.network.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Walks the generic superclasses of a class and hands every Class type argument to a callback,
 * the arguments nearest the given class last (so they win when a callback keeps the last one).
 */
public class TypeCallbackRegistry {

    public static void forEachTypeArgument(Class<?> clazz, TypeCallback callback) {
        List<Type> types = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                types.addAll(0, Arrays.asList(((ParameterizedType) superType).getActualTypeArguments()));
            }
        }
        for (Type type : types) {
            if (type instanceof Class) {
                callback.onType(type);
            }
        }
    }
}
