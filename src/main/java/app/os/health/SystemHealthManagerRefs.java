/*
 * Describes the mBatteryStats field of android.os.health.SystemHealthManager as an Object-typed
 * field reflector bound to the imported class.
 */
package app.os.health;

import android.os.health.SystemHealthManager;

import app.reflect.core.FieldReflector;

public final class SystemHealthManagerRefs {
    public static final Class targetClass = SystemHealthManager.class;

    public static final FieldReflector<Object> batteryStatsField = new FieldReflector<Object>()
            .setTargetClass(targetClass)
            .setFieldName("mBatteryStats");

}
