/*
 * Looks up UserInfo by name and keeps a handle for its FLAG_PRIMARY static field and a constructor
 * handle with no parameter types set, both created when the class initializes.
 */
package reflect.pm;

import app.reflect.core.ReflectUtils;
import app.reflect.core.ConstructorReflector;
import app.reflect.core.StaticFieldReflector;

public final class UserInfoRef {
    public static final Class userInfoClass = ReflectUtils.forName("android.content.pm.UserInfo");
    public static final StaticFieldReflector flagPrimaryField = new StaticFieldReflector().setTargetClass(userInfoClass).setFieldName("FLAG_PRIMARY");
    public static final ConstructorReflector defaultConstructor = new ConstructorReflector().setTargetClass(userInfoClass);
}
