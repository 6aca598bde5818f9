/*
 * Describes CompatibilityInfoHolder's set method, whose single parameter type is taken from
 * CompatibilityInfoRef.compatibilityInfoClass instead of a class literal.
 */
package reflect.view;

import reflect.content.res.CompatibilityInfoRef;
import app.reflect.core.ReflectUtils;
import app.reflect.core.MethodReflector;

/**
 * android.view.CompatibilityInfoHolder
 *
 * @see reflect.content.res.CompatibilityInfoRef
 */
@SuppressWarnings("all")
public final class CompatibilityInfoHolderReflect {

    public final static Class targetClass = ReflectUtils.forName("android.view.CompatibilityInfoHolder");

    /**
     * Reading that static field during this class's initialization triggers CompatibilityInfoRef's
     * initialization first.
     */
    public final static MethodReflector setMethod = new MethodReflector()
            .setTargetClass(targetClass)
            .setMethodName("set")
            .setParameterTypes(CompatibilityInfoRef.compatibilityInfoClass);
}
