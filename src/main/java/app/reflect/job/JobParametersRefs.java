/*
 * Gathers reflection handles on JobParameters for its job id and callback fields, two stop-reason
 * constants, and two stop-reason getter methods.
 */
package app.reflect.job;

import android.app.job.JobParameters;
import android.os.IBinder;

import app.reflect.core.FieldReflector;
import app.reflect.core.MethodReflector;
import app.reflect.core.StaticFieldReflector;

public final class JobParametersRefs {
    public static final Class jobParametersClass = JobParameters.class;
    /**
     * The Integer and IBinder type arguments come from unchecked assignment of a raw
     * FieldReflector, so they must match the real field types.
     */
    public static final FieldReflector<Integer> jobId = new FieldReflector().setTargetClass(jobParametersClass).setFieldName("jobId");
    public static final FieldReflector<IBinder> callback = new FieldReflector().setTargetClass(jobParametersClass).setFieldName("callback");
    /**
     * Targets the same callback field as the line above, but without a type argument, so values
     * read or written through it are plain Object.
     */
    public static final FieldReflector callbackRaw = new FieldReflector().setTargetClass(jobParametersClass).setFieldName("callback");

    public static final StaticFieldReflector REASON_CANCELED = new StaticFieldReflector().setTargetClass(jobParametersClass).setFieldName("REASON_CANCELED");
    public static final StaticFieldReflector REASON_TIMEOUT = new StaticFieldReflector().setTargetClass(jobParametersClass).setFieldName("REASON_TIMEOUT");
    /**
     * Both getters are matched by name alone, with no parameter types set.
     */
    public static final MethodReflector getStopReason = new MethodReflector().setTargetClass(jobParametersClass).setMethodName("getStopReason");
    public static final MethodReflector getDebugStopReason = new MethodReflector().setTargetClass(jobParametersClass).setMethodName("getDebugStopReason");
}
