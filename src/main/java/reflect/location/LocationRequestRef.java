/*
 * Gathers reflection handles for LocationRequest, which is looked up by name: the instance fields
 * mHideFromAppOps (Boolean), mWorkSource (WorkSource) and mProvider, plus the getProvider method.
 */
package reflect.location;

import android.os.WorkSource;

import app.reflect.core.ReflectUtils;
import app.reflect.core.FieldReflector;
import app.reflect.core.MethodReflector;

public final class LocationRequestRef {
    public static final Class locationRequestClass = ReflectUtils.forName("android.location.LocationRequest");
    public static final FieldReflector<Boolean> hideFromAppOpsField = new FieldReflector<Boolean>().setTargetClass(locationRequestClass).setFieldName("mHideFromAppOps");
    public static final FieldReflector<WorkSource> workSourceField = new FieldReflector<WorkSource>().setTargetClass(locationRequestClass).setFieldName("mWorkSource");
    /**
     * Left raw, unlike the two typed fields above, so values read through it need a cast by the
     * caller.
     */
    public static final FieldReflector providerField = new FieldReflector<>().setTargetClass(locationRequestClass).setFieldName("mProvider");
    public static final MethodReflector getProviderMethod = new MethodReflector<>().setTargetClass(locationRequestClass).setMethodName("getProvider");
}
