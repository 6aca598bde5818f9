/*
 * Resolves meizu.security.IFlymePermissionService by name. Its Stub is looked up with
 * forNameOrNull instead, inside a nested holder that loads separately from the outer class.
 */
package reflect.meizu;

import app.reflect.core.ReflectUtils;

@SuppressWarnings("unused")
public final class FlymePermissionServiceReflect {

    public static final Class flymeServiceClass = ReflectUtils.forName("meizu.security.IFlymePermissionService");

    public static final class FlymePermissionStubReflect {

        public static final Class flymeStubClass = ReflectUtils.forNameOrNull("meizu.security.IFlymePermissionService$Stub", false);

    }

}
