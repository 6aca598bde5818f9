/*
 * Holds reflection handles for JobWorkItem, namely the single-Intent constructor, the getIntent
 * method, and the mWorkId, mGrants and mDeliveryCount fields.
 */
package app.reflect.job;

import android.app.job.JobWorkItem;
import android.content.Intent;

import app.reflect.core.ConstructorReflector;
import app.reflect.core.FieldReflector;
import app.reflect.core.MethodReflector;

public final class JobWorkItemRefs {
    public static final Class jobWorkItemClass = JobWorkItem.class;

    /**
     * Matches only the constructor whose sole parameter is an Intent.
     */
    public static final ConstructorReflector withIntent = new ConstructorReflector().setTargetClass(jobWorkItemClass).setParameterTypes(Intent.class);
    public static final MethodReflector getIntent = new MethodReflector().setTargetClass(jobWorkItemClass).setMethodName("getIntent");
    /**
     * These three field handles have no type argument, so values read through them come back as
     * Object and need a cast.
     */
    public static final FieldReflector mWorkId = new FieldReflector().setTargetClass(jobWorkItemClass).setFieldName("mWorkId");
    public static final FieldReflector mGrants = new FieldReflector().setTargetClass(jobWorkItemClass).setFieldName("mGrants");
    public static final FieldReflector mDeliveryCount = new FieldReflector().setTargetClass(jobWorkItemClass).setFieldName("mDeliveryCount");
}
