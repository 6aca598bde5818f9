package reflect.view;

import reflect.content.res.CompatibilityInfoRef;
import reflect.core.ClassResolver;
import reflect.core.MethodRef;

/**
 * android.view.CompatibilityInfoHolder
 *
 * @see reflect.content.res.CompatibilityInfoRef
 */
@SuppressWarnings("all")
public final class CompatibilityInfoHolderReflect {

    public final static Class targetClass = ClassResolver.find("android.view.CompatibilityInfoHolder");

    public final static MethodRef setMethod = new MethodRef()
            .on(targetClass)
            .name("set")
            .params(CompatibilityInfoRef.targetClass);
}
