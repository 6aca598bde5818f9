package app.reflect.job;

import android.app.job.JobInfo;
import android.content.ComponentName;

import lib.reflection.FieldRef;
import lib.reflection.StaticFieldRef;

public final class JobInfoRefs {
    public static final Class jobInfoClass = JobInfo.class;
    public static final FieldRef<Integer> jobId = new FieldRef().inClass(jobInfoClass).named("jobId");
    public static final FieldRef<ComponentName> service = new FieldRef().inClass(jobInfoClass).named("service");
    public static final StaticFieldRef PRIORITY_SYNC_INITIALIZATION = new StaticFieldRef().inClass(jobInfoClass).named("PRIORITY_SYNC_INITIALIZATION");
    public static final StaticFieldRef PRIORITY_SYNC_EXPEDITED = new StaticFieldRef().inClass(jobInfoClass).named("PRIORITY_SYNC_EXPEDITED");
    public static final StaticFieldRef PRIORITY_DEFAULT = new StaticFieldRef().inClass(jobInfoClass).named("PRIORITY_DEFAULT");
}
