package reflect.content.res;

import android.content.pm.ApplicationInfo;

import reflect.core.RefClass;
import reflect.core.RefConstructor;
import reflect.core.RefStaticField;

public final class CompatibilityInfoRef {
    public static final Class compatibilityInfoClass = RefClass.load("android.content.res.CompatibilityInfo");
    public static final RefConstructor appInfoConstructor = new RefConstructor().on(compatibilityInfoClass).params(ApplicationInfo.class, int.class, int.class, boolean.class);
    public static final RefConstructor appInfoFlagsConstructor = new RefConstructor().on(compatibilityInfoClass).params(ApplicationInfo.class, int.class, int.class, boolean.class, int.class);

    public static final RefStaticField defaultCompatibilityInfoField = new RefStaticField().on(compatibilityInfoClass).named("DEFAULT_COMPATIBILITY_INFO");
}
