package app.reflect.job;

import android.app.job.JobParameters;
import android.os.IBinder;

import lib.reflection.FieldRef;
import lib.reflection.MethodRef;
import lib.reflection.StaticFieldRef;

public final class JobParametersRefs {
    public static final Class jobParametersClass = JobParameters.class;
    public static final FieldRef<Integer> jobId = new FieldRef().inClass(jobParametersClass).named("jobId");
    public static final FieldRef<IBinder> callback = new FieldRef().inClass(jobParametersClass).named("callback");
    public static final FieldRef callbackRaw = new FieldRef().inClass(jobParametersClass).named("callback");

    public static final StaticFieldRef REASON_CANCELED = new StaticFieldRef().inClass(jobParametersClass).named("REASON_CANCELED");
    public static final StaticFieldRef REASON_TIMEOUT = new StaticFieldRef().inClass(jobParametersClass).named("REASON_TIMEOUT");
    public static final MethodRef getStopReason = new MethodRef().inClass(jobParametersClass).named("getStopReason");
    public static final MethodRef getDebugStopReason = new MethodRef().inClass(jobParametersClass).named("getDebugStopReason");
}
