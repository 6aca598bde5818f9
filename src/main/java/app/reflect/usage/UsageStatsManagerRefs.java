package app.reflect.usage;

import lib.reflection.ReflectUtils;

public final class UsageStatsManagerRefs {
    public static final Class usageStatsManagerClass = ReflectUtils.findClass("android.app.usage.IUsageStatsManager");

    public static final class UsageStatsManagerStubRefs {
        public static final Class stubClass = ReflectUtils.findClass("android.app.usage.IUsageStatsManager$Stub");
    }
}
