package reflect.view;

import reflect.content.res.CompatibilityInfoRef;
import reflect.core.ClassResolver;
import reflect.core.MethodRef;

/**
 * android.view.DisplayAdjustments
 *
 * @see reflect.content.res.CompatibilityInfoRef
 */
@SuppressWarnings("all")
public final class DisplayAdjustmentsReflect {


    public final static Class targetClass = ClassResolver.find("android.view.DisplayAdjustments");


    public final static MethodRef setCompatibilityInfoMethod = new MethodRef()
            .on(targetClass)
            .name("setCompatibilityInfo")
            .params(CompatibilityInfoRef.targetClass);

}
