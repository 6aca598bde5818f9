/*
 * Looks up the IUserManager interface and its nested Stub class by name, and keeps each one as a
 * static Class constant.
 */
package app.os;

import app.reflect.core.ReflectUtils;

public final class UserManagerServiceRefs {
    public static final Class targetClass = ReflectUtils.forName("android.os.IUserManager");

    public static final class UserManagerServiceStub {
        public static final Class targetClass = ReflectUtils.forName("android.os.IUserManager$Stub");
    }

}
