/*
 * Resolves the hidden alarm manager binder interface class and its nested Stub class by name, and
 * exposes both as static constants.
 */
package app.reflect;

import app.reflect.core.ReflectUtils;

public final class AlarmManagerRefs {
    public static final Class alarmManagerClass = ReflectUtils.forName("android.app.IAlarmManager");


    public static final class AlarmManagerStubRefs {
        public static final Class stubClass = ReflectUtils.forName("android.app.IAlarmManager$Stub");
    }
}
