package reflect.location;

import android.location.GpsStatus;

import reflect.core.RefMethod;

public final class GpsStatusRef {
    public static final Class gpsStatusClass = GpsStatus.class;
    public static final RefMethod setStatusWithArrays = new RefMethod<>().on(gpsStatusClass).named("setStatus")
            .params(int.class, int[].class, float[].class,
                    float[].class, float[].class, int[].class, int[].class,
                    int[].class);
    public static final RefMethod setStatusWithInts = new RefMethod<>().on(gpsStatusClass).named("setStatus")
            .params(int.class, int[].class, float[].class,
                    float[].class, float[].class, int.class, int.class,
                    int.class);
}
