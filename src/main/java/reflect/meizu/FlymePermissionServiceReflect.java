package reflect.meizu;

import reflect.core.ClassFinder;

@SuppressWarnings("unused")
public final class FlymePermissionServiceReflect {

    public static final Class flymeServiceClass = ClassFinder.find("meizu.security.IFlymePermissionService");

    public static final class FlymePermissionStubReflect {

        public static final Class flymeStubClass = ClassFinder.find("meizu.security.IFlymePermissionService$Stub", false);

    }

}
