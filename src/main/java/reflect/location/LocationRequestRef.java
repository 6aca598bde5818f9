package reflect.location;

import android.os.WorkSource;

import reflect.core.RefClass;
import reflect.core.RefField;
import reflect.core.RefMethod;

public final class LocationRequestRef {
    public static final Class locationRequestClass = RefClass.load("android.location.LocationRequest");
    public static final RefField<Boolean> hideFromAppOpsField = new RefField<>().on(locationRequestClass).named("mHideFromAppOps");
    public static final RefField<WorkSource> workSourceField = new RefField<>().on(locationRequestClass).named("mWorkSource");
    public static final RefField providerField = new RefField<>().on(locationRequestClass).named("mProvider");
    public static final RefMethod getProviderMethod = new RefMethod<>().on(locationRequestClass).named("getProvider");
}
