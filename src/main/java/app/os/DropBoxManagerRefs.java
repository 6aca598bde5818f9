/*
 * Looks up android.os.DropBoxManager by class name rather than by import, and describes its
 * mService field as an Object-typed reflector.
 */
package app.os;

import app.reflect.core.FieldReflector;
import app.reflect.core.ReflectUtils;

public final class DropBoxManagerRefs {
    public static final Class targetClass = ReflectUtils.forName("android.os.DropBoxManager");

    public static final FieldReflector<Object> serviceField = new FieldReflector<>()
            .setTargetClass(targetClass)
            .setFieldName("mService");

}
