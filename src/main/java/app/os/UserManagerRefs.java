/*
 * Describes the mService field of android.os.UserManager as an Object-typed field reflector.
 */
package app.os;

import android.os.UserManager;

import app.reflect.core.FieldReflector;

public final class UserManagerRefs {
    public static final Class targetClass = UserManager.class;

    public static final FieldReflector<Object> serviceField = new FieldReflector<Object>()
            .setTargetClass(targetClass)
            .setFieldName("mService");

}
