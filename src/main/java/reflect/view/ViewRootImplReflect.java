package reflect.view;

import reflect.core.ClassResolver;
import reflect.core.FieldRef;
import reflect.core.MethodRef;

@SuppressWarnings("all")
public class ViewRootImplReflect {

    public final static Class targetClass = ClassResolver.find("android.view.ViewRootImpl");

    public final static FieldRef surfaceField = new FieldRef()
            .on(targetClass)
            .name("mSurface");

    public final static MethodRef surfaceControlMethod = new MethodRef()
            .on(targetClass)
            .name("getSurfaceControl");


    public final static MethodRef boundsLayerMethod = new MethodRef()
            .on(targetClass)
            .name("getBoundsLayer");

}
