/*
 * Resolves the hidden usage stats manager binder interface class and its nested Stub class by
 * name, exposing both as static constants.
 */
package app.reflect.usage;

import app.reflect.core.ReflectUtils;

public final class UsageStatsManagerRefs {
    public static final Class usageStatsManagerClass = ReflectUtils.forName("android.app.usage.IUsageStatsManager");

    public static final class UsageStatsManagerStubRefs {
        public static final Class stubClass = ReflectUtils.forName("android.app.usage.IUsageStatsManager$Stub");
    }
}
