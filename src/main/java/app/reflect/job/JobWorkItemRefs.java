package app.reflect.job;

import android.app.job.JobWorkItem;
import android.content.Intent;

import lib.reflection.ConstructorRef;
import lib.reflection.FieldRef;
import lib.reflection.MethodRef;

public final class JobWorkItemRefs {
    public static final Class jobWorkItemClass = JobWorkItem.class;

    public static final ConstructorRef withIntent = new ConstructorRef().inClass(jobWorkItemClass).params(Intent.class);
    public static final MethodRef getIntent = new MethodRef().inClass(jobWorkItemClass).named("getIntent");
    public static final FieldRef mWorkId = new FieldRef().inClass(jobWorkItemClass).named("mWorkId");
    public static final FieldRef mGrants = new FieldRef().inClass(jobWorkItemClass).named("mGrants");
    public static final FieldRef mDeliveryCount = new FieldRef().inClass(jobWorkItemClass).named("mDeliveryCount");
}
