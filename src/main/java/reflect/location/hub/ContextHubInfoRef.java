/*
 * Holds the ContextHubInfo class, a constructor handle given an explicitly empty parameter list,
 * and an Integer-typed handle for its mMaxPacketLengthBytes instance field.
 */
package reflect.location.hub;

import app.reflect.core.ReflectUtils;
import app.reflect.core.ConstructorReflector;
import app.reflect.core.FieldReflector;

public class ContextHubInfoRef {
    public static final Class contextHubInfoClass = ReflectUtils.forName("android.hardware.location.ContextHubInfo");
    public static final ConstructorReflector defaultConstructor = new ConstructorReflector().setTargetClass(contextHubInfoClass).setParameterTypes();

    public static final FieldReflector<Integer> maxPacketLengthBytesField = new FieldReflector<Integer>().setTargetClass(contextHubInfoClass).setFieldName("mMaxPacketLengthBytes");
}
