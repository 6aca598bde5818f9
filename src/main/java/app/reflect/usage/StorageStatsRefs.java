/*
 * Exposes reflection handles for the codeBytes and dataBytes count fields of StorageStats, and for
 * its constructor.
 */
package app.reflect.usage;

import android.app.usage.StorageStats;

import app.reflect.core.ConstructorReflector;
import app.reflect.core.FieldReflector;

public final class StorageStatsRefs {
    public static final Class storageStatsClass = StorageStats.class;
    public static final FieldReflector codeBytes = new FieldReflector().setTargetClass(storageStatsClass).setFieldName("codeBytes");
    public static final FieldReflector dataBytes = new FieldReflector().setTargetClass(storageStatsClass).setFieldName("dataBytes");
    /**
     * No parameter types are set on this handle, so byte counts are filled in afterwards through
     * the two field handles above.
     */
    public static final ConstructorReflector storageStatsCtor = new ConstructorReflector().setTargetClass(storageStatsClass);
}
