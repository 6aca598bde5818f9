/*
 * Keeps handles for two setStatus overloads on GpsStatus, and a caller picks between them by the
 * shape of the arguments it holds.
 */
package reflect.location;

import android.location.GpsStatus;

import app.reflect.core.MethodReflector;

public final class GpsStatusRef {
    public static final Class gpsStatusClass = GpsStatus.class;
    public static final MethodReflector setStatusWithArrays = new MethodReflector<>().setTargetClass(gpsStatusClass).setMethodName("setStatus")
            .setParameterTypes(int.class, int[].class, float[].class,
                    float[].class, float[].class, int[].class, int[].class,
                    int[].class);
    /**
     * Has the same eight-parameter shape as setStatusWithArrays except for the last three
     * parameters, which are single ints instead of int arrays.
     */
    public static final MethodReflector setStatusWithInts = new MethodReflector<>().setTargetClass(gpsStatusClass).setMethodName("setStatus")
            .setParameterTypes(int.class, int[].class, float[].class,
                    float[].class, float[].class, int.class, int.class,
                    int.class);
}
