package reflect.view;

import android.view.ContextThemeWrapper;

import reflect.core.FieldRef;

/**
 * android.view.ContextThemeWrapper
 */
public final class ContextThemeWrapperReflect {

    public final static Class targetClass = ContextThemeWrapper.class;

    private final static FieldRef resourcesField = new FieldRef()
            .on(targetClass)
            .name("mResources");

    private final static FieldRef themeResourceField = new FieldRef()
            .on(targetClass)
            .name("mThemeResource");

    private final static FieldRef themeField = new FieldRef()
            .on(targetClass)
            .name("mTheme");

    /**
     * Copies the theme, resources and theme resource id of {@code src} into {@code dest}.
     */
    public final static void copyContextState(ContextThemeWrapper dest, ContextThemeWrapper src) {
        themeField.set(dest, themeField.get(src));
        resourcesField.set(dest, resourcesField.get(src));
        themeResourceField.set(dest, themeResourceField.get(src));
    }

}
