package app.reflect.usage;

import android.app.usage.StorageStats;

import lib.reflection.ConstructorRef;
import lib.reflection.FieldRef;

public final class StorageStatsRefs {
    public static final Class storageStatsClass = StorageStats.class;
    public static final FieldRef codeBytes = new FieldRef().inClass(storageStatsClass).named("codeBytes");
    public static final FieldRef dataBytes = new FieldRef().inClass(storageStatsClass).named("dataBytes");
    public static final ConstructorRef storageStatsCtor = new ConstructorRef().inClass(storageStatsClass);
}
