package app.reflect;

import lib.reflection.ReflectUtils;

public final class AlarmManagerRefs {
    public static final Class alarmManagerClass = ReflectUtils.findClass("android.app.IAlarmManager");


    public static final class AlarmManagerStubRefs {
        public static final Class stubClass = ReflectUtils.findClass("android.app.IAlarmManager$Stub");
    }
}
