package reflect.zte;

import reflect.core.ClassFinder;
import reflect.core.FieldRef;

public final class ZteLocationManagerReflect {

    public static final Class zteClass = ClassFinder.find("com.zte.security.ZTEILocationManager");
    public static final FieldRef locationManagerField = new FieldRef<Object>()
            .inClass(zteClass).named("mILocationManager");

}
