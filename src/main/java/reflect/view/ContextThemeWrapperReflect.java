/*
 * Copies theme state from one ContextThemeWrapper to another by reading and writing three of its
 * fields through reflectors private to this class.
 */
package reflect.view;

import android.view.ContextThemeWrapper;

import app.reflect.core.FieldReflector;

/**
 * android.view.ContextThemeWrapper
 */
public final class ContextThemeWrapperReflect {

    public final static Class targetClass = ContextThemeWrapper.class;

    /**
     * Private, so outside code reaches these fields only through copyContextState.
     */
    private final static FieldReflector resourcesField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mResources");

    private final static FieldReflector themeResourceField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mThemeResource");

    private final static FieldReflector themeField = new FieldReflector()
            .setTargetClass(targetClass)
            .setFieldName("mTheme");

    /**
     * Copies the theme, resources and theme resource id of {@code src} into {@code dest}.
     */
    public final static void copyContextState(ContextThemeWrapper dest, ContextThemeWrapper src) {
        // Each line reads one field from src and writes it into dest, so dest ends with src's
        // mTheme, mResources and mThemeResource values.
        themeField.set(dest, themeField.get(src));
        resourcesField.set(dest, resourcesField.get(src));
        themeResourceField.set(dest, themeResourceField.get(src));
    }

}
