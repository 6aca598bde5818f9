package reflect.pm;

import android.content.pm.ResolveInfo;

import reflect.core.RefField;

public final class ResolveInfoRef {
    public static final Class resolveInfoClass = ResolveInfo.class;
    public static final RefField<Integer> iconResourceIdField = new RefField<Integer>().on(resolveInfoClass).named("iconResourceId");
}
