package reflect.ddm;

import reflect.core.RefClass;
import reflect.core.RefStaticMethod;

public final class DdmHandleAppNameRef {
    public static final Class ddmHandleAppNameClass = RefClass.load("android.ddm.DdmHandleAppName");
    public static final RefStaticMethod<Void> setAppNameWithPid = new RefStaticMethod().on(ddmHandleAppNameClass).named("setAppName")
            .params(String.class, int.class);
    public static final RefStaticMethod<Void> setAppNameMethod = new RefStaticMethod().on(ddmHandleAppNameClass).named("setAppName")
            .params(String.class);
}
