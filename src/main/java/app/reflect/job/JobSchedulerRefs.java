package app.reflect.job;

import lib.reflection.ReflectUtils;

public final class JobSchedulerRefs {
    public static final Class jobSchedulerClass = ReflectUtils.findClass("android.app.job.IJobScheduler");

    public static final class JobSchedulerStubRefs {
        public static final Class stubClass = ReflectUtils.findClass("android.app.job.IJobScheduler$Stub");
    }
}
