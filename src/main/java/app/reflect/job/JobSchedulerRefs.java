/*
 * Resolves the hidden job scheduler binder interface class and its nested Stub class by name,
 * exposing both as static constants.
 */
package app.reflect.job;

import app.reflect.core.ReflectUtils;

public final class JobSchedulerRefs {
    public static final Class jobSchedulerClass = ReflectUtils.forName("android.app.job.IJobScheduler");

    public static final class JobSchedulerStubRefs {
        public static final Class stubClass = ReflectUtils.forName("android.app.job.IJobScheduler$Stub");
    }
}
