/*
 * Holds an Integer-typed handle for the iconResourceId instance field of the directly referenced
 * ResolveInfo class.
 */
package reflect.pm;

import android.content.pm.ResolveInfo;

import app.reflect.core.FieldReflector;

public final class ResolveInfoRef {
    public static final Class resolveInfoClass = ResolveInfo.class;
    public static final FieldReflector<Integer> iconResourceIdField = new FieldReflector<Integer>().setTargetClass(resolveInfoClass).setFieldName("iconResourceId");
}
