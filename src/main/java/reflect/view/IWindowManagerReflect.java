package reflect.view;

import android.view.IRotationWatcher;

import reflect.core.ClassResolver;
import reflect.core.MethodRef;

/**
 * android.view.IWindowManager
 */
public final class IWindowManagerReflect {

    public final static Class targetClass = ClassResolver.find("android.view.IWindowManager");

    public final static MethodRef<Integer> defaultDisplayRotationMethod = new MethodRef<Integer>()
            .on(targetClass)
            .name("getDefaultDisplayRotation");


    public final static MethodRef<Integer> defaultDisplayRotationAltMethod = new MethodRef<Integer>()
            .on(targetClass)
            .name("getDefaultDisplayRotation");

    public final static MethodRef<Void> freezeRotationMethod = new MethodRef<Void>()
            .on(targetClass)
            .name("freezeRotation")
            .params(Integer.TYPE);

    public final static MethodRef<Boolean> isFrozenMethod = new MethodRef<Boolean>()
            .on(targetClass)
            .name("freezeRotation");

    public final static MethodRef<Void> thawRotationMethod = new MethodRef<Void>()
            .on(targetClass)
            .name("thawRotation")
            .params();

    public final static MethodRef<Void> watchRotationMethod = new MethodRef<Void>()
            .on(targetClass)
            .name("watchRotation")
            .params(IRotationWatcher.class);

    public final static MethodRef<Void> watchRotationWithIntMethod = new MethodRef<Void>()
            .on(targetClass)
            .name("watchRotation")
            .params(IRotationWatcher.class, Integer.TYPE);

    public static final class IWindowManagerStubReflect {

        public final static Class targetClass = ClassResolver.find("android.view.IWindowManager$Stub");

    }
}
