/*
 * Resolves com.zte.security.ZTEILocationManager by name when this holder loads and exposes a
 * handle to its mILocationManager field.
 */
package reflect.zte;

import app.reflect.core.ReflectUtils;
import app.reflect.core.FieldReflector;

public final class ZteLocationManagerReflect {

    public static final Class zteClass = ReflectUtils.forName("com.zte.security.ZTEILocationManager");
    public static final FieldReflector locationManagerField = new FieldReflector<Object>()
            .setTargetClass(zteClass).setFieldName("mILocationManager");

}
