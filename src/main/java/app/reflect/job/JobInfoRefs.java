/*
 * Provides typed reflection handles for JobInfo's jobId and service fields, and untyped static
 * handles for three priority constants looked up by name.
 */
package app.reflect.job;

import android.app.job.JobInfo;
import android.content.ComponentName;

import app.reflect.core.FieldReflector;
import app.reflect.core.StaticFieldReflector;

public final class JobInfoRefs {
    public static final Class jobInfoClass = JobInfo.class;
    /**
     * A raw FieldReflector is assigned to a typed field, so the type argument is unchecked by the
     * compiler and must match the real field's type.
     */
    public static final FieldReflector<Integer> jobId = new FieldReflector().setTargetClass(jobInfoClass).setFieldName("jobId");
    public static final FieldReflector<ComponentName> service = new FieldReflector().setTargetClass(jobInfoClass).setFieldName("service");
    /**
     * These static handles carry no type argument, so the values read through them are plain
     * Object.
     */
    public static final StaticFieldReflector PRIORITY_SYNC_INITIALIZATION = new StaticFieldReflector().setTargetClass(jobInfoClass).setFieldName("PRIORITY_SYNC_INITIALIZATION");
    public static final StaticFieldReflector PRIORITY_SYNC_EXPEDITED = new StaticFieldReflector().setTargetClass(jobInfoClass).setFieldName("PRIORITY_SYNC_EXPEDITED");
    public static final StaticFieldReflector PRIORITY_DEFAULT = new StaticFieldReflector().setTargetClass(jobInfoClass).setFieldName("PRIORITY_DEFAULT");
}
