/*
 * Holds a raw handle for ShortcutInfo's mIcon instance field, so values read through it come back
 * untyped.
 */
package reflect.pm;

import android.content.pm.ShortcutInfo;

import app.reflect.core.FieldReflector;

public final class ShortcutInfoRef {
    public static final Class shortcutInfoClass = ShortcutInfo.class;
    public static final FieldReflector mIconField = new FieldReflector<>().setTargetClass(shortcutInfoClass).setFieldName("mIcon");
}
