/*
 * Resolves the hidden LaunchActivityItem class by name and gives typed handles to its activity
 * info and intent fields.
 */
package app.reflect.transaction;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import app.reflect.core.FieldReflector;
import app.reflect.core.ReflectUtils;

public final class LaunchActivityItemRefs {
    public static final Class launchActivityItemClass = ReflectUtils.forName("android.app.servertransaction.LaunchActivityItem");

    /**
     * Both type arguments come from assigning a raw FieldReflector, so they are unchecked and must
     * match the real field types.
     */
    public static final FieldReflector<ActivityInfo> mInfo = new FieldReflector().setTargetClass(launchActivityItemClass).setFieldName("mInfo");
    public static final FieldReflector<Intent> mIntent = new FieldReflector().setTargetClass(launchActivityItemClass).setFieldName("mIntent");

}
