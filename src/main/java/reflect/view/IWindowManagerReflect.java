/*
 * Describes rotation-related methods of IWindowManager, resolved from its name, for reflective
 * calls on an instance of it. Two overloads of watchRotation are kept apart by their parameter
 * lists: one takes only an IRotationWatcher, the other adds an int.
 */
package reflect.view;

import android.view.IRotationWatcher;

import app.reflect.core.ReflectUtils;
import app.reflect.core.MethodReflector;

/**
 * android.view.IWindowManager
 */
public final class IWindowManagerReflect {

    public final static Class targetClass = ReflectUtils.forName("android.view.IWindowManager");

    public final static MethodReflector<Integer> defaultDisplayRotationMethod = new MethodReflector<Integer>()
            .setTargetClass(targetClass)
            .setMethodName("getDefaultDisplayRotation");


    public final static MethodReflector<Integer> defaultDisplayRotationAltMethod = new MethodReflector<Integer>()
            .setTargetClass(targetClass)
            .setMethodName("getDefaultDisplayRotation");

    /**
     * freezeRotation is matched with a single int parameter.
     */
    public final static MethodReflector<Void> freezeRotationMethod = new MethodReflector<Void>()
            .setTargetClass(targetClass)
            .setMethodName("freezeRotation")
            .setParameterTypes(int.class);

    /**
     * Looks up isRotationFrozen with no parameter types set, with its result typed Boolean.
     */
    public final static MethodReflector<Boolean> isFrozenMethod = new MethodReflector<Boolean>()
            .setTargetClass(targetClass)
            .setMethodName("isRotationFrozen");

    /**
     * setParameterTypes() is called with no arguments, giving an explicit empty parameter list.
     */
    public final static MethodReflector<Void> thawRotationMethod = new MethodReflector<Void>()
            .setTargetClass(targetClass)
            .setMethodName("thawRotation")
            .setParameterTypes();

    public final static MethodReflector<Void> watchRotationMethod = new MethodReflector<Void>()
            .setTargetClass(targetClass)
            .setMethodName("watchRotation")
            .setParameterTypes(IRotationWatcher.class);

    /**
     * Differs from watchRotationMethod only by the extra int parameter, which is how the two
     * overloads are told apart.
     */
    public final static MethodReflector<Void> watchRotationWithIntMethod = new MethodReflector<Void>()
            .setTargetClass(targetClass)
            .setMethodName("watchRotation")
            .setParameterTypes(IRotationWatcher.class, int.class);

    public static final class IWindowManagerStubReflect {

        public final static Class targetClass = ReflectUtils.forName("android.view.IWindowManager$Stub");

    }
}
