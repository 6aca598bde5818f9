/*
 * Describes DisplayAdjustments' setCompatibilityInfo method, with its parameter type taken from
 * CompatibilityInfoRef.compatibilityInfoClass as in CompatibilityInfoHolderReflect's set method.
 */
package reflect.view;

import reflect.content.res.CompatibilityInfoRef;
import app.reflect.core.ReflectUtils;
import app.reflect.core.MethodReflector;

/**
 * android.view.DisplayAdjustments
 *
 * @see reflect.content.res.CompatibilityInfoRef
 */
@SuppressWarnings("all")
public final class DisplayAdjustmentsReflect {


    public final static Class targetClass = ReflectUtils.forName("android.view.DisplayAdjustments");


    /**
     * Class initialization of this holder reads that static field, which initializes
     * CompatibilityInfoRef first.
     */
    public final static MethodReflector setCompatibilityInfoMethod = new MethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("setCompatibilityInfo")
            .setParameterTypes(CompatibilityInfoRef.compatibilityInfoClass);

}
